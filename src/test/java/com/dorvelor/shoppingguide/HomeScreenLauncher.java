/*
 * Unlike the other tests, this one asserts nothing. Once the arrivals list has laid-out items, it
 * prints the app name, the bottom bar labels, the home tab titles, the search bar text, and the
 * title and price of each laid-out goods item to standard output.
 */
package com.dorvelor.shoppingguide;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.ui.activity.IndexActivity;
import com.dorvelor.shoppingguide.ui.fragment.TodayNewsArrivalFragment;

import org.junit.Test;

/**
 * The start command (README): the host's part under Robolectric. Starts the goods API stand-in,
 * creates IndexActivity, waits for the home page's goods and prints what the screen shows.
 */
public class HomeScreenLauncher extends AppTestSupport {

    @Test
    public void showHomeScreen() throws Exception {
        final IndexActivity activity = startApp();
        // The arrivals fragment and its view appear only after the home tab builds its pages, so
        // list() returns null until then.
        waitFor("home goods", () -> list(activity) != null && list(activity).getChildCount() > 0);
        // Another 500 ms of looper time lets pending layout and posted updates run before anything
        // is read.
        idle(500);
        StringBuilder out = new StringBuilder("\n== ").append(activity.getString(R.string.app_name)).append(" ==\n");
        out.append("bottom bar: ").append(children((ViewGroup) activity.findViewById(R.id.linear_index_bottom))).append('\n');
        // Child 0 of the tab view is the row that holds the tab TextViews.
        out.append("home tabs:  ").append(children((ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0))).append('\n');
        out.append("search bar: ").append(((TextView) activity.findViewById(R.id.tv_title_today_hot_search_desc)).getText()).append('\n');
        RecyclerView list = list(activity);
        // Only laid-out children are printed, so items below the visible area are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append("  ").append(((TextView) list.getChildAt(i).findViewById(R.id.tv_goods_title)).getText())
                    .append("  ").append(((TextView) list.getChildAt(i).findViewById(R.id.tv_goods_price)).getText()).append('\n');
        }
        System.out.println(out);
    }

    private static RecyclerView list(IndexActivity activity) {
        TodayNewsArrivalFragment page = fragment(activity, TodayNewsArrivalFragment.class);
        // Returns null while the fragment isn't visible or has no view yet, which waitFor treats
        // as not ready.
        return page == null || page.getView() == null ? null : (RecyclerView) page.getView().findViewById(R.id.swipe_target);
    }

    private static String children(ViewGroup group) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every child must be a TextView; labels are joined as "A | B | C".
            s.append(i == 0 ? "" : " | ").append(((TextView) group.getChildAt(i)).getText());
        }
        return s.toString();
    }
}
