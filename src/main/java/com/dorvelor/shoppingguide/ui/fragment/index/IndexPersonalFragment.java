/*
 * Shows the personal page of the home screen and sends each tap on its entries to a
 * PersonalPresenter. onCreateView binds the view fields, and setListeners creates the presenter
 * with this fragment as its HeaderViews. initViews registers the fragment as the click listener of
 * eleven rows, marks it initialized and asks for data. The presenter reads back the cache-size and
 * version text views, the logo image, the version container and the host activity through the
 * HeaderViews getters.
 */
package com.dorvelor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.presenter.fragment.PersonalPresenterImpl;
import com.dorvelor.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.dorvelor.shoppingguide.ui.fragment.views.HeaderViews;
import com.dorvelor.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * 首页——我的
 */
public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, HeaderViews {
    /**
     * These fields are filled when onCreateView() binds the view and set back to null in onDestroyView(), so they can
     * only be used between those two calls.
     */
    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;

    private PersonalPresenter presenter;

    /**
     * Returns true for any key code other than KEYCODE_BACK.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    //定义方法并传入参数
    public static IndexPersonalFragment newInstance(String tag) {
        // Keeping the tag in the arguments Bundle means it is restored with the fragment when the
        // system re-creates it.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both flags must be true, so a call made before initViews has run is ignored. presenter must
     * already exist, and setListeners is the only place it is assigned. This class never clears
     * initialized, so every later call while visible asks the presenter to load again.
     */
    @Override
    protected void loadData() {
        //为fragment加载数据
        if (visible && initialized) {
            presenter.initData();
        }
    }

    @Override
    protected void initViews() {
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);
        // Setting the flag and then calling loadData makes the first load happen here if the
        // fragment is already visible; otherwise a later loadData call does it.
        initialized = true;
        loadData();
    }

    @Override
    public void setListeners() {
        // The presenter receives this fragment as its view. onClick and loadData both dereference
        // presenter, so they depend on this method having run first.
        presenter = new PersonalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding needs the view that super.onCreateView() returned, so it must come after that call. Any
        // missing id fails here.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);//绑定
        return view;
    }

    /**
     * These getters return the bound fields directly, so they yield null before onCreateView binds
     * and after onDestroyView unbinds.
     */
    @Override
    public TextView getCacheSizeText() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getVersionNameText() {
        return tvPersonalVersionName;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedinstance) {
        // Passing container with attachToRoot false applies its layout params without adding the
        // view to it.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public LinearLayout getContainerLayout() {
        return linearVersionName;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after super.onDestroyView(). After it, every bound field is null, so any later click or
        // presenter callback that reaches them sees null.
        ButterKnife.unbind(this);//解绑
    }

    @Override
    public ImageView getImageView() {
        return imagePersonalTopLogo;
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. The four order rows go to openTradePage and the next four go to
        // openPersonalPage, each with its own fixed code. Clear cache, share and update each have
        // their own presenter call. Any other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.linear_to_myorder:    //查看全部订单

                // Only the number passed differs between these four cases. What each number opens
                // is decided by the presenter.
                presenter.openTradePage(30002);

                break;
            case R.id.linear_to_mycar:      //购物车

                presenter.openTradePage(30001);

                break;
            case R.id.linear_to_logistics:  //物流详情

                presenter.openTradePage(30003);

                break;
            case R.id.linear_to_after_sale: //退换/售后

                presenter.openTradePage(30004);

                break;
            case R.id.linear_personal_foot: //我的足迹

                presenter.openPersonalPage(20005);

                break;
            case R.id.linear_personal_suggestion:   //意见建议

                presenter.openPersonalPage(20006);

                break;
            case R.id.linear_personal_service:      //联系客服

                presenter.openPersonalPage(20007);

                break;
            case R.id.linear_personal_about_us:     //关于我们

                presenter.openPersonalPage(20008);

                break;
            case R.id.linear_personal_clear_cache:  //清除缓存

                presenter.clearCache();

                break;
            case R.id.linear_personal_share:        //好友分享

                presenter.share();

                break;
            case R.id.linear_personal_update:       //版本更新

                presenter.checkUpdate();

                break;
            default:
                break;
        }
    }
}
