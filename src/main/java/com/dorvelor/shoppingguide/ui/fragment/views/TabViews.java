/*
 * Contract for a screen built around tabs that exposes its host activity, a BaseFragment, a
 * container and title, an image, a GridView, a HackyViewPager with its CustomTabLayout, and an
 * error-reload layout. Every member is a getter, so callers only read views the implementer owns.
 */
package com.dorvelor.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvelor.shoppingguide.ui.fragment.base.BaseFragment;
import com.dorvelor.shoppingguide.ui.widget.HackyViewPager;
import com.dorvelor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface TabViews {

    Activity getHostActivity();

    BaseFragment getFragment();

    LinearLayout getContainerLayout();

    TextView getTitleView();

    ImageView getImageView();

    GridView getGridView();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

}
