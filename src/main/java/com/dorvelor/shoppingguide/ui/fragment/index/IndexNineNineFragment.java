/*
 * Builds the nine-nine page of the index: a tab strip over a ViewPager holding two
 * NineNineListFragment pages titled from the nine_nine_tab_name string array. During
 * BaseFragment.onCreateView, inflateLayout creates the root and stores the floating-button views
 * in static fields, then the views are bound. initViews then adds the indicator layout into tab,
 * builds the adapter on the child fragment manager, and links the tab strip to the pager. Other
 * classes reach the floating-button views through the static getters.
 */
package com.dorvelor.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.adapter.BaseFragmentAdapter;
import com.dorvelor.shoppingguide.ui.fragment.NineNineListFragment;
import com.dorvelor.shoppingguide.ui.fragment.base.BaseFragment;
import com.dorvelor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dorvelor.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {


    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;

    private BaseFragmentAdapter pagerAdapter;

    @Bind(R.id.linear_tab)
    LinearLayout linearTab;

    /** 悬浮按钮显示数量 */
    private static TextView numCurrentText;
    /**
     * These static views are shared by every instance. Each inflateLayout overwrites them with the
     * newest root's views, and onDestroyView does not clear them, because ButterKnife.unbind only
     * touches the four bound fields.
     */
    private static TextView numTotalText;

    /** 显示总商品个数 */
    private static LinearLayout numLayout;
    /** 回到顶部按钮 */
    private static LinearLayout toTopLayout;

    private static RelativeLayout floatBtnLayout;
    private CustomTabLayout tabLayout;

    private List<TabItem> tabItems = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    private String[] tabNames;

   /**
    * Each getter returns null until an instance has inflated its layout; after that it returns the
    * view from the most recently inflated instance.
    */
   public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static TextView getNumCurrentText() {
        return numCurrentText;
    }

    public static TextView getNumTotalText() {
        return numTotalText;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    public static LinearLayout getNumLayout() {
        return numLayout;
    }

    /**
     * The tag name is stored in the arguments under the key "tag", and the framework keeps the
     * arguments when it recreates the fragment.
     */
    public static IndexNineNineFragment newInstance(String tagName) {
        Bundle args = new Bundle();
        args.putString("tag", tagName);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

        // The indicator layout uses tab as its parent only for layout params and is then added by
        // hand. tab is a new view on each view creation, so it holds one indicator at a time.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false));
        // Searching inside tab finds the CustomTabLayout from the indicator that was just added.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        // The array must hold at least two names: the first two name the two pages, and every name
        // in it becomes a page title and a tab item below.
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);

        // The pages are made once. When the view is made again, the same child fragments come back.
        if (fragments.isEmpty()) {
            fragments.add(NineNineListFragment.newInstance(tabNames[0]));

            fragments.add(NineNineListFragment.newInstance(tabNames[1]));
        }

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity. Each view creation builds a new adapter, but it receives the same fragments
        // list.
        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), activity);
        List<String> tabNameList = Arrays.asList(tabNames);
        pagerAdapter.setPages(tabNameList, fragments);

        viewpager.setAdapter(pagerAdapter);

        /** tab indicator*/
        tabItems.clear();
        // One TabItem is made per name, in array order. Clearing the list first keeps a repeated
        // initViews from doubling it.
        for (String tabName : tabNameList) {
            TabItem tabItem = new TabItem();
            tabItem.setTitle(tabName);
            tabItems.add(tabItem);
        }

        // This runs after viewpager.setAdapter, so the pager already holds its pages when the
        // strip is linked to it.
        tabLayout.setViewPager(viewpager, tabItems);

        // A limit of 2 keeps up to two pages on each side of the current one alive, so with two
        // pages both stay created while the user swipes.
        viewpager.setOffscreenPageLimit(2);

    }

    @Override
    public void setListeners() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is not attached here; the fragment manager adds the returned root to
        // container.
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);

        // These lookups use findViewById on the new root before ButterKnife runs, so a missing id
        // leaves the static field null instead of throwing.
        numCurrentText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        numTotalText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        numLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
    }


}
