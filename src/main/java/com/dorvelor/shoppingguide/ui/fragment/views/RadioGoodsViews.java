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

/**
 * A grid goods list with a title layout and a RadioGroup. getTagName supplies the tag string, as
 * the other list contracts do.
 */
public interface RadioGoodsViews {

    Activity getHostActivity();

    RelativeLayout getTopLayout();//顶层

    BetterRecyclerView getRecyclerView();

    GridLayoutManager getLayoutManager();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getTitleLayout();

    RadioGroup getRadioGroup();

    TextView getTitleView(); // 标题

    TextView getSubtitleView(); // 副标题

    LinearLayout getFooterLayout(); // footer

    Button getButton();

    LinearLayout getBottomLayout(); // 底层

    LinearLayout getCountLayout(); // count

    String getTagName(); // tag

}
