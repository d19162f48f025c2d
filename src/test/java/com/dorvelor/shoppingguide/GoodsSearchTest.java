/*
 * Types a keyword into GoodsSearchActivity's field, clicks the search button and checks the result
 * list against GoodsServer's goods. For an empty keyword it checks that only a message appears and
 * that no request is made.
 */
package com.dorvelor.shoppingguide;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.ui.activity.GoodsSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** GoodsSearchActivity through the goods API stand-in. */
public class GoodsSearchTest extends AppTestSupport {

    /**
     * Each call builds and resumes a new activity; the search starts on the click, so results
     * arrive later through the looper.
     */
    static GoodsSearchActivity search(String keyword) {
        GoodsSearchActivity activity = Robolectric.buildActivity(GoodsSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_search_keyword)).setText(keyword);
        activity.findViewById(R.id.btn_search).performClick();
        return activity;
    }

    @Test
    public void searchListsTheGoodsWhoseTitleHoldsTheWordAndOnlyThose() throws Exception {
        RecyclerView list = (RecyclerView) search("保温杯").findViewById(R.id.swipe_target);
        waitFor("results", () -> list.getAdapter().getItemCount() > 0);
        List<String> titles = NineNineDdqTest.all(list, R.id.tv_goods_title);
        // The whole list is compared in order, so any extra, missing or reordered goods fail.
        assertEquals(Arrays.asList("不锈钢真空保温杯500ml", "大容量户外运动保温杯", "儿童吸管保温杯"), titles);
        titles.forEach(t -> assertTrue(t, t.contains("保温杯")));
    }

    @Test
    public void emptyKeywordShowsTheMessageAndSendsNoRequest() throws Exception {
        // With the server stopped, any request would fail and show the error box, so the box's
        // absence below shows that no request was sent.
        server.stop(0);
        GoodsSearchActivity activity = search("");
        // This gives about one second each of real time and simulated looper time, leaving room
        // for any stray request to fail.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertEquals(activity.getString(R.string.search_empty_keyword), ShadowToast.getTextOfLatestToast());
        assertFalse(shown(activity.findViewById(R.id.linear_error_reload)));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }
}
