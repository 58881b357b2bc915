package com.dalmelin.pj333;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * What the tests share: the backend stand-in on this machine (the manifest's BACKEND_URL), and
 * waiting for work the app hands to background threads and the main looper.
 */
public final class TestSupport {
    private static boolean backendRunning;

    private TestSupport() {
    }

    /** Starts the backend once for the whole test run. */
    public static synchronized void backend() throws Exception {
        if (!backendRunning) {
            BackendServer.start(BackendServer.DEFAULT_PORT);
            backendRunning = true;
        }
    }

    /** Stops the backend (the backend-down case); the next backend() call starts it again. */
    public static synchronized void stopBackend() {
        if (backendRunning) {
            BackendServer.stop();
            backendRunning = false;
        }
    }

    /** Runs the main looper (and its clock) until the condition holds, for up to ten seconds. */
    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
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
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
