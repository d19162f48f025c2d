/*
 * Shows a two-column pull-to-refresh grid and leaves loading, position tracking and error display
 * to a TodayNewsArrivalPresenter, which reads the widgets through the getters here. setListeners
 * creates the presenter, initViews configures the grid and calls loadData, and loadData requests
 * data only when the fragment is both visible and initialized. The float button, counter, divider
 * and to-top views, and the refresh action, come from static members of IndexTodayNewsFragment, so
 * they are shared with that screen.
 */
package com.dorvelor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.presenter.fragment.TodayNewsArrivalPresenter;
import com.dorvelor.shoppingguide.presenter.fragment.contract.ITodayNewsArrivalPresenter;
import com.dorvelor.shoppingguide.ui.fragment.views.RefreshViews;
import com.dorvelor.shoppingguide.ui.fragment.base.BaseFragment;
import com.dorvelor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dorvelor.shoppingguide.util.SpaceItemDecoration;

/**
 * 今日上新界面
 */

public class TodayNewsArrivalFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener,
        OnRefreshListener,
        RefreshViews {

    /**
     * These fields are set by the generated view binder in onCreateView and set back to null in
     * onDestroyView(). They are null before binding and after unbinding.
     */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;              // 今日上新RecyclerView

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;       // SwipeToLoadLayout

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;               // 错误图标
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;                   // 错误提示
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;                      // 重试按钮
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    private GridLayoutManager layoutManager;    // 布局管理器
    private ITodayNewsArrivalPresenter presenter;        // Presenter

    /**
     * The position is reset to 1 on every call. With no adapter yet, the presenter builds the list
     * and requests 60003. Otherwise the list already holds data and only the position moves to the
     * last visible item.
     */
    @Override
    protected void loadData() {
        if (visible && initialized) {
            presenter.updatePosition(1);
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.initRecyclerView();
                presenter.requestData(60003);
            } else {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerNewsArrival.setHasFixedSize(true);

        layoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        // loadData runs before setOnRefreshListener, so the swipe listener is attached only after
        // the first loadData call; loadData itself does not depend on that listener.
        initialized = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void setListeners() {
        // presenter stays null until this runs, and loadData dereferences it once its guard
        // passes, so this must come before the fragment is both visible and initialized.
        presenter = new TodayNewsArrivalPresenter(this);
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexTodayNewsFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return IndexTodayNewsFragment.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return IndexTodayNewsFragment.getFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        // The to-top layout here is the shared one from IndexTodayNewsFragment, not a view of
        // this fragment.
        return IndexTodayNewsFragment.getFloatToTopLayout();
    }

    @Override
    public View getDividerView() {
        return IndexTodayNewsFragment.getCutLine();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    /**
     * Reloading goes through IndexTodayNewsFragment's static reloadData, not through this
     * fragment's presenter, which onRefresh uses instead.
     */
    @Override
    public void refresh() {
        IndexTodayNewsFragment.reloadData();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the root view that super returns, and it throws if any bound id is missing
        // from that view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh sends the same code, 60003, as the first load in loadData.
        presenter.requestData(60003);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 硬编码形式静态加载;
     */
    public static TodayNewsArrivalFragment newInstance(String tag) {
        // The tag goes into the arguments rather than a field so that it survives fragment
        // re-creation, which restores arguments but not constructor state.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        TodayNewsArrivalFragment fragment = new TodayNewsArrivalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
