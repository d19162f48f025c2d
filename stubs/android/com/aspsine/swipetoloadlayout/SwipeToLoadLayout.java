package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Small stand-in for the outside library SwipeToLoadLayout (no registry serves it): a pull down
 * on its list (its first child) while the list is at its top starts refreshing and calls the
 * OnRefreshListener; setRefreshing(false) ends it.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private OnRefreshListener listener;
    private boolean refreshing;
    private float startY;
    private int touchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (start && listener != null) {
            listener.onRefresh();
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View target = getChildAt(0);
            return !refreshing && ev.getY() - startY > touchSlop
                    && (target == null || !target.canScrollVertically(-1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // the list did not take the touch: follow it here
                startY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float pull = ev.getY() - startY;
                if (!refreshing && pull >= 64 * getResources().getDisplayMetrics().density) {
                    setRefreshing(true);
                }
                return true;
            default:
                return true;
        }
    }
}
