package com.aspsine.swipetoloadlayout;

/**
 * Small stand-in for the outside library SwipeToLoadLayout (no registry serves it):
 * the listener that a pull to refresh calls.
 */
public interface OnRefreshListener {
    void onRefresh();
}
