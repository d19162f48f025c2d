/*
 * Contract for a goods grid with a RadioGroup. An implementer hands out its host activity, the
 * recycler view with its GridLayoutManager, the swipe-to-load layout, the loading and error-reload
 * views, the floating button with its current and total counters and back-to-top layout, and its
 * tag name. Every member is a getter.
 */
package com.dorvelor.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvelor.shoppingguide.ui.widget.BetterRecyclerView;

public interface RadioGoodsViews {

    Activity getHostActivity();

    RelativeLayout getFloatBtnLayout();

    BetterRecyclerView getRecyclerView();

    GridLayoutManager getLayoutManager();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getFloatBtnNumLayout();

    RadioGroup getRadioGroup();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatToTopLayout();

    String getTagName(); // tag

}
