/*
 * Contract that a goods-grid screen implements so shared code can reach its host activity, its
 * recycler view and the GridLayoutManager behind it, the swipe-to-load layout, its tag name, and
 * the title, count, bottom and footer pieces around the list. Every member is a getter, so the
 * implementer decides which instances are returned.
 */
package com.dorvelor.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvelor.shoppingguide.ui.widget.BetterRecyclerView;

public interface GoodsListViews
{
    Activity getHostActivity();

    RelativeLayout getTopLayout(); // 顶层

    BetterRecyclerView getRecyclerView();

    GridLayoutManager getLayoutManager();

    SwipeToLoadLayout getSwipeLayout();

    String getTagName();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getCountLayout();

    LinearLayout getBottomLayout();

    LinearLayout getFooterLayout();

    Button getButton();


}
