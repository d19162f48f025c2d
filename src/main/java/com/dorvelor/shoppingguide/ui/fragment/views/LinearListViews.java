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
 * This has the same role as the grid list contract but uses a LinearLayoutManager. It adds middle,
 * extra and header layouts, and getTabCount returns an int.
 */
public interface LinearListViews {

    RelativeLayout getTopLayout();//顶层

    BetterRecyclerView getRecyclerView();

    LinearLayoutManager getLayoutManager();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getMiddleLayout();

    TextView getTitleView(); // 标题

    TextView getSubtitleView();

    LinearLayout getFooterLayout(); // footer

    Button getButton();

    LinearLayout getExtraLayout();

    LinearLayout getHeaderLayout();

    LinearLayout getCountLayout();

    Activity getHostActivity();

    int getTabCount();


}
