/*
 * Moves the view with the finger: DOWN records the raw screen position, and each MOVE shifts the
 * view by the change since the last event and then stores the new position.
 */
package com.dorvelor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 可随手指拖动的悬浮框
 */
public class DragFloatView extends FrameLayout {

    private float lastX;
    private float lastY;

    public DragFloatView(Context context) {
        super(context);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because they don't shift as the view moves under
                // the finger.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a last x of 100 and a raw x of 130 move the view 30 px right.
                setX(getX() + event.getRawX() - lastX);
                setY(getY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            default:
                break;
        }
        // Returning true for every action consumes the gesture, which is what makes the later MOVE
        // events reach this view.
        return true;
    }
}
