/*
 * A plain holder for one tab title, which CustomTabLayout reads as the tab text.
 */
package com.dorvelor.shoppingguide.ui.widget.tablayout;

public class TabItem {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
