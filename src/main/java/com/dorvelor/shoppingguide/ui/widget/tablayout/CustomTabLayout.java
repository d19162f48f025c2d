/*
 * Builds a horizontally scrolling strip of text tabs tied to a ViewPager. setViewPager fills one
 * LinearLayout row with a TextView for each TabItem, and clicking a tab sets the pager's page. The
 * page listener calls selectTab whenever the pager selects a page, so the highlight follows both
 * clicks and swipes. selectTab marks the matching tab selected and red and every other tab dark
 * grey.
 */
package com.dorvelor.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 横向滚动的标签栏：每个 TabItem 一个标签，点击切换页面，当前页的标签被选中
 */
public class CustomTabLayout extends HorizontalScrollView {

    private LinearLayout container;
    /**
     * A single listener instance is kept in a field so setViewPager can remove it before adding it
     * again.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // HorizontalScrollView takes a single child, so every tab goes into this one row.
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }

    public void setViewPager(final ViewPager pager, List<TabItem> items) {
        container.removeAllViews();
        // This is 12 dp of horizontal padding in pixels, for example 36 px at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            // The index is copied into a final local so each click listener keeps its own tab
            // index.
            final int index = i;
            TextView tabView = new TextView(getContext());
            tabView.setText(items.get(i).getTitle());
            tabView.setGravity(Gravity.CENTER);
            tabView.setPadding(padding, 0, padding, 0);
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            container.addView(tabView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // 重新设置时（首页重新加载）不再叠加监听
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        // The current page is highlighted at once, because onPageSelected only fires on later page
        // changes.
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        // The loop compares positions against the row's children, so a position outside the range
        // leaves no tab selected.
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tabView = (TextView) container.getChildAt(i);
            tabView.setSelected(i == position);
            tabView.setTextColor(i == position ? Color.RED : Color.DKGRAY);
        }
    }
}
