/*
 * Reports whether a package is installed by asking the application context's PackageManager for
 * its info: getting the info gives true, and NameNotFoundException gives false.
 */
package com.dorvelor.shoppingguide.util;

import android.content.pm.PackageManager;

import com.dorvelor.shoppingguide.ShoppingGuideApplication;

/**
 * 判断某个应用是否已安装
 */
public class AppInstallUtils {

    public static boolean isInstalled(String packageName) {
        try {
            ShoppingGuideApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
