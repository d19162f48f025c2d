package com.dorvelor.shoppingguide.util.picload;

import com.dorvelor.shoppingguide.util.AppLog;

public class ImageUrlHelper {

    /*
     * 图片url缺少协议头时补上 http
     */
    public static String normalizeUrl(String url, int defaultResId) {
        AppLog.print("image_url--->" + url);
        String tempUrl = url;
        boolean flag = !(tempUrl.startsWith("http://") || tempUrl.startsWith("https://"));

        if (flag) {
            if (tempUrl.startsWith("//")) {
                tempUrl = "http:" + tempUrl;
            } else {
                tempUrl = "http://" + tempUrl;
            }
            AppLog.print("image_url--->" + tempUrl);
        }
        return tempUrl;
    }
}
