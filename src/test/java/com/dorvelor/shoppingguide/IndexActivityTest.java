package com.dorvelor.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.ui.activity.IndexActivity;
import com.dorvelor.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.dorvelor.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.dorvelor.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.dorvelor.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.dorvelor.shoppingguide.ui.fragment.index.IndexShopCarFragment;
import com.dorvelor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Test;

/** The start: IndexActivity, its six pages, bottom bar and keys. */
public class IndexActivityTest extends AppTestSupport {

    static void back(IndexActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void eachBottomButtonShowsItsPage() throws Exception {
        IndexActivity activity = startApp();
        int[] buttons = {R.id.btn_index_today, R.id.btn_index_nine_nine, R.id.btn_index_ddq,
                R.id.btn_index_broadcast, R.id.btn_index_shop_car, R.id.btn_index_personal};
        Class<?>[] pages = {IndexTodayNewsFragment.class, IndexNineNineFragment.class, IndexDdqFragment.class,
                IndexBroadcastFragment.class, IndexShopCarFragment.class, IndexPersonalFragment.class};
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager_index);
        for (int i = buttons.length - 1; i >= 0; i--) {
            activity.findViewById(buttons[i]).performClick();
            idle(100);
            assertEquals(i, pager.getCurrentItem());
            assertEquals(pages[i], activity.getSupportFragmentManager().getFragments().get(i).getClass());
            assertTrue(activity.getSupportFragmentManager().getFragments().get(i).getView().isShown());
        }
        activity.findViewById(R.id.btn_index_broadcast).performClick();
        idle(100);
        assertEquals(48, ((ProgressBar) activity.findViewById(R.id.bar_ProgressBar)).getProgress());
    }

    @Test
    public void backKeyFinishesWhereThePageLetsItPass() throws Exception {
        IndexActivity activity = startApp();
        activity.findViewById(R.id.btn_index_ddq).performClick();
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyOnHomeClosesTheOpenDeployPanel() throws Exception {
        IndexActivity activity = startApp();
        waitFor("home tabs", () -> activity.findViewById(R.id.viewpager).isShown());
        activity.findViewById(R.id.linear_today_deploy).performClick();
        idle(500);
        assertTrue(activity.findViewById(R.id.layout_today_pop).isShown());
        back(activity);
        idle(1000);
        assertFalse(activity.isFinishing());
        assertFalse(activity.findViewById(R.id.layout_today_pop).isShown());
        back(activity);
        assertTrue(activity.isFinishing());
    }
}
