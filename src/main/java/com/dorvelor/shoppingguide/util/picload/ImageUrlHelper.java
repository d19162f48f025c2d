/*
 * Adds an http scheme to image URLs that lack one, and logs the URL before and after the change.
 */
package com.dorvelor.shoppingguide.util.picload;

import com.dorvelor.shoppingguide.util.AppLog;

public class ImageUrlHelper {

    /*
     * 图片url缺少协议头时补上 http
     */
    public static String normalizeUrl(String url, int defaultResId) {
        AppLog.print("image_url--->" + url);

        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            if (url.startsWith("//")) {
                url = "http:" + url;
            } else {
                url = "http://" + url;
            }
            AppLog.print("image_url--->" + url);
        }
        return url;
    }
}
