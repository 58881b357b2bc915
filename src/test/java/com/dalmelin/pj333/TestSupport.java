package com.dalmelin.pj333;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelin.pj333.net.CacheUtils;
import com.dalmelin.pj333.net.InterfaceManager.LoginInterface;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * What the tests share: the backend stand-in on this machine (the manifest's BACKEND_URL), and
 * waiting for work the app hands to background threads and the main looper.
 */
public final class TestSupport {
    /**
     * Read and written only inside the synchronized methods below, so they share the class lock.
     */
    private static boolean backendRunning;

    private TestSupport() {
    }

    /** Starts the backend once for the whole test run. */
    public static synchronized void backend() throws Exception {
        // Starting twice would try to bind the same port again, and binding a port already in use
        // throws.
        if (!backendRunning) {
            BackendServer.start(BackendServer.DEFAULT_PORT);
            backendRunning = true;
        }
    }

    /** Stops the backend (the backend-down case); the next backend() call starts it again. */
    public static synchronized void stopBackend() {
        // BackendServer.stop() stops the server from the last start, so calling it with none
        // running would fail; this guard makes the call do nothing instead.
        if (backendRunning) {
            BackendServer.stop();
            backendRunning = false;
        }
    }

    /** Loads the backend's config into the app, as the splash does. */
    public static void config() throws Exception {
        backend();
        // The configs load in the background, so the check waits for one key to arrive. If it has
        // not arrived within the wait, the assertion fails.
        LoginInterface.loadConfigs();
        assertTrue(waitUntil(() -> !CacheUtils.getConfig("mapvr_streetview_server", "").isEmpty()));
    }

    /** What the backend answers for url: 200 with that content type, then the body. */
    public static String served(String url, String type) throws Exception {
        // toASCIIString percent-encodes non-ASCII characters so that URL can open the address.
        HttpURLConnection conn = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
        // The url is the assertion message, so a failure names the address.
        assertEquals(url, 200, conn.getResponseCode());
        // A prefix check, since the header also carries a charset, as in "application/javascript;
        // charset=utf-8".
        assertTrue(conn.getContentType(), conn.getContentType().startsWith(type));
        return new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The local panorama page web loaded, once the backend is seen serving its street-view script. */
    public static Uri panoramaPage(WebView web) throws Exception {
        // The page's "server" query parameter holds the address of the street-view script, which
        // is fetched and checked here.
        Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertTrue(served(page.getQueryParameter("server"), "application/javascript").contains("google.maps.StreetViewPanorama = function"));
        return page;
    }

    /** Runs the main looper (and its clock) until the condition holds, for up to ten seconds. */
    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds, each idling 100 ms of looper time and sleeping 50 ms for real. That is about
        // 10 s of real time and 20 s of looper time. The condition is checked after idling, so
        // work posted during that idle counts.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Lets pending main-looper work and short delays run. */
    public static void settle() throws InterruptedException {
        // 10 rounds of 20 ms sleep and 100 ms idle: about 200 ms of real time and 1 s of looper
        // time. Anything delayed longer is still pending afterwards.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The visible texts under a view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Clicks the grid item showing title. */
    public static void click(View root, int gridId, String title) {
        RecyclerView grid = root.findViewById(gridId);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // An item matches only when its whole visible text is exactly the title. Only children
            // currently attached to the grid are searched.
            if (texts(grid.getChildAt(i)).equals(title + "\n")) {
                grid.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(title + " not shown");
    }
}
