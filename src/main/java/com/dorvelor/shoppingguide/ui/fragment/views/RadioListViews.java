package com.dorvelor.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvelor.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * A grid list with a RadioGroup and a divider view. Unlike RadioGoodsViews, it also exposes the
 * order bar that holds the RadioGroup.
 */
public interface RadioListViews {

    Activity getHostActivity();

    RelativeLayout getFloatBtnLayout();

    View getDividerView(); // 分割线

    LinearLayout getFloatBtnNumLayout();

    BetterRecyclerView getRecyclerView();

    GridLayoutManager getLayoutManager();

    SwipeToLoadLayout getSwipeLayout();

    RadioGroup getRadioGroup();

    LinearLayout getLoadingLayout();

    LinearLayout getOrderLayout();

    Button getErrorReloadButton();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatToTopLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    String getTagName(); // tag

}
