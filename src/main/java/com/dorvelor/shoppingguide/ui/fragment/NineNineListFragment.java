/*
 * Shows one category of goods as a two-column grid with pull-to-refresh, loading, error and
 * sort-order views, and leaves fetching and filling the list to a NineNineListPresenter.
 * inflateLayout creates the root view and reads the category tag from the arguments, onCreateView
 * binds the view fields, setListeners creates the presenter, and initViews sets up the grid and
 * makes the first loadData call. The presenter reads the views back through the RadioGoodsViews
 * getters, while the floating button views come from static methods of IndexNineNineFragment
 * instead of this fragment's layout.
 */
package com.dorvelor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.presenter.list.NineNineListPresenter;
import com.dorvelor.shoppingguide.presenter.list.api.NineNineListPresenterApi;
import com.dorvelor.shoppingguide.ui.fragment.views.RadioGoodsViews;
import com.dorvelor.shoppingguide.ui.fragment.base.BaseFragment;
import com.dorvelor.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.dorvelor.shoppingguide.ui.widget.BetterRecyclerView;
import com.dorvelor.shoppingguide.util.SpaceItemDecoration;

public class NineNineListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, RadioGoodsViews {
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
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbtOrderByAverage;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbtOrderByLatest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbtOrderBySell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbtOrderByPrice;
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /**
     * Created in setListeners; loadData and onRefresh call it with no null check, so setListeners
     * must run before initViews.
     */
    private NineNineListPresenterApi presenter;
    /**
     * Set in initViews and read by loadData on later visits to find the last visible item.
     */
    private GridLayoutManager layoutManager;
    private String categoryTag = "";

    /**
     * Create instances through this factory: inflateLayout calls getArguments() without a null
     * check, and the tag saved here survives re-creation of the fragment.
     */
    public static NineNineListFragment newInstance(String categoryTag) {
        Bundle args = new Bundle();
        args.putString("categoryTag", categoryTag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is returned unattached and the container is used only
        // for layout parameters.
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // A null or empty tag keeps the default "", so getTagName never returns null.
        String tag = getArguments().getString("categoryTag");
        if (!TextUtils.isEmpty(tag)) {
            categoryTag = tag;
        }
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
        if (visible && initialized) {
            // Position 1 is sent on every visible call; on a later visit the else branch then
            // sends another, e.g. 1 then 7 when item 7 is the last on screen.
            presenter.updatePosition(1);
            // No adapter means this is the first visit, so the list is built and data requested,
            // with initList before loadData. If activity is null nothing loads, and a later
            // loadData call tries again.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.initList();
                    // The first load uses code 70002; onRefresh uses 70001.
                    presenter.loadData(70002);
                }
            } else {
                // findLastVisibleItemPosition gives -1 when no item is on screen, and that -1 is
                // passed to the presenter as is.
                int itemsPosition = layoutManager.findLastVisibleItemPosition();
                presenter.updatePosition(itemsPosition);
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // A grid of two spans; the presenter gets this manager through getLayoutManager.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // Must be set before loadData, or the guard there blocks the first load when the fragment
        // is already visible.
        initialized = true;
        loadData();
        // The refresh listener is attached only after the first loadData call.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void setListeners() {
        // The presenter gets this fragment as its view and reads widgets through the getters
        // below.
        presenter = new NineNineListPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls every @Bind field, so getRecyclerView, getRadioGroup and the
        // other view getters return null until the view is made again.
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        // Can return null, which loadData guards against before the first load.
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getTagName() {
        return categoryTag;
    }

    @Override
    public RadioGroup getRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexNineNineFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexNineNineFragment.getNumLayout();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return IndexNineNineFragment.getNumCurrentText();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return IndexNineNineFragment.getNumTotalText();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexNineNineFragment.getToTopLayout();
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
        // Pull-to-refresh asks the presenter with 70001, not the first-load code, and does not go
        // through the visibility check in loadData.
        presenter.loadData(70001);
    }
}
