/*
 * Shows one category's goods as a two-column pull-to-refresh grid with sort buttons and loading
 * and error panels, and hands all data work to a TodayCategoryPresenter. The category id arrives
 * in the arguments bundle built by newInstance, is read when the layout is inflated, and reaches
 * the presenter through getTagName. setListeners creates the presenter, initViews configures the
 * grid, and loadData starts the first request only once the fragment is both visible and
 * initialized. The float button, counter, to-top and divider views come from
 * IndexTodayNewsFragment's static getters, so they are shared with that screen rather than owned
 * here.
 */
package com.dorvelor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.presenter.fragment.TodayCategoryPresenter;
import com.dorvelor.shoppingguide.presenter.fragment.contract.ITodayCategoryPresenter;
import com.dorvelor.shoppingguide.ui.fragment.views.RadioListViews;
import com.dorvelor.shoppingguide.ui.fragment.base.BaseFragment;
import com.dorvelor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dorvelor.shoppingguide.ui.widget.BetterRecyclerView;
import com.dorvelor.shoppingguide.util.SpaceItemDecoration;

/**
 * 今日推荐更多分类
 */

public class TodayCategoryFragment extends BaseFragment implements
        OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener,
        RadioListViews {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;                 // 商品列表RecyclerView
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;           // SwipeToLoadLayout
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;                 // 排序商品列表
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbt_order_by_average;               // 综合排序
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbt_order_by_latest;                // 最新上架
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbt_order_by_sell;                  // 销量优先
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbt_order_by_price;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;                   // 错误图标
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;                       // 错误提示
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;                          // 重试按钮
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading; // 加载loading

    private GridLayoutManager gridLayoutManager;    // 布局管理器
    private ITodayCategoryPresenter presenter;        // Presenter

    IndexTodayNewsFragment newsFragment = new IndexTodayNewsFragment();

    /**
     * 绑定类别
     */
    private String categoryId = "";

    /**
     * Does nothing until visible and initialized are both true. The position is reset to 1 on
     * every call. With no adapter yet, the presenter builds the list, wires its listeners and
     * issues request 70002. With an existing adapter, the data is already loaded and the position
     * is moved to the last visible grid item instead.
     */
    @Override
    protected void loadData() {
        if (visible && initialized) {
            presenter.updatePosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initRecyclerView();
                presenter.initListeners();
                presenter.requestData(70002);
            } else {
                presenter.updatePosition(gridLayoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);

        // GridLayoutManager实现商品列表
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // initialized is set before the loadData call so that this first call can pass its guard
        // if the fragment is already visible.
        initialized = true;
        loadData();
    }

    @Override
    public void setListeners() {
        // The presenter receives this fragment as its view interface and reads every widget
        // through the getters below. Those getters return null after onDestroyView unbinds the
        // fields. loadData dereferences presenter, so this must run before its guard can pass.
        presenter = new TodayCategoryPresenter(this);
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
    public String getTagName() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    /**
     * This and the next four getters return static views from IndexTodayNewsFragment, so any
     * change the presenter makes to them shows on the shared floating controls.
     */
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
        return IndexTodayNewsFragment.getFloatToTopLayout();
    }

    @Override
    public RadioGroup getRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public LinearLayout getOrderLayout() {
        return linearOrder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView because the ViewBinder looks up every id inside
        // the returned view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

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
    public View getDividerView() {
        return IndexTodayNewsFragment.getCutLine();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh sends 70001, a different code from the 70002 used by the first load in
        // loadData.
        presenter.requestData(70001);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);

        // Reads the id stored by newInstance; a null or empty value leaves categoryId as the empty
        // string, which getTagName then returns.
        String cid = getArguments().getString("cid");
        if (!TextUtils.isEmpty(cid)) {
            categoryId = cid;
        }
        Log.e("tabName------------>>>", "cid" + categoryId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, every bound field is null, so code that runs later must not touch those
        // views.
        ButterKnife.unbind(this);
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
    public static TodayCategoryFragment newInstance(String tag, String catId) {
        // Only catId goes into the bundle, under the key cid that inflateLayout reads. Passing it
        // through arguments rather than a field keeps it across fragment re-creation.
        Bundle bundle = new Bundle();
        bundle.putString("cid", catId);
        TodayCategoryFragment fragment = new TodayCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
