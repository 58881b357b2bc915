package com.dalmelin.pj333;

import static com.dalmelin.pj333.TestSupport.settle;
import static com.dalmelin.pj333.TestSupport.texts;
import static com.dalmelin.pj333.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.dalmelin.pj333.activity.MainActivity322;
import com.dalmelin.pj333.activity.SlLanchActivity322;
import com.yangjiu.wexditu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not part of the test run): the backend stand-in on this machine,
 * Robolectric launching the manifest's launcher activity as a new user, the privacy dialog
 * accepted, and the text of each screen reached printed (splash, then the main screen's tabs).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The backend must be up before launch, because the splash loads the config once the
        // privacy dialog is accepted.
        TestSupport.backend();
        SlLanchActivity322 splash = Robolectric.buildActivity(SlLanchActivity322.class).setup().get();
        print("Splash", texts(splash.getWindow().getDecorView()));
        DialogFragment privacy = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("DialogPrivacy");
        print("Privacy dialog", texts(privacy.getDialog().getWindow().getDecorView()));
        privacy.getDialog().findViewById(R.id.btOpen).performClick();
        Intent[] next = new Intent[1];
        // The array lets the lambda store the intent. The loop waits until the splash has started
        // the main screen.
        waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        MainActivity322 main = Robolectric.buildActivity(MainActivity322.class, next[0]).setup().get();
        // Tab fragments are tagged "f" plus the tab index, so both arrays must stay in tab order.
        int[] tabs = {R.id.layoutMap, R.id.layoutTools, R.id.layoutHorizontal, R.id.layoutMine};
        String[] names = {"地图", "街景", "水平校准", "设置"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle();
            print("Main screen, tab " + names[i], texts(main.getSupportFragmentManager().findFragmentByTag("f" + i).getView()));
        }
    }

    private static void print(String title, String texts) {
        System.out.println("== " + title + " ==");
        // (?m)^ indents every line by two spaces. Empty text means the screen shows only the
        // splash image.
        System.out.print(texts.isEmpty() ? "(no text: the splash image)\n" : texts.replaceAll("(?m)^", "  "));
    }
}
