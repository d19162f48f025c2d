package com.dorvelor.shoppingguide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.ui.activity.DdqActivity;
import com.dorvelor.shoppingguide.ui.activity.IndexActivity;
import com.dorvelor.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.dorvelor.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.dorvelor.shoppingguide.ui.fragment.index.IndexNineNineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The nine-nine tabs, the flash sale's DdqActivity. */
public class NineNineDdqTest extends AppTestSupport {

    /** The texts of one view id in every item of the list, each bound through the adapter. */
    @SuppressWarnings("unchecked")
    static List<String> all(RecyclerView list, int id) {
        RecyclerView.Adapter a = list.getAdapter();
        List<String> result = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            result.add(((TextView) h.itemView.findViewById(id)).getText().toString());
        }
        return result;
    }

    static RecyclerView list(Fragment f) {
        return f == null || f.getView() == null ? null : (RecyclerView) f.getView().findViewById(R.id.swipe_target);
    }

    static boolean filled(RecyclerView list) {
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    static IndexNineNineFragment openNineNine(IndexActivity activity) {
        activity.findViewById(R.id.btn_index_nine_nine).performClick();
        idle(300);
        return fragment(activity, IndexNineNineFragment.class);
    }

    static Fragment page(ViewPager pager, int position) {
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    @Test
    public void nineNineTabsAreNamedFromTheArrayAndListGoodsUpToTheirPrice() throws Exception {
        IndexActivity activity = startApp();
        IndexNineNineFragment nine = openNineNine(activity);
        String[] names = activity.getResources().getStringArray(R.array.nine_nine_tab_name);
        ViewGroup strip = strip(nine.getView());
        assertEquals(2, strip.getChildCount());
        ViewPager pager = (ViewPager) nine.getView().findViewById(R.id.viewpager);
        int[] counts = {8, 16};
        for (int i = 0; i < 2; i++) {
            assertEquals(names[i], ((TextView) strip.getChildAt(i)).getText().toString());
            strip.getChildAt(i).performClick();
            RecyclerView list = list(page(pager, i));
            waitFor("tab " + names[i], () -> filled(list));
            List<String> prices = all(list, R.id.tv_goods_price);
            assertEquals(counts[i], prices.size());
            for (String p : prices) {
                assertTrue(p + " over " + names[i], Double.parseDouble(p.substring(1)) <= Double.parseDouble(names[i]));
            }
        }
    }

    @Test
    public void nineNineViewMadeAgainHasTwoTabsAndPagesThatList() throws Exception {
        IndexActivity activity = startApp();
        IndexNineNineFragment nine = openNineNine(activity);
        activity.getSupportFragmentManager().beginTransaction().detach(nine).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(nine).commitNow();
        idle(300);
        ViewGroup strip = strip(nine.getView());
        assertEquals(2, strip.getChildCount());
        ViewPager pager = (ViewPager) nine.getView().findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, pager.getChildCount());
        waitFor("first tab again", () -> filled(list(page(pager, 0))));
    }

    @Test
    public void yesterdayRowOpensDdqActivityListingThatDayInOneColumn() throws Exception {
        IndexActivity activity = startApp();
        activity.findViewById(R.id.btn_index_ddq).performClick();
        idle(300);
        fragment(activity, IndexDdqFragment.class).getView().findViewById(R.id.linear_title_ddq_to_ytd).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DdqActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(-1, intent.getIntExtra("day", 0));
        DdqActivity ddq = Robolectric.buildActivity(DdqActivity.class, intent).setup().get();
        waitFor("day -1 list", () -> filled(list(fragment(ddq, DdqGoodsListFragment.class))));
        RecyclerView list = list(fragment(ddq, DdqGoodsListFragment.class));
        assertEquals(Arrays.asList("不锈钢真空保温杯500ml", "四川麻辣牛肉干100g", "低糖全麦面包1kg", "usb迷你风扇"),
                all(list, R.id.tv_goods_title));
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void dayWithoutGoodsShowsTheEmptyBox() throws Exception {
        Intent intent = new Intent().putExtra("day", 5);
        DdqActivity ddq = Robolectric.buildActivity(DdqActivity.class, intent).setup().get();
        waitFor("empty box", () -> {
            Fragment f = fragment(ddq, DdqGoodsListFragment.class);
            return f != null && shown(f.getView().findViewById(R.id.relative_empty_base));
        });
        assertEquals(0, list(fragment(ddq, DdqGoodsListFragment.class)).getAdapter().getItemCount());
    }
}
