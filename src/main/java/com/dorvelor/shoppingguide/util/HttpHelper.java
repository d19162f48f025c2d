/*
 * Each get starts its own thread, which reads the whole body, parses it as one JSON object and
 * logs the outcome. The shared main-looper Handler then calls exactly one of onSuccess or
 * onFailure, so callbacks may touch views. There is no queue, retry or cancellation between calls.
 */
package com.dorvelor.shoppingguide.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app660269.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GET of the app's API (base URL: the setting api_base_url) on a background thread; the answer
 * reaches the callback on the main thread.
 */
public class HttpHelper {

    public interface Callback {
        void onSuccess(JSONObject json);

        void onFailure(String message);
    }

    /**
     * Because this Handler is bound to the main looper, runnables posted from worker threads run
     * on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void get(Context context, String path, final Callback callback) {
        // The base URL and path are joined by plain concatenation, so path must supply any
        // separator the base URL lacks.
        final String url = context.getString(R.string.api_base_url) + path;
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject json = null;
                String error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // The limits are 5 s to connect and 10 s between reads; a timeout throws, is
                    // caught below and becomes the failure message.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(10000);
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        // Any code other than 200, including other 2xx codes, becomes a message
                        // such as "HTTP 404", and the body is not read.
                        error = "HTTP " + connection.getResponseCode();
                    } else {
                        InputStream in = connection.getInputStream();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        // read returns -1 at the end of the stream, and the loop stops at any
                        // value below 1.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                        in.close();
                        // The body is decoded as UTF-8; a body that is not a JSON object makes
                        // JSONObject throw, and this is reported as a failure.
                        json = new JSONObject(out.toString("UTF-8"));
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    // String.valueOf gives the exception's class name followed by its message.
                    error = String.valueOf(e);
                }
                AppLog.print("http", url + " -> " + (error == null ? "ok" : error));
                // These are copied into final locals because the anonymous Runnable can capture
                // only final variables, and json and error are reassigned above.
                final JSONObject result = json;
                final String message = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A non-null result means success; otherwise message is set, because every
                        // path that leaves json null assigns error.
                        if (result != null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure(message);
                        }
                    }
                });
            }
        }).start();
    }
}
