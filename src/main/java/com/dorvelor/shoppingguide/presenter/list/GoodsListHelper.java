/*
 * Shared engine behind the goods list screens. Builders set the query path, floating button views,
 * loading and empty boxes and an optional sort group; init then attaches the GoodsAdapter and
 * listeners, and load fetches the path through HttpHelper and hands the "data" array to the
 * adapter. total and lastCode carry state between calls: the retry button repeats the last load
 * code, and updatePosition shows the last known total. setFloat must come before init, because
 * init installs the scroll listener only when floatArea is already set.
 */
package com.dorvelor.shoppingguide.presenter.list;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvelor.shoppingguide.adapter.GoodsAdapter;
import com.dorvelor.shoppingguide.util.HttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品列表的公共逻辑：加载、刷新、排序、错误重试和悬浮按钮。
 * 列表的布局管理器在滚动时从 RecyclerView 取（presenter 建立时它还没有设置）。
 */
public class GoodsListHelper {

    private final Activity activity;
    private final RecyclerView recycler;
    private final SwipeToLoadLayout swipeLayout;
    private final View errorBox;
    private final View retryButton;
    private final GoodsAdapter adapter;
    /**
     * Has no default: load appends to whatever this holds, and the search screen replaces it
     * before every load.
     */
    private String path;
    // 悬浮按钮区域（搜索页没有）
    private View floatArea;
    private View numBox;
    private TextView currentText;
    private TextView totalText;
    private View toTopBox;
    private View loadingBox;
    private View emptyBox;
    private RadioGroup sortGroup;
    /**
     * Latest total from the server, shown after each load and again by updatePosition.
     */
    private int total;
    /**
     * Code of the most recent load, repeated by the retry button.
     */
    private int lastCode;
    // 回到本列表顶部
    private final View.OnClickListener toTopClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            recycler.scrollToPosition(0);
        }
    };

    /**
     * retryButton 为 null 时由调用者自己处理重试
     */
    public GoodsListHelper(Activity activity, RecyclerView recycler, SwipeToLoadLayout swipeLayout,
                           View errorBox, View retryButton) {
        this.activity = activity;
        this.recycler = recycler;
        this.swipeLayout = swipeLayout;
        this.errorBox = errorBox;
        this.retryButton = retryButton;
        adapter = new GoodsAdapter(activity);
    }

    /**
     * 查询路径，如 "goods?list=today"
     */
    public GoodsListHelper setPath(String path) {
        this.path = path;
        return this;
    }

    public GoodsListHelper setFloat(View area, View numBox, TextView current, TextView total, View toTop) {
        floatArea = area;
        this.numBox = numBox;
        currentText = current;
        totalText = total;
        toTopBox = toTop;
        return this;
    }

    /**
     * 加载中和空列表提示，可为 null
     */
    public GoodsListHelper setBoxes(View loading, View empty) {
        loadingBox = loading;
        emptyBox = empty;
        return this;
    }

    /**
     * 排序栏，切换后重新加载
     */
    public GoodsListHelper setSort(RadioGroup sort) {
        sortGroup = sort;
        sort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A sort change reloads with 70002, which shows the loading box if one is set.
                load(70002);
            }
        });
        return this;
    }

    public void init() {
        recycler.setAdapter(adapter);
        if (retryButton != null) {
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    load(lastCode);
                }
            });
        }
        if (floatArea != null) {
            recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // 滚动时显示当前位置，停下后显示回到顶部
                    boolean moving = newState != RecyclerView.SCROLL_STATE_IDLE;
                    floatArea.setVisibility(View.VISIBLE);
                    numBox.setVisibility(moving ? View.VISIBLE : View.GONE);
                    toTopBox.setVisibility(moving ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // The layout manager is read at scroll time and must be a LinearLayoutManager
                    // (GridLayoutManager is one) for the cast; the shown position is one-based, so
                    // with rows 0 to 9 visible it shows 10.
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    updatePosition(manager.findLastVisibleItemPosition() + 1);
                }
            });
        }
    }

    /**
     * 70001 下拉刷新；70002、70004 首次加载（显示 loading，70004 空列表显示空页面）；60003 今日上新
     */
    public void load(int code) {
        lastCode = code;
        // Other codes, such as 70001 and 60003, leave the loading box hidden and rely on the swipe
        // layout's own indicator.
        if (loadingBox != null && (code == 70002 || code == 70004)) {
            loadingBox.setVisibility(View.VISIBLE);
        }
        String query = path;
        if (sortGroup != null) {
            // The sort value is the checked button's position among the group's children, so
            // checking the third child sends &sort=2.
            query += "&sort=" + sortGroup.indexOfChild(sortGroup.findViewById(sortGroup.getCheckedRadioButtonId()));
        }
        HttpHelper.get(activity, query, new HttpHelper.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                // finish runs first on both outcomes so the refresh spinner and loading box are
                // cleared whether or not the request worked.
                finish();
                errorBox.setVisibility(View.GONE);
                JSONArray data = json.optJSONArray("data");
                total = json.optInt("total");
                // The new array replaces the old list entirely; nothing is appended.
                adapter.setData(data);
                if (totalText != null) {
                    totalText.setText(String.valueOf(total));
                }
                if (emptyBox != null) {
                    emptyBox.setVisibility(data.length() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(String message) {
                // On failure the adapter keeps its previous data and the error box is made
                // visible.
                finish();
                errorBox.setVisibility(View.VISIBLE);
            }
        });
    }

    private void finish() {
        swipeLayout.setRefreshing(false);
        if (loadingBox != null) {
            loadingBox.setVisibility(View.GONE);
        }
    }

    /**
     * 悬浮区域为各页共用，显示中的页面接管它
     */
    public void updatePosition(int position) {
        // Uses the float views without null checks, so it needs setFloat; it also rebinds the
        // to-top click to this list, since the shared area follows whichever page is showing.
        currentText.setText(String.valueOf(position));
        totalText.setText(String.valueOf(total));
        toTopBox.setOnClickListener(toTopClick);
    }
}
