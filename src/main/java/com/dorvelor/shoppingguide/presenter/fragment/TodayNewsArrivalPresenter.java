/*
 * Runs the "today new" list page through a GoodsListHelper that fetches "goods?list=today" with
 * the shared floating button views and no loading or empty boxes. The helper gets no retry button,
 * so it installs no retry handler of its own; the page's retry button instead calls
 * views.refresh(). The three interface methods forward to the helper unchanged.
 */
package com.dorvelor.shoppingguide.presenter.fragment;

import android.view.View;

import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.presenter.fragment.contract.ITodayNewsArrivalPresenter;
import com.dorvelor.shoppingguide.presenter.list.GoodsListHelper;
import com.dorvelor.shoppingguide.ui.fragment.views.RefreshViews;

/**
 * 今日上新列表
 */
public class TodayNewsArrivalPresenter implements ITodayNewsArrivalPresenter {

    private final GoodsListHelper list;

    /**
     * views is final because the click listener below captures it.
     */
    public TodayNewsArrivalPresenter(final RefreshViews views) {
        list = new GoodsListHelper(views.getHostActivity(), views.getRecyclerView(), views.getSwipeLayout(),
                views.getErrorReloadLayout(), null)
                .setPath("goods?list=today")
                .setFloat(views.getFloatBtnLayout(), views.getFloatBtnNumLayout(), views.getFloatBtnNumCurrent(),
                        views.getFloatBtnNumTotal(), views.getFloatToTopLayout());
        // 重试时重新加载整个首页
        views.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                views.refresh();
            }
        });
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
    public void requestData(int code) {
        list.load(code);
    }
}
