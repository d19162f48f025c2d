package com.dorvelor.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvelor.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * This has the same role as the grid list contract but uses a LinearLayoutManager. It adds an
 * empty layout, and getTypeTag returns an int.
 */
public interface LinearListViews {

    RelativeLayout getFloatBtnLayout();

    BetterRecyclerView getRecyclerView();

    LinearLayoutManager getLayoutManager();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getEmptyLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    LinearLayout getFloatBtnNumLayout();

    LinearLayout getFloatToTopLayout();

    Activity getHostActivity();

    int getTypeTag();


}
