/*
 * Runs the "today's new" home tab, with a tab strip over a ViewPager, a drop-down grid panel for
 * jumping to a page, a search entry and a floating button area. inflateLayout inflates the layout
 * and caches the panel and float-button views in static fields, ButterKnife fills the @Bind
 * fields, and setListeners creates the TodayNewsPresenter, which initViews then uses to load tabs,
 * the float button and data. Because the presenter, the panel views and popState are static, the
 * static helpers reloadData and handleBackKey act on whatever instance was inflated and set up
 * most recently. The panel's open/closed state lives in popState, which toggleDeployPanel keeps in
 * step with popLayout's visibility.
 */
package com.dorvelor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.presenter.fragment.TodayNewsPresenter;
import com.dorvelor.shoppingguide.ui.activity.GoodsSearchActivity;
import com.dorvelor.shoppingguide.ui.fragment.views.TabViews;
import com.dorvelor.shoppingguide.ui.fragment.base.BaseFragment;
import com.dorvelor.shoppingguide.ui.widget.DragFloatView;
import com.dorvelor.shoppingguide.ui.widget.HackyViewPager;
import com.dorvelor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dorvelor.shoppingguide.util.AppLog;

/**
 * 首页-今日上新
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, TabViews {

    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;//LOGO图片
    @Bind(R.id.linear_title_today_search)
    LinearLayout linearTitleTodaySearch;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;//标题logo容器
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;//标题描述
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;//部署按钮
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;//随滑动标题块容器
    @Bind(R.id.viewpager)
    HackyViewPager viewPagerTodayNew;//内容区ViewPager
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;//错误提示区域
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;//悬浮按钮对象
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;//装载悬浮按钮的自定义拖拽悬浮框

    /**
     * These static fields are overwritten on each inflateLayout and are not cleared in
     * onDestroyView, so they keep the latest inflated views.
     */
    private static LinearLayout popLayout;//自定义标题部署下拉框布局
    private static ImageView deployImage;//标题部署的旋转图标
    private static GridView deployGrid;//下拉框中的网格
    private static Animation rotateAnimation;
    private static Animation popAnimation;
    private static Animation layoutDismissAnimation;
    private static TextView choseTypeText;
    private static View popCloseView;//自定义弹窗隐藏关闭区域
    /**
     * A value of 0 means the drop-down panel is closed and 1 means it is open; the deploy button
     * reads it to decide whether a click opens or closes the panel.
     */
    private static int popState;
    private CustomTabLayout tabLayout;
    private static RelativeLayout relativeFloatBtn;//悬浮按钮部分区域（包含回到顶部按钮和当前项显示的区域）
    private static TextView floatBtnNumCurrent;//当前项显示区域
    private static TextView floatBtnNumTotal;//总数显示区域
    private static LinearLayout floatBtnNumLayout;//当前项显示区域容器
    private static LinearLayout floatToTopLayout;//回到顶部按钮区域容器
    //标题区域容器，容纳标题
    private static LinearLayout titleTodayNewLayout;
    //分割线
    private static View cutLine;
    //今日上新Presenter
    private static TodayNewsPresenter presenter;

    public IndexTodayNewsFragment() {
    }

    /**
     * These static getters hand out the float-button views cached by the most recent
     * inflateLayout, so other code can reach them without a fragment reference.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static View getCutLine() {
        return cutLine;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    /**
     * Re-runs the tab, float-button and goods-count loads on the static presenter, so it can only
     * work after setListeners has run on some instance.
     */
    public static void reloadData() {
        presenter.loadTabData();
        presenter.loadFloatButton();
        presenter.loadGoodsCount();
    }

    /**
     * 切换到指定页面，同时收起未收起的部署区域
     *
     * @param position 目标页面位置
     */
    private void switchToPage(int position) {
        // Closing the panel first means that one grid tap both collapses the panel and scrolls the
        // pager, with smooth scrolling turned on.
        toggleDeployPanel(false);
        viewPagerTodayNew.setCurrentItem(position, true);
    }

    /**
     * For the back key, it closes the open panel and returns true to consume the event, or returns
     * false when the panel is hidden so back is handled elsewhere. Any other key code returns
     * true.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popLayout.isShown()) {
                toggleDeployPanel(false);
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 初始化GridView按钮的点击事件
     */
    private void initGridClick() {
        // The grid data is reloaded through the presenter each time the panel opens, because the
        // deploy click calls this method before every open.
        presenter.loadGridData();
        deployGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used directly as the pager index, so the grid items must be
                // in the same order as the pager pages.
                switchToPage(position);
                //隐藏悬浮按钮区域
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    private void openSearch() {
        // The panel is closed before the search screen starts, so it is not left open when the
        // user comes back.
        toggleDeployPanel(false);
        Intent intent = new Intent(activity, GoodsSearchActivity.class);
        activity.startActivity(intent);
    }

    public static IndexTodayNewsFragment newInstance(String title) {
        Bundle args = new Bundle();
        // The title is stored under the key "tag" in the fragment arguments.
        args.putString("tag", title);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 使得二级下拉弹窗显示或隐藏同时触发中间旋转按钮的伴随转动
     *
     * @param show 控制显示和隐藏
     */
    private static void toggleDeployPanel(boolean show) {
        if (show) {
            // reset() needs rotateAnimation to be non-null, and the deploy click loads it before
            // it calls this with true.
            rotateAnimation.reset();
            rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            deployImage.startAnimation(rotateAnimation);//旋转+动画
            popLayout.setVisibility(View.VISIBLE);
            popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            deployGrid.startAnimation(popAnimation);//弹出框动画
            choseTypeText.setVisibility(View.VISIBLE);
            popState = 1;//下拉框指定为打开状态
        } else {
            // The close animation only runs while the panel is shown, so repeated close requests,
            // for example from back, search or grid taps, do nothing and leave popState as it is.
            if (popLayout.isShown()) {
                rotateAnimation.reset();
                rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                deployImage.startAnimation(rotateAnimation);//旋转+动画
                popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                deployGrid.startAnimation(popAnimation);//弹出框动画
                layoutDismissAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                // Hiding popLayout waits until the grid's dismiss animation ends so that the
                // animation can be seen, while the chosen-type text disappears as soon as the
                // animation starts.
                popAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        choseTypeText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        popCloseView.setClickable(true);
                        popLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                popState = 0;//下拉框指定为关闭状态
            }
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        //Tab标题容器
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // These calls use the static presenter, so setListeners must have run before initViews.
        presenter.loadTabData();
        presenter.loadFloatButton();
        presenter.initData();
        linearTitleTodaySearch.setOnClickListener(this);
        //默认关闭下拉网格
        popState = 0;
        //点击关闭
        popCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeployPanel(false);
            }
        });
        //点击打开或收起
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh 0–180 rotation is set on the icon before each toggle, and
                // toggleDeployPanel then resets it and loads the animation it actually starts.
                rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                deployImage.setAnimation(rotateAnimation);
                if (popState == 0) {
                    initGridClick();//每次打开前初始化网格点击事件
                    toggleDeployPanel(true);
                } else if (popState == 1) {
                    //收起下拉框，并取消ViewPager的可聚焦状态
                    toggleDeployPanel(false);
                    viewPagerTodayNew.setFocusable(false);
                }
            }
        });
    }

    @Override
    public void setListeners() {
        // The presenter gets this fragment as its TabViews, and the getters below give it the
        // pager, tab layout, grid, title views and error area.
        presenter = new TodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills the @Bind fields from the returned root view, while the panel and float
        // views were already looked up by hand in inflateLayout.
        ButterKnife.bind(this, view);
        AppLog.d("Frag_status------->", "onCreateView");
        return view;
    }

    @Override
    public LinearLayout getContainerLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public TextView getTitleView() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public ImageView getImageView() {
        return imageTitleTodayLogo;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These views are found by hand instead of with @Bind and kept in static fields, so the
        // static methods can reach them without a fragment instance.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        popLayout = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        deployImage = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        deployGrid = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        choseTypeText = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);
        floatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        titleTodayNewLayout = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        cutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls only the @Bind fields; the static views and the presenter stay as they
        // are.
        ButterKnife.unbind(this);
        AppLog.d("Frag_status------->", "onDestroyView");
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPagerTodayNew;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public GridView getGridView() {
        return deployGrid;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onClick(View v) {
        // Only the search container is registered with this listener, so every other id falls
        // through to default.
        switch (v.getId()) {
            case R.id.linear_title_today_search:
                openSearch();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.d("Frag_status------->", "onResume");
    }
}
