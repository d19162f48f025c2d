/*
 * Tests IndexActivity's home tab against GoodsServer. The tab strip and deploy panel list the
 * arrivals page and then four categories, the arrivals page lists eight goods in two columns and
 * reloads on a pull, and a category page re-sorts by price and by sales. It also checks that the
 * to-top box scrolls back, that the error box shows while the server is down and its button
 * reloads, and that the search bar opens search. The last test checks SpaceItemDecoration offsets
 * and ImageUrlHelper.normalizeUrl directly on a bare RecyclerView.
 */
package com.dorvelor.shoppingguide;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.ui.activity.GoodsSearchActivity;
import com.dorvelor.shoppingguide.ui.activity.IndexActivity;
import com.dorvelor.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.dorvelor.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.dorvelor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dorvelor.shoppingguide.util.SpaceItemDecoration;
import com.dorvelor.shoppingguide.util.picload.ImageUrlHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntFunction;

import stubs.server.GoodsServer;

/** The home tab: its pages, deploy panel and goods lists, then the rules they rest on. */
public class HomeTabTest extends AppTestSupport {
    /**
     * The expected titles, in order: the arrivals page first, then the categories at pager indexes
     * 1 to 4.
     */
    private static final List<String> PAGES = asList("今日上新", "居家日用", "美食零食", "数码配件", "母婴用品");
    private IndexActivity activity;

    private void open() throws Exception {
        activity = startApp();
        // More than one page means the category pages have been added after the arrivals page.
        waitFor("home pages", () -> pager().getAdapter() != null && pager().getAdapter().getCount() > 1);
    }

    private IndexTodayNewsFragment homeTab() { return fragment(activity, IndexTodayNewsFragment.class); }

    private View home() { return homeTab().getView(); }

    private ViewPager pager() { return (ViewPager) home().findViewById(R.id.viewpager); }

    /** The view of the arrivals page (cid null) or of category cid's page. */
    private View page(String cid) {
        for (Fragment f : homeTab().getChildFragmentManager().getFragments()) {
            // Category pages are matched when getTagName equals cid; in these tests cid "3" is the
            // page at pager index 3 and "4" the page at index 4.
            if (cid == null ? f instanceof TodayNewsArrivalFragment
                    : f instanceof TodayCategoryFragment && cid.equals(((TodayCategoryFragment) f).getTagName())) {
                return f.getView();
            }
        }
        // Only pages the child manager currently holds can be found, so a page the pager hasn't
        // created yet fails here.
        throw new AssertionError("no page " + cid);
    }

