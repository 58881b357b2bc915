package com.dalmelin.pj333;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dalmelin.pj333.activity.MainActivity322;
import com.dalmelin.pj333.activity.SlLanchActivity322;
import com.yangjiu.wexditu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;

/**
 * The README's start command: the backend stand-in on this machine, Robolectric launching the
 * manifest's launcher activity as a new user, the privacy dialog accepted, and the text of each
 * screen reached printed (splash, then the main screen's four tabs).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer.start(18322);
        try {
            SlLanchActivity322 splash = Robolectric.buildActivity(SlLanchActivity322.class).setup().get();
            print("Splash", splash.getWindow().getDecorView());
            DialogFragment privacy = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("DialogPrivacy");
            print("Privacy dialog", privacy.getDialog().getWindow().getDecorView());
            privacy.getDialog().findViewById(R.id.btOpen).performClick();
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                next = shadowOf(splash).getNextStartedActivity();
            }
            MainActivity322 main = Robolectric.buildActivity(MainActivity322.class, next).setup().get();
            int[] tabs = {R.id.layoutMap, R.id.layoutTools, R.id.layoutHorizontal, R.id.layoutMine};
            String[] names = {"地图", "街景", "水平校准", "设置"};
            for (int i = 0; i < tabs.length; i++) {
                main.findViewById(tabs[i]).performClick();
                for (int j = 0; j < 10; j++) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
                Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + i);
                print("Main screen, tab " + names[i], page.getView());
            }
        } finally {
            BackendServer.stop();
        }
    }

    private static void print(String title, View root) {
        StringBuilder out = new StringBuilder("== " + title + " ==\n");
        collect(root, out);
        System.out.print(out);
    }

    private static void collect(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
