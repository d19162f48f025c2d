/*
 * Sets item margins from a dp value and picks a two-column or one-column pattern from the type
 * code; any other type code leaves outRect untouched.
 */
package com.dorvelor.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间距：10001、10003、10006 为两列网格，10010 为单列；space 单位为 dp
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int type;
    private int space;

    public SpaceItemDecoration(int type, int space) {
        this.type = type;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converts dp to px, rounded to the nearest pixel: 8 dp at density 1.5 gives 12 + 0.5 =
        // 12.5, which truncates to 12 px.
        int px = (int) (space * parent.getContext().getResources().getDisplayMetrics().density + 0.5f);
        int position = parent.getChildAdapterPosition(view);
        if (type == 10001 || type == 10003 || type == 10006) {
            // 两列网格
            if (position % 2 == 0) {
                // Even positions are the left column and take a full outer margin with half a
                // margin toward their neighbour; with px 8, the left item gets 8/4 and the right
                // item 4/8, leaving 8 px between them.
                outRect.left = px;
                outRect.right = px / 2;
            } else {
                outRect.left = px / 2;
                outRect.right = px;
            }
            // Only the first row gets a top margin while every item gets a bottom one, so rows are
            // spaced by px.
            outRect.top = (position == 0 || position == 1) ? px : 0;
            outRect.bottom = px;
        } else if (type == 10010) {
            // 单列
            outRect.left = px;
            outRect.right = px;
            // Only the first item gets a top margin, so items are px apart through their bottom
            // margins.
            outRect.top = position == 0 ? px : 0;
            outRect.bottom = px;
        }
    }
}
