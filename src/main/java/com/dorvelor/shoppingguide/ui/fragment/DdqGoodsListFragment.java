package com.dorvelor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.presenter.list.DdqGoodsListPresenter;
import com.dorvelor.shoppingguide.presenter.list.api.DdqGoodsListPresenterApi;
import com.dorvelor.shoppingguide.ui.activity.DdqActivity;
import com.dorvelor.shoppingguide.ui.fragment.views.LinearListViews;
import com.dorvelor.shoppingguide.ui.fragment.base.BaseFragment;
import com.dorvelor.shoppingguide.ui.widget.BetterRecyclerView;
import com.dorvelor.shoppingguide.util.AppLog;
import com.dorvelor.shoppingguide.util.SpaceItemDecoration;

/**
 * Goods list shown as a single vertical column. The presenter drives loading, refresh and the
 * error, empty and loading states through the views this class returns as LinearListViews.
 */
public class DdqGoodsListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, LinearListViews {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    private DdqGoodsListPresenterApi presenter;
    private LinearLayoutManager layoutManager;
    private int typeTag = 0;
    private int retryCount = 0;
    // 0 while resumed, 1 while paused
    public static int visibleState = 0;

    /**
     * Create instances only through this factory. The tag is kept in the arguments Bundle so it
     * survives re-creation, and inflateLayout reads it back.
     */
    public static DdqGoodsListFragment newInstance(int tag) {
        Bundle args = new Bundle();
        args.putInt("typeTag", tag);
        DdqGoodsListFragment fragment = new DdqGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // getArguments() must be non-null here, which newInstance guarantees. A missing key falls
        // back to 0.
        typeTag = getArguments().getInt("typeTag", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view returned by super. They stay null until this runs
        // and become null again after onDestroyView().
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Loads only once the fragment is visible and its views are set up
    @Override
    protected void loadData() {
        AppLog.log("isVisible-->" + visible);
        if (visible && initialized) {
            // The position is reset to 1 before either branch. On a first load the presenter
            // starts from 1. On a later visit the value is overwritten below.
            presenter.updatePosition(1);
            // No adapter means this is the first visit, so the list is built and data requested,
            // with initList before loadData. If activity is null nothing loads, and a later
            // loadData call tries again.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.initList();
                    presenter.loadData(70004);
                }
            } else {
                // The adapter already exists, so the loaded data is kept and only the layout
                // manager's position is passed to the presenter.
                int itemsPosition = layoutManager.findLastVisibleItemPosition();
                presenter.updatePosition(itemsPosition);
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));
        // Must be set before loadData, or the guard there blocks the first load when the fragment
        // is already visible.
        initialized = true;
        loadData();
        // Pull-to-refresh requests data with a different code from the first load in loadData.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void setListeners() {
        presenter = new DdqGoodsListPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getTypeTag() {
        return typeTag;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These host views come from DdqActivity's static accessors, not from this fragment's
        // layout.
        return DdqActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return DdqActivity.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return DdqActivity.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return DdqActivity.getFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return DdqActivity.getFloatToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    @Override
    public void onResume() {
        super.onResume();
        // visibleState is static, so every instance writes the same field. It holds the value from
        // whichever fragment last ran onResume() or onPause().
        visibleState = 0;
        AppLog.log("onFragment--->onResume" + visibleState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Shared with all instances, as in onResume().
        visibleState = 1;
        AppLog.log("onFragment--->onPause" + visibleState);
    }
}
