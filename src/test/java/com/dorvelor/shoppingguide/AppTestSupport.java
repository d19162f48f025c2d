/*
 * Base class for Robolectric tests of the app. Before each test it starts GoodsServer on the port
 * taken from api_base_url, so HttpHelper's requests reach it, and after each test it stops that
 * server. Static helpers start IndexActivity, advance the paused main looper so posted and delayed
 * work runs, poll a condition while doing so, find a visible fragment anywhere in the fragment
 * tree, and read texts from lists and the tab row.
 */
package com.dorvelor.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app660269.R;
import com.dorvelor.shoppingguide.ui.activity.IndexActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.server.GoodsServer;

/** Runs the goods API stand-in on the port of the setting api_base_url, and helpers to drive the app. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh server, so a test may stop it to force errors; a test that
        // restarts it must store the new one in server so stopServer shuts it down.
        server = GoodsServer.start(port());
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    protected static int port() {
        // The port is parsed from the same string resource HttpHelper uses as its base URL, so
        // both sides agree; a URL without an explicit port gives -1.
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
    }

    protected static IndexActivity startApp() throws Exception {
        // setup() runs create, start and resume, and idle(300) then runs the main-thread tasks due
        // in the first 300 ms.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        idle(300);
        return activity;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // The deadline uses wall-clock time because the server and HttpHelper threads run in real
        // time. Each pass sleeps 10 ms to give those threads time, then advances the looper 20 ms
        // so their posted callbacks are delivered.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(10);
            idle(20);
        }
    }

    protected static void idle(long millis) {
        // Robolectric's paused main looper runs only what this call advances, meaning tasks due
        // within millis of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Searches the whole tree, including child fragment managers, and returns the first
        // visible instance of type, or null when none is visible.
        for (Fragment f : all(activity.getSupportFragmentManager().getFragments())) {
            if (type.isInstance(f) && f.isVisible()) {
                return (T) f;
            }
        }
        return null;
    }

    /**
     * Depth-first: each fragment is followed by all of its descendants.
     */
    private static List<Fragment> all(List<Fragment> fragments) {
        List<Fragment> result = new ArrayList<>();
        for (Fragment f : fragments) {
            result.add(f);
            result.addAll(all(f.getChildFragmentManager().getFragments()));
        }
        return result;
    }

    /** The texts of one view id in the list's laid-out items. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children that are currently laid out are read, so scrolled-off items are
            // missing, and each child must hold a TextView with this id.
            result.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return result;
    }

    /** The tab strip's row of tab views under root. */
    protected static ViewGroup strip(View root) {
        // Relies on the tab view keeping all tabs inside its first child, as CustomTabLayout does
        // with its single row.
        return (ViewGroup) ((ViewGroup) root.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
    }

    protected static boolean shown(View view) {
        // Checks only this view's own flag, unlike isShown, which also checks ancestors.
        return view.getVisibility() == View.VISIBLE;
    }
}
