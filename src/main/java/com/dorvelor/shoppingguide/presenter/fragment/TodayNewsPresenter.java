/*
 * Builds the today tab. loadTabData fetches "categories" and fills a ViewPager and tab layout with
 * a "today new" page followed by one category page per returned entry. loadGridData shows the page
 * names recorded by the last successful tab load, while loadGoodsCount and initData fetch a goods
 * total and a logo for the header. A failed tab load shows the error box, whose retry button hides
 * it and calls loadTabData again; failures of the count and logo requests leave the views
 * unchanged.
 */
package com.dorvelor.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.adapter.BaseFragmentAdapter;
import com.dorvelor.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.dorvelor.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.dorvelor.shoppingguide.ui.fragment.base.BaseFragment;
import com.dorvelor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dorvelor.shoppingguide.ui.fragment.views.TabViews;
import com.dorvelor.shoppingguide.ui.widget.HackyViewPager;
import com.dorvelor.shoppingguide.ui.widget.tablayout.TabItem;
import com.dorvelor.shoppingguide.util.HttpHelper;
import com.dorvelor.shoppingguide.util.picload.ImageUrlHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：分类页面、部署网格、商品数量和 logo
 */
public class TodayNewsPresenter {

    private final TabViews views;
    private final Activity activity;
    // 页面名称，按页面顺序
    private List<String> pageNames = new ArrayList<>();

    public TodayNewsPresenter(TabViews views) {
        this.views = views;
        activity = views.getHostActivity();
        views.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                views.getErrorReloadLayout().setVisibility(View.GONE);
                loadTabData();
            }
        });
    }

    public void loadTabData() {
        HttpHelper.get(activity, "categories", new HttpHelper.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                views.getErrorReloadLayout().setVisibility(View.GONE);
                List<String> names = new ArrayList<>();
                List<BaseFragment> pages = new ArrayList<>();
                List<TabItem> tabItems = new ArrayList<>();
                // The first page is always the today-new list titled from a string resource, and
                // category pages follow in server order; with two categories the pager gets three
                // pages and three tabs.
                names.add(activity.getString(R.string.tab_today_new));
                pages.add(TodayNewsArrivalFragment.newInstance(names.get(0)));
                JSONArray data = json.optJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject category = data.optJSONObject(i);
                    String name = category.optString("name");
                    names.add(name);
                    pages.add(TodayCategoryFragment.newInstance(name, category.optString("cid")));
                }
                for (String name : names) {
                    TabItem tabItem = new TabItem();
                    tabItem.setTitle(name);
                    tabItems.add(tabItem);
                }
                pageNames = names;
                // A fresh adapter is built on each successful load; because its getItemId is based
                // on fragment identity, the pager creates the new fragments instead of reusing
                // pages from an earlier load.
                BaseFragmentAdapter adapter = new BaseFragmentAdapter(views.getFragment().getChildFragmentManager(), activity);
                adapter.setPages(names, pages);
                HackyViewPager pager = views.getViewPager();
                // 所有页面保持存活
                pager.setOffscreenPageLimit(pages.size());
                pager.setAdapter(adapter);
                views.getTabLayout().setViewPager(pager, tabItems);
            }

            @Override
            public void onFailure(String message) {
                views.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    public void loadGridData() {
        views.getGridView().setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, pageNames));
    }

    public void loadGoodsCount() {
        HttpHelper.get(activity, "goods?list=today", new HttpHelper.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                // A missing total field is shown as 0 in the count format.
                views.getTitleView().setText(activity.getString(R.string.goods_count_format, json.optInt("total")));
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    public void initData() {
        HttpHelper.get(activity, "config", new HttpHelper.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                Glide.with(activity).load(ImageUrlHelper.normalizeUrl(json.optString("logo"), 0)).into(views.getImageView());
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    public void loadFloatButton() {
        // Hides the today tab's floating button area through a static accessor on
        // IndexTodayNewsFragment.
        IndexTodayNewsFragment.getRelativeFloatBtn().setVisibility(View.GONE);
    }
}
