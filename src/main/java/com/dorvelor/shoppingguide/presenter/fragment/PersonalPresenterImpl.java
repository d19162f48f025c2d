/*
 * Drives the personal tab: it shows cache size and version name, opens configured web pages for
 * trade and personal entry codes, clears caches, shares the app and checks for updates. Views and
 * the host Activity come from HeaderViews. share and checkUpdate both fetch the "config" endpoint
 * through HttpHelper and act on its download, version_code and version_name fields. clearCache
 * empties Glide's memory cache on the calling thread, deletes disk caches on a worker thread, then
 * returns to the UI thread to refresh the size label.
 */
package com.dorvelor.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.dorvelor.shoppingguide.ui.fragment.views.HeaderViews;
import com.dorvelor.shoppingguide.util.HttpHelper;

import org.json.JSONObject;

import java.io.File;
import java.util.Locale;

public class PersonalPresenterImpl implements PersonalPresenter {
    private HeaderViews views;
    private Activity context;

    public PersonalPresenterImpl(HeaderViews views) {
        this.views = views;
        this.context = views.getHostActivity();
    }

    @Override
    public void initData() {
        views.getCacheSizeText().setText(cacheSize());
        views.getVersionNameText().setText(packageInfo().versionName);
    }

    @Override
    public void openTradePage(int code) {
        // Trade codes start at 30001: code 30001 maps to index 0 of trade_page_urls and 30003 to
        // index 2.
        openPage(R.array.trade_page_urls, code - 30001);
    }

    @Override
    public void openPersonalPage(int code) {
        // Personal codes start at 20005, so 20005 opens the first entry of personal_page_urls and
        // 20007 the third.
        openPage(R.array.personal_page_urls, code - 20005);
    }

    @Override
    public void clearCache() {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // the two calls sit on opposite sides of the thread start.
        Glide.get(context).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
                // Deletes the contents of each cache directory but leaves the directories
                // themselves in place.
                for (File dir : cacheDirs()) {
                    File[] files = dir.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            delete(file);
                        }
                    }
                }
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (views.getCacheSizeText() != null) {    //界面已销毁时不再更新
                            views.getCacheSizeText().setText(cacheSize());
                        }
                        Toast.makeText(context, R.string.cache_cleared, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    @Override
    public void share() {
        final String appName = context.getString(R.string.app_name);
        HttpHelper.get(context, "config", new HttpHelper.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                startShare(context.getString(R.string.share_text, appName, json.optString("download")));
            }

            @Override
            public void onFailure(String message) {
                startShare(appName);    //取不到下载地址时只分享应用名
            }
        });
    }

    @Override
    public void checkUpdate() {
        HttpHelper.get(context, "config", new HttpHelper.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                // The download page opens only when the server's version_code exceeds the
                // installed one; a missing version_code reads as 0, so it is treated as up to date
                // whenever the installed version code is positive.
                if (json.optInt("version_code") > packageInfo().versionCode) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(json.optString("download"))));
                    Toast.makeText(context, context.getString(R.string.update_available,
                            json.optString("version_name")), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, R.string.update_latest, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(context, R.string.update_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //按代码顺序取地址，未知代码不打开
    private void openPage(int arrayId, int index) {
        String[] urls = context.getResources().getStringArray(arrayId);
        // Indices outside the array, from codes below the base or past the last URL, are ignored.
        if (index >= 0 && index < urls.length) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls[index])));
        }
    }

    private void startShare(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_title)));
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to an empty PackageInfo, whose versionName is null and versionCode 0.
            return new PackageInfo();
        }
    }

    //内部缓存目录（含 glide_image_cache）和外部缓存目录
    private File[] cacheDirs() {
        File external = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so only the
        // internal cache dir is counted and cleared then.
        return external == null ? new File[]{context.getCacheDir()}
                : new File[]{context.getCacheDir(), external};
    }

    //不足 1024K 显示整数 K，否则显示一位小数 M
    private String cacheSize() {
        long bytes = 0;
        for (File dir : cacheDirs()) {
            bytes += size(dir);
        }
        // Example: 512000 bytes shows "500K" and 3145728 bytes shows "3.0M"; integer division
        // truncates, so 1023 bytes shows "0K".
        return bytes < 1024 * 1024 ? bytes / 1024 + "K"
                : String.format(Locale.US, "%.1fM", bytes / 1024f / 1024f);
    }

    /**
     * listFiles returns null for a plain file, which ends the recursion with that file's length;
     * directories add up their children.
     */
    private static long size(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long sum = 0;
        for (File child : files) {
            sum += size(child);
        }
        return sum;
    }

    /**
     * Children are deleted before the entry itself because File.delete does not remove a non-empty
     * directory.
     */
    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }
}
