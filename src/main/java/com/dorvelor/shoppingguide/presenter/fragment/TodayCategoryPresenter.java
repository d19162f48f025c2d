/*
 * Runs one category page of the today tab. It configures a GoodsListHelper with a category query
 * built from the tag name, the shared floating button views, and a loading box but no empty box,
 * and each interface method forwards to that helper. initListeners attaches the sort radio group,
 * so later loads add the selected sort index to the query and a sort change reloads the list.
 */
package com.dorvelor.shoppingguide.presenter.fragment;

import com.dorvelor.shoppingguide.presenter.fragment.contract.ITodayCategoryPresenter;
import com.dorvelor.shoppingguide.presenter.list.GoodsListHelper;
import com.dorvelor.shoppingguide.ui.fragment.views.RadioListViews;

/**
 * 今日推荐分类列表
 */
public class TodayCategoryPresenter implements ITodayCategoryPresenter {

    private final RadioListViews views;
    private final GoodsListHelper list;

    public TodayCategoryPresenter(RadioListViews views) {
        this.views = views;
        list = new GoodsListHelper(views.getHostActivity(), views.getRecyclerView(), views.getSwipeLayout(),
                views.getErrorReloadLayout(), views.getErrorReloadButton())
                .setPath("goods?list=category&cid=" + views.getTagName())
                .setFloat(views.getFloatBtnLayout(), views.getFloatBtnNumLayout(), views.getFloatBtnNumCurrent(),
                        views.getFloatBtnNumTotal(), views.getFloatToTopLayout())
                .setBoxes(views.getLoadingLayout(), null);
    }

    @Override
    public void updatePosition(int position) {
        list.updatePosition(position);
    }

    @Override
    public void initRecyclerView() {
        list.init();
    }

    @Override
    public void initListeners() {
        list.setSort(views.getRadioGroup());
    }

    @Override
    public void requestData(int code) {
        list.load(code);
    }
}
