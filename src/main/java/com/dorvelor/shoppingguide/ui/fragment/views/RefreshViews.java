/*
 * Contract for a refreshable grid screen that exposes its host activity, its swipe layout, a plain
 * RecyclerView with a GridLayoutManager, a divider, its error-reload layout, and the floating
 * button's counters and back-to-top layout.
 */
package com.dorvelor.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RefreshViews {
    Activity getHostActivity();

    RelativeLayout getFloatBtnLayout();

    SwipeToLoadLayout getSwipeLayout();

    RecyclerView getRecyclerView();

    GridLayoutManager getLayoutManager();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    View getDividerView(); // 分割线

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatBtnNumLayout();

    /**
     * This is the only member that returns nothing and is not a getter; its effect is left
     * entirely to the implementer.
     */
    void refresh();
}
