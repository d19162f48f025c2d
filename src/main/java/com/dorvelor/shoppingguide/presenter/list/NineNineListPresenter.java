/*
 * Runs one price tier list of the nine-nine section, building the query from the tab name with a
 * loading box and no empty box. initList attaches the adapter and listeners, then the sort radio
 * group, so every later load carries the selected sort index and a sort change reloads with 70002.
 * The other methods forward to the helper.
 */
package com.dorvelor.shoppingguide.presenter.list;

import com.dorvelor.shoppingguide.presenter.list.api.NineNineListPresenterApi;
import com.dorvelor.shoppingguide.ui.fragment.views.RadioGoodsViews;

/**
 * 九块九列表，tab 名即价格上限
 */
public class NineNineListPresenter implements NineNineListPresenterApi {

    private final RadioGoodsViews views;
    private final GoodsListHelper list;

    public NineNineListPresenter(RadioGoodsViews views) {
        this.views = views;
        list = new GoodsListHelper(views.getHostActivity(), views.getRecyclerView(), views.getSwipeLayout(),
                views.getErrorReloadLayout(), views.getErrorReloadButton())
                .setPath("goods?list=nine&max=" + views.getTagName())
                .setFloat(views.getFloatBtnLayout(), views.getFloatBtnNumLayout(), views.getFloatBtnNumCurrent(),
                        views.getFloatBtnNumTotal(), views.getFloatToTopLayout())
                .setBoxes(views.getLoadingLayout(), null);
    }

    @Override
    public void updatePosition(int position) {
        list.updatePosition(position);
    }

    @Override
    public void initList() {
        list.init();
        list.setSort(views.getRadioGroup());
    }

    @Override
    public void loadData(int code) {
        list.load(code);
    }
}
