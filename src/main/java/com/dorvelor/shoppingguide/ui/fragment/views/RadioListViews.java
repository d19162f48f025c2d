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
 * A grid list with a RadioGroup and a divider view. Unlike RadioGoodsViews, its middle layout is a
 * LinearLayout, and it also exposes an extra layout.
 */
public interface RadioListViews {

    Activity getHostActivity();

    RelativeLayout getTopLayout();//顶层

    View getDividerView(); // 分割线

    LinearLayout getMiddleLayout();

    BetterRecyclerView getRecyclerView();

    GridLayoutManager getLayoutManager();

    SwipeToLoadLayout getSwipeLayout();

    RadioGroup getRadioGroup();

    LinearLayout getExtraLayout();

    LinearLayout getFooterLayout();

    Button getButton();

    LinearLayout getBottomLayout(); // 底层

    LinearLayout getCountLayout(); // count

    TextView getTitleView(); // 标题

    TextView getSubtitleView(); // 副标题

    String getTagName(); // tag

}
