/*
 * Drives IndexActivity's cart and personal tabs under Robolectric. The cart tests take the tab's
 * WebView and call its installed WebViewClient or WebChromeClient by hand to simulate page starts,
 * link taps, finished pages and progress, then check the loaded URLs, the reload box, started
 * intents and back-key handling. The personal tests check the version and cache-size texts, the
 * VIEW intent each row starts, cache clearing, the share chooser and the update check.
 */
package com.dorvelor.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.ui.activity.IndexActivity;
import com.dorvelor.shoppingguide.ui.fragment.index.IndexShopCarFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The cart and personal tabs. */
public class CartPersonalTest extends AppTestSupport {
    /**
     * The cart address, which is also one of the two URLs WebPageHelper treats as the cart.
     */
    static final String CART = "http://h5.m.taobao.com/mlapp/cart.html";

    IndexActivity activity;

    /**
     * Starts a fresh app, switches to the cart tab and lets 300 ms of looper time pass before
     * returning its WebView.
     */
    WebView openCart() throws Exception {
        activity = startApp();
        activity.findViewById(R.id.btn_index_shop_car).performClick();
        idle(300);
        return (WebView) activity.findViewById(R.id.webview_shop_car);
    }

    View openPersonal() throws Exception {
        activity = startApp();
        activity.findViewById(R.id.btn_index_personal).performClick();
        idle(100);
        return activity.findViewById(R.id.tv_personal_cache_size);
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cartPageLoadsTheCart() throws Exception {
        // getLastLoadedUrl records the most recent loadUrl call, so this checks that the cart
        // address was the last page loaded.
        assertEquals(CART, shadowOf(openCart()).getLastLoadedUrl());
    }

    @Test
    public void appLinkStartsOnlyOnceTheAppIsInstalled() throws Exception {
        WebView web = openCart();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A link with a non-http scheme that names an item.
        String link = "taobao://item.taobao.com/item.htm?id=1";
        // On the first call, with the package not installed, the client must still claim the link
        // by returning true and start nothing.
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        assertNull(shadowOf(activity).getNextStartedActivity());
        PackageInfo app = new PackageInfo();
        app.packageName = "com.taobao.taobao";
        // Registering the package in the shadow PackageManager makes the lookup succeed, so the
        // same link now starts a VIEW intent carrying the link.
        shadowOf(activity.getPackageManager()).installPackage(app);
        client.shouldOverrideUrlLoading(web, link);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(link), started.getData());
    }

    @Test
    public void pageOffTheCartShowsTheReloadBoxWhichLoadsTheCart() throws Exception {
        WebView web = openCart();
        View reload = activity.findViewById(R.id.linear_shop_car_top_load_base);
        // The page-start callback is called by hand, since the shadow WebView does not drive its
        // client; at the cart address the box stays hidden.
        shadowOf(web).getWebViewClient().onPageStarted(web, CART, null);
        assertFalse(shown(reload));
        // loadUrl comes first so the WebView's own state matches the page-start event that
        // follows.
        web.loadUrl("http://h5.m.taobao.com/item.html");
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://h5.m.taobao.com/item.html", null);
        assertTrue(shown(reload));
        assertEquals(activity.getString(R.string.back_to_cart), text(R.id.tv_fix));
        // Tapping the box must load the cart address again, which is checked through the last
        // loaded URL.
        reload.performClick();
        assertEquals(CART, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void backKeyStepsBackInTheWebHistoryAndPassesOnAtTheCart() throws Exception {
        WebView web = openCart();
        // The history is built by hand, with the cart first and then an item page reached through
        // the client, so the first back press has a page to return to.
        shadowOf(web).pushEntryToHistory(CART);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://h5.m.taobao.com/item.html");
        shadowOf(web).pushEntryToHistory("http://h5.m.taobao.com/item.html");
        // The first back press must call goBack exactly once and keep the activity open.
        IndexActivityTest.back(activity);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // After the cart reports finished, the next back press is passed on and finishes the
        // activity.
        shadowOf(web).getWebViewClient().onPageFinished(web, CART);
        IndexActivityTest.back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageEventsAfterTheCartViewIsGoneAreHarmless() throws Exception {
        WebView web = openCart();
        android.support.v4.app.Fragment cart = fragment(activity, IndexShopCarFragment.class);
        // Detaching the fragment destroys its view, but the WebView object and its clients are
        // still reachable through web.
        activity.getSupportFragmentManager().beginTransaction().detach(cart).commitNow();
        // The test passes as long as these late callbacks throw nothing; there are no assertions.
        shadowOf(web).getWebViewClient().onPageStarted(web, CART, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, CART);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
    }

    @Test
    public void personalPageShowsVersionAndCacheSize() throws Exception {
        openPersonal();
        assertEquals("1.0.0", text(R.id.tv_personal_version_name));
        // The size is shown either as whole kilobytes such as 12K or as megabytes with one decimal
        // such as 1.5M.
        assertTrue(text(R.id.tv_personal_cache_size).matches("\\d+K|\\d+\\.\\dM"));
    }

    @Test
    public void eachRowOpensItsPage() throws Exception {
        openPersonal();
        // The rows are listed in array order: the first four map to trade_page_urls, and the rest
        // map to personal_page_urls from index 0.
        int[] rows = {R.id.linear_to_mycar, R.id.linear_to_myorder, R.id.linear_to_logistics, R.id.linear_to_after_sale,
                R.id.linear_personal_foot, R.id.linear_personal_suggestion, R.id.linear_personal_service,
                R.id.linear_personal_about_us};
        String[] trade = activity.getResources().getStringArray(R.array.trade_page_urls);
        String[] personal = activity.getResources().getStringArray(R.array.personal_page_urls);
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // getNextStartedActivity consumes the intent, so each click is checked against only
            // its own intent.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            // For example, i = 5 (the suggestion row) expects personal[1].
            assertEquals(i < 4 ? trade[i] : personal[i - 4], started.getDataString());
        }
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        // The file is written before the app starts, so the first size shown already includes it.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "glide_image_cache");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, "picture"));
        // The file is 300 * 1024 bytes, so the size text must be a three-digit kilobyte value
        // starting with 3.
        out.write(new byte[300 * 1024]);
        out.close();
        openPersonal();
        assertTrue(text(R.id.tv_personal_cache_size).matches("3\\d\\dK"));
        activity.findViewById(R.id.linear_personal_clear_cache).performClick();
        // The text is polled so clearing may finish asynchronously; it must end at exactly 0K.
        waitFor("cache cleared", () -> text(R.id.tv_personal_cache_size).equals("0K"));
        assertFalse(new File(dir, "picture").exists());
        assertEquals(activity.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareStartsAChooserWithTheDownloadAddress() throws Exception {
        openPersonal();
        activity.findViewById(R.id.linear_personal_share).performClick();
        // peek leaves the intent in place so the next line can take it and inspect it.
        waitFor("chooser", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent in EXTRA_INTENT; the only check is that its text holds
        // an http address.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http"));
    }

    @Test
    public void checkUpdateOffersTheDownloadOnlyForAHigherVersion() throws Exception {
        openPersonal();
        activity.findViewById(R.id.linear_personal_update).performClick();
        // With the stock versionCode, the update check must start a VIEW intent for the download.
        waitFor("download", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        // Setting the installed versionCode to 2 in the shadow package info makes the second check
        // find the app up to date.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
        activity.findViewById(R.id.linear_personal_update).performClick();
        waitFor("up to date", () -> activity.getString(R.string.update_latest).equals(ShadowToast.getTextOfLatestToast()));
        // The first intent was consumed above, so null here means the second check started
        // nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