    private RecyclerView loaded(String cid) throws Exception {
        RecyclerView list = (RecyclerView) page(cid).findViewById(R.id.swipe_target);
        // Waits until the adapter exists and holds items, then runs 100 ms more of looper time for
        // layout.
        waitFor("goods of page " + cid, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        idle(100);
        return list;
    }

    private static List<String> strings(int n, IntFunction<Object> item) {
        List<String> result = new ArrayList<>();
        // String.valueOf turns each CharSequence or item into text, and a null becomes "null".
        for (int i = 0; i < n; i++) result.add(String.valueOf(item.apply(i)));
        return result;
    }

    /** The price of every item of the list (unique per goods here), each bound on its own. */
    @SuppressWarnings("unchecked")
    private static List<String> prices(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        return strings(adapter.getItemCount(), i -> {
            // Binds a fresh view-type-0 holder for each item, so recycled or off-screen children
            // don't affect the result; the adapter's type 0 layout must contain tv_goods_price.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            return ((TextView) holder.itemView.findViewById(R.id.tv_goods_price)).getText();
        });
    }

    /** Counts the list's data changes from now on. */
    private static AtomicInteger loads(RecyclerView list) {
        AtomicInteger count = new AtomicInteger();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Only onChanged is counted, which is notifyDataSetChanged; range notifications are
            // not counted.
            public void onChanged() { count.incrementAndGet(); }
        });
        return count;
    }

    @Test
    public void tabStripShowsArrivalsThenEachCategory() throws Exception {
        open();
        ViewGroup strip = strip(home());
        assertEquals(PAGES, strings(strip.getChildCount(), i -> ((TextView) strip.getChildAt(i)).getText()));
    }

    @Test
    public void deployPanelListsPagesAndATapShowsThatPageAndCloses() throws Exception {
        open();
        // Opening the panel is followed by 500 ms of looper time before checking that it is shown.
        home().findViewById(R.id.linear_today_deploy).performClick();
        idle(500);
        View panel = home().findViewById(R.id.layout_today_pop);
        assertTrue(panel.isShown());
        GridView grid = (GridView) home().findViewById(R.id.grid_today_deploy_pop);
        assertEquals(PAGES, strings(grid.getAdapter().getCount(), grid.getAdapter()::getItem));
        // Tapping grid item 3 must set pager page 3, whose category page cid "3" then loads six
        // goods.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        assertEquals(3, pager().getCurrentItem());
        assertEquals(6, loaded("3").getAdapter().getItemCount());
        // The panel closes after a delay, so another second runs before it is checked as hidden.
        idle(1000);
        assertFalse(panel.isShown());
    }

    @Test
    public void arrivalsListTodaysGoodsInTwoColumnsAndPullDownReloads() throws Exception {
        open();
        RecyclerView list = loaded(null);
        // The prices come in adapter order, and all eight items are bound, not just those on
        // screen.
        assertEquals(asList("¥39", "¥9.9", "¥24.5", "¥8.8", "¥22", "¥59", "¥18.5", "¥35.9"), prices(list));
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The same top, with the second view starting at or past the first one's right edge, shows
        // that the two sit side by side.
        assertTrue(first.getTop() == second.getTop() && second.getLeft() >= first.getRight());
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page(null).findViewById(R.id.swipeToLoadLayout);
        AtomicInteger loads = loads(list);
        long t = SystemClock.uptimeMillis();
        // Each row is {action, y}: down at y 50, move to 350, up at 350, all at x 100, a 300 px
        // pull with event times 50 ms apart.
        int[][] pull = {{MotionEvent.ACTION_DOWN, 50}, {MotionEvent.ACTION_MOVE, 350}, {MotionEvent.ACTION_UP, 350}};
        for (int[] e : pull) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t += 50, e[0], 100, e[1], 0));
        // Refreshing must have started at release; the wait then lets the reload request finish.
        assertTrue(swipe.isRefreshing());
        waitFor("refresh end", () -> !swipe.isRefreshing());
        // Exactly one full data change: the reload replaces the data once and keeps all eight
        // goods.
        assertEquals(1, loads.get());
        assertEquals(8, list.getAdapter().getItemCount());
    }

    @Test
    public void categoryPageListsItsGoodsAndPriceAndSellReorder() throws Exception {
        open();
        pager().setCurrentItem(4);
        RecyclerView list = loaded("4");
        // The first order comes from the server; the price button then sorts ascending by price,
        // and the sell button gives the order expected for sales.
        assertEquals(asList("¥14.9", "¥35.9", "¥8.5"), prices(list));
        sortBy(R.id.rbt_order_by_price, list);
        assertEquals(asList("¥8.5", "¥14.9", "¥35.9"), prices(list));
        sortBy(R.id.rbt_order_by_sell, list);
        assertEquals(asList("¥14.9", "¥8.5", "¥35.9"), prices(list));
    }

    private void sortBy(int button, RecyclerView list) throws Exception {
        List<String> before = prices(list);
        page("4").findViewById(button).performClick();
        View loading = page("4").findViewById(R.id.linear_loading);
        // Finishes when the loading view is hidden and the bound prices differ from before, so a
        // sort that leaves the order unchanged never satisfies the wait.
        waitFor("new order", () -> !shown(loading) && !prices(list).equals(before));
    }

    @Test
    public void toTopBoxBringsAScrolledListBackToTop() throws Exception {
        open();
        RecyclerView list = loaded(null);
        GridLayoutManager manager = (GridLayoutManager) list.getLayoutManager();
        // Scrolling to the last item means the check only needs the first visible position to have
        // moved past 0.
        list.scrollToPosition(7);
        idle(200);
        assertTrue(manager.findFirstVisibleItemPosition() > 0);
        home().findViewById(R.id.linear_float_btn_to_top).performClick();
        idle(200);
        assertEquals(0, manager.findFirstVisibleItemPosition());
    }

    @Test
    public void errorBoxShowsWithoutTheStandInAndItsButtonReloads() throws Exception {
        open();
        pager().setCurrentItem(4);
        RecyclerView list = loaded("4");
        View page = page("4"), error = page.findViewById(R.id.linear_error_reload);
        // Stopping the server makes the next request fail; setRefreshing(true) starts that
        // request.
        server.stop(0);
        ((SwipeToLoadLayout) page.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        waitFor("error box", () -> shown(error));
        // A new server on the same port is stored in server so stopServer shuts it down after the
        // test.
        server = GoodsServer.start(port());
        // The counter is attached before the click so only the reload's data change is counted.
        AtomicInteger loads = loads(list);
        page.findViewById(R.id.btn_error_reload).performClick();
        waitFor("reloaded list", () -> loads.get() > 0);
        assertFalse(shown(error));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void searchBarOpensGoodsSearch() throws Exception {
        open();
        home().findViewById(R.id.linear_title_today_search).performClick();
        assertEquals(GoodsSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void spacingAndImageUrlRules() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new RecyclerView.ViewHolder(new View(context)) { };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            public int getItemCount() { return 3; }
        });
        // An exact 400x400 measure and layout give the list real children at positions 0 to 2 for
        // offsets().
        int exactly = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        list.measure(exactly, exactly);
        list.layout(0, 0, 400, 400);
        // 8dp is 8px at mdpi; Rect(left, top, right, bottom)
        assertEquals(new Rect(8, 8, 4, 8), offsets(list, 10001, 0));
        // Position 1 is the right column, so it has half a gap on the left; both items of the
        // first row get a top margin.
        assertEquals(new Rect(4, 8, 8, 8), offsets(list, 10001, 1));
        // Position 2 starts the second row in the left column and has no top margin.
        assertEquals(new Rect(8, 0, 4, 8), offsets(list, 10001, 2));
        assertEquals(new Rect(8, 8, 8, 8), offsets(list, 10010, 0));
        // In the single column, only position 0 has a top margin.
        assertEquals(new Rect(8, 0, 8, 8), offsets(list, 10010, 1));
        // https and http URLs pass through unchanged, while protocol-relative and bare host/path
        // URLs gain "http:".
        assertEquals("https://h/p.png", ImageUrlHelper.normalizeUrl("https://h/p.png", 0));
        assertEquals("http://h/p.png", ImageUrlHelper.normalizeUrl("http://h/p.png", 0));
        assertEquals("http://h/p.png", ImageUrlHelper.normalizeUrl("//h/p.png", 0));
        assertEquals("http://h/p.png", ImageUrlHelper.normalizeUrl("h/p.png", 0));
    }

    private static Rect offsets(RecyclerView list, int type, int position) {
        Rect rect = new Rect();
        // state is passed as null, which getItemOffsets allows because it reads only the view's
        // adapter position and the list's context.
        new SpaceItemDecoration(type, 8).getItemOffsets(rect, list.getChildAt(position), list, null);
        return rect;
    }
}
