/*
 * Hosts a web cart page inside the home screen, with refresh and reload buttons, a progress bar
 * and a title that follows the page. inflateLayout stores the web view and title view in static
 * fields and triggers loadData, which posts a message so the Handler loads the cart address after
 * a short delay. initViews installs a WebViewClient and a WebChromeClient that drive progress and
 * title, and onDestroyView replaces them. The static loadingCart flag, set when opening the cart,
 * makes the static handleBackKey leave the back key to its caller instead of stepping back in page
 * history.
 */
package com.dorvelor.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.ui.fragment.base.BaseFragment;
import com.dorvelor.shoppingguide.util.AppInstallUtils;
import com.dorvelor.shoppingguide.util.AppLog;
import com.dorvelor.shoppingguide.util.WebPageHelper;

import im.delight.android.webview.AdvancedWebView;

/**
 * 首页——购物车
 */
public class IndexShopCarFragment extends BaseFragment implements View.OnClickListener, AdvancedWebView.Listener {

    @Bind(R.id.linear_shop_car_top_refresh)
    LinearLayout linearShopCarTopRefresh;
    @Bind(R.id.linear_shop_car_top_load_base)
    LinearLayout linearShopCarTopReload;
    @Bind(R.id.tv_fix)
    TextView tvFix;
    @Bind(R.id.progress_shop_car)
    ProgressBar progressShopCar;

    /**
     * These fields are static, so every instance shares them, and so does handleBackKey, which has
     * no instance. They hold the views of the layout inflated last.
     */
    private static AdvancedWebView webView;
    private static TextView titleView;
    private static String cartUrl = "http://h5.m.taobao.com/mlapp/cart.html";
    /**
     * True while the cart page itself is being opened. handleBackKey refuses to go back while it
     * is set and clears it on any call it does not consume.
     */
    private static boolean loadingCart = false;

    /**
     * Built with no Looper argument, so it uses the looper of the thread that constructs the
     * fragment. Message 0 loads the cart; message 1 is handled with no action.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                loadCartUrl();
            } else if (msg.what == 1) {

            }
        }
    };

    /**
     * Steps back one page only when history exists, so an empty history leaves the page as it is.
     */
    private static void goBackWebView() {
        AppLog.print("true---->?", String.valueOf(loadingCart));
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    private void loadCartUrl() {
        if (cartUrl != null && !"".equals(cartUrl)) {
            if (cartUrl.startsWith("http://") || cartUrl.startsWith("https://")) {
                webView.loadUrl(cartUrl);
            } else if (cartUrl.startsWith("www.") || cartUrl.startsWith("m.") || cartUrl.startsWith("h5.")) {
                cartUrl = "http://" + cartUrl;
                webView.loadUrl(cartUrl);
            } else {
                webView.loadUrl(cartUrl);
            }

        }
    }

    /**
     * Example: a back key with two pages of history and loadingCart false steps back, shows that
     * page's title and returns true. A back key while loadingCart is true, a back key with no
     * history, or any other key returns false and clears the flag, so the next back press can step
     * back.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean isSuccessKey = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() && !loadingCart) {
            goBackWebView();
            titleView.setText(webView.getTitle());
            isSuccessKey = true;
        } else {
            loadingCart = false;
        }
        return isSuccessKey;
    }

    /**
     * Only the two schemes checked here can give true, each only when its matching package is
     * installed. Every other scheme gives false.
     */
    private boolean canOpenScheme(String scheme) {
        if (scheme.equals("tmall")) {
            if (AppInstallUtils.isInstalled("com.tmall.wireless")) return true;
            else return false;
        } else if (scheme.equals("taobao")) {
            if (AppInstallUtils.isInstalled("com.taobao.taobao")) return true;
            else return false;
        } else {
            return false;
        }
    }


    @Override
    protected void loadData() {
        //为fragment加载数据(仅加载一次)
        if (visible && initialized) {
            // Clearing initialized makes this a one-time load: later calls do nothing until
            // inflateLayout sets the flag again. The load itself is posted as message 0 with a 100
            // ms delay rather than run here.
            initialized = false;
            AppLog.print("Title", webView.getTitle() + "");

            handler.sendEmptyMessageDelayed(0, 100);
        }
    }

    @Override
    protected void initViews() {
        linearShopCarTopRefresh.setOnClickListener(this);
        linearShopCarTopReload.setOnClickListener(this);

        // All the Listener methods this registers are empty in this class.
        webView.setListener(getActivity(), this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String nowUrl = view.getUrl();
                // Reaching any of the cart addresses wipes the history, so back navigation cannot
                // leave the cart for pages opened before it.
                if (nowUrl.contains("http://h5.m.taobao.com/mlapp/cart.html")
                        || nowUrl.contains("h5.m.taobao.com/awp/base/cart.html")
                        || nowUrl.contains("h5.m.taobao.com/mlapp/cart.html")
                        ) {
                    view.clearHistory();
                }
                progressShopCar.setVisibility(View.GONE);
                titleView.setText(view.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressShopCar.setVisibility(View.VISIBLE);

                // Passes the new URL, the web view, the reload layout and tvFix to WebPageHelper
                // on every page start.
                WebPageHelper.checkPage(getActivity(), url, webView, linearShopCarTopReload, tvFix);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Navigating to the base cart path marks a cart load, which blocks back navigation
                // in handleBackKey. Any other URL clears the mark.
                if (url.contains("h5.m.taobao.com/awp/base/cart.html")) {
                    loadingCart = true;
                } else {
                    loadingCart = false;
                }
                AppLog.print("url---->?", url + "");
                // http and https links are loaded into this same view.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                }

                // 非网页链接只交给已安装的天猫或淘宝客户端打开
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (canOpenScheme(intent.getScheme())) {
                    startActivity(intent);
                }
                // Returning true for every non-web link keeps the WebView from loading it, whether
                // or not an app was started.
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressShopCar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText(title);
            }
        });
    }

    @Override
    public void setListeners() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);//绑定
        return view;
    }

    /**
     * These AdvancedWebView.Listener callbacks do nothing here. Page start, finish, progress and
     * title are handled by the clients set in initViews.
     */
    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedinstance) {
        // The title and web view are looked up here into the static fields rather than bound, so
        // handleBackKey can reach them without an instance.
        rootView = inflater.inflate(R.layout.fragment_index_shop_car, container, false);
        titleView = (TextView) rootView.findViewById(R.id.tv_shop_car_top_title);
        webView = (AdvancedWebView) rootView.findViewById(R.id.webview_shop_car);

        // Setting initialized here, not in initViews, means the first load is requested as soon as
        // the layout exists, provided the fragment is visible.
        initialized = true;
        loadData();
    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);//解绑
        // The static web view outlives this view, so its page callbacks must not reach the unbound views.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_shop_car_top_refresh:
                // Reloads whatever page is current, which need not be the cart.
                webView.reload();
                break;
            case R.id.linear_shop_car_top_load_base:
                // Marks a cart load so back cannot step away, then loads the cart address and
                // clears history. onPageFinished clears history again once a cart address finishes
                // loading.
                loadingCart = true;
                loadCartUrl();
                webView.clearHistory();
                break;
            default:
                break;
        }
    }
}
