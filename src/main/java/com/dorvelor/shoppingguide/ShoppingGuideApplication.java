package com.dorvelor.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * Holds the app's context for static helpers such as AppInstallUtils.
 */
public class ShoppingGuideApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
