/*
 * Switches a bar's visibility by whether a URL is one of two cart page addresses: a match hides
 * the bar, and any other URL shows it with the back-to-cart text.
 */
package com.dorvelor.shoppingguide.util;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app660269.R;

import im.delight.android.webview.AdvancedWebView;

/**
 * 购物车网页：离开购物车时显示“返回购物车”，在购物车上时隐藏
 */
public class WebPageHelper {

    public static void checkPage(Activity activity, String url, AdvancedWebView webView, LinearLayout layout, TextView tvFix) {
        // This is a substring match, so the cart addresses still count with any scheme or query
        // string around them.
        if (url.contains("h5.m.taobao.com/mlapp/cart.html")
                || url.contains("h5.m.taobao.com/awp/base/cart.html")) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            tvFix.setText(activity.getString(R.string.back_to_cart));
        }
    }
}
