/*
 * Runs one day's list of the ddq section by giving a GoodsListHelper a query built from the view's
 * type tag, plus floating button, loading and empty views; the three interface methods forward to
 * it. Of the lists shown here it is the only one given an empty box, so a successful load with no
 * goods shows that box.
 */
package com.dorvelor.shoppingguide.presenter.list;

import com.dorvelor.shoppingguide.presenter.list.api.DdqGoodsListPresenterApi;
import com.dorvelor.shoppingguide.ui.fragment.views.LinearListViews;

/**
 * 咚咚抢列表，day：-1 昨天，0 今天，1 明天
 */
public class DdqGoodsListPresenter implements DdqGoodsListPresenterApi {

    private final GoodsListHelper list;

    public DdqGoodsListPresenter(LinearListViews views) {
        list = new GoodsListHelper(views.getHostActivity(), views.getRecyclerView(), views.getSwipeLayout(),
                views.getErrorReloadLayout(), views.getErrorReloadButton())
                .setPath("goods?list=ddq&day=" + views.getTypeTag())
                .setFloat(views.getFloatBtnLayout(), views.getFloatBtnNumLayout(), views.getFloatBtnNumCurrent(),
                        views.getFloatBtnNumTotal(), views.getFloatToTopLayout())
                .setBoxes(views.getLoadingLayout(), views.getEmptyLayout());
    }

    @Override
    public void updatePosition(int position) {
        list.updatePosition(position);
    }

    @Override
    public void initList() {
        list.init();
    }

    @Override
    public void loadData(int code) {
        list.load(code);
    }
}
