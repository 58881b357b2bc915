/*
 * Exercises the splash screen's privacy dialog, which privacy() finds by the "DialogPrivacy" tag;
 * the lookup returns null when no such fragment was added. Agreeing starts the main activity and
 * finishes the splash, and a second launch skips the dialog. Declining finishes the splash without
 * starting anything, and a second launch shows the dialog again. The third test follows the 《用户协议》
 * link to the agreement screen and checks its title, its asset page and its script bridge.
 */
package com.dalmelin.pj333;

import static com.dalmelin.pj333.TestSupport.settle;
import static com.dalmelin.pj333.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalmelin.pj333.activity.HttpPrivacy2Activity322;
import com.dalmelin.pj333.activity.MainActivity322;
import com.dalmelin.pj333.activity.SlLanchActivity322;
import com.yangjiu.wexditu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** Start: the privacy dialog of a new user, its two answers and its agreement link. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static DialogFragment privacy(SlLanchActivity322 splash) {
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("DialogPrivacy");
    }

    /**
     * Polls the shadow until a started intent appears. The one-element array lets the lambda store
     * that intent, because a lambda cannot assign a local variable. waitUntil's result is ignored,
     * so if the wait ends with no intent, null is returned.
     */
    private static Intent nextStarted(SlLanchActivity322 splash) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void agreeOpensMainAndIsRemembered() throws Exception {
        TestSupport.backend();
        ActivityController<SlLanchActivity322> first = Robolectric.buildActivity(SlLanchActivity322.class).setup();
        privacy(first.get()).getDialog().findViewById(R.id.btOpen).performClick();
        Intent next = nextStarted(first.get());
        assertEquals(MainActivity322.class.getName(), next.getComponent().getClassName());
        // Agreeing finishes the splash as well as starting the main activity.
        assertTrue(first.get().isFinishing());
        first.pause().stop().destroy();

        // A second launch skips the dialog and goes on to the main screen by itself.
        ActivityController<SlLanchActivity322> second = Robolectric.buildActivity(SlLanchActivity322.class).setup();
        // The acceptance carries over to a new activity instance: no DialogPrivacy fragment is
        // added, and the main activity is started without any click.
        assertNull(privacy(second.get()));
        assertEquals(MainActivity322.class.getName(), nextStarted(second.get()).getComponent().getClassName());
        second.pause().stop().destroy();
    }

    @Test
    public void declineClosesSplashAndAsksAgain() throws Exception {
        ActivityController<SlLanchActivity322> first = Robolectric.buildActivity(SlLanchActivity322.class).setup();
        // Back does not get past the dialog: only its two buttons answer it.
        privacy(first.get()).getDialog().onBackPressed();
        // onBackPressed leaves the dialog showing, so only btOpen or cancels2 can close it.
        assertTrue(privacy(first.get()).getDialog().isShowing());
        privacy(first.get()).getDialog().findViewById(R.id.cancels2).performClick();
        // settle() lets the decline take effect. The splash is then finishing, and no activity has
        // been started.
        settle();
        assertTrue(first.get().isFinishing());
        assertNull(shadowOf(first.get()).getNextStartedActivity());
        first.pause().stop().destroy();

        ActivityController<SlLanchActivity322> second = Robolectric.buildActivity(SlLanchActivity322.class).setup();
        // Declining stored no acceptance, so the new splash adds the dialog again.
        assertNotNull(privacy(second.get()));
        second.pause().stop().destroy();
    }

    @Test
    public void agreementLinkOpensAgreementPage() throws Exception {
        ActivityController<SlLanchActivity322> splash = Robolectric.buildActivity(SlLanchActivity322.class).setup();
        TextView text = privacy(splash.get()).getDialog().findViewById(R.id.tvTop);
        Spanned spanned = (Spanned) text.getText();
        // at is the index of the link's first character, 《. The range at to at + 1 returns the
        // ClickableSpan covering it, and calling its onClick directly starts the agreement screen.
        int at = spanned.toString().indexOf("《用户协议》");
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(HttpPrivacy2Activity322.class.getName(), next.getComponent().getClassName());

        ActivityController<HttpPrivacy2Activity322> page = Robolectric.buildActivity(HttpPrivacy2Activity322.class, next).setup();
        assertEquals("用户协议", ((TextView) page.get().findViewById(R.id.tvTitle)).getText().toString());
        ShadowWebView web = shadowOf((WebView) page.get().findViewById(R.id.webView));
        String url = web.getLastLoadedUrl();
        assertEquals("file:///android_asset/user_agreement.html", url);
        page.get().getAssets().open(url.substring("file:///android_asset/".length())).close();
        // The page fills in the company and QQ from the manifest through its script bridge.
        HttpPrivacy2Activity322.JsBridgeInfo bridge = (HttpPrivacy2Activity322.JsBridgeInfo) web.getJavascriptInterface("DuanZiObject");
        // The two getters return "本机" and "10000", joined here with a space.
        assertEquals("本机 10000", bridge.getCompany() + " " + bridge.getKefuQQ());
        page.pause().stop().destroy();
        splash.pause().stop().destroy();
    }
}
