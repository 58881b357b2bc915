/*
 * Drives the main activity under Robolectric against the local backend, taking the VIP row from a
 * guest through login to a logged-in user. Each click is followed by settle(), so main-looper work
 * and short delays run before any view is read. The login step instead polls with waitUntil,
 * because it finishes only after a backend round trip. The status text and VIP row are looked up
 * once, before login, and read again afterwards.
 */
package com.dalmelin.pj333;

import static com.dalmelin.pj333.TestSupport.settle;
import static com.dalmelin.pj333.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.common.base.dialog.VipPayDialog;
import com.dalmelin.pj333.activity.LoginActivity322;
import com.dalmelin.pj333.activity.MainActivity322;
import com.dalmelin.pj333.net.CacheUtils;
import com.dalmelin.pj333.net.InterfaceManager.LoginInterface;
import com.dalmelin.pj333.net.constants.FeatureEnum;
import com.yangjiu.wexditu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * VIP: the profile tab's VIP row sends a guest to login and shows a logged-in user the VIP offer;
 * the offer pays nothing, so the user stays without VIP and the gates stay shut.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Test
    public void vipRowShowsOfferAndUnlocksNothing() throws Exception {
        // backend() starts the server only on its first call in a run, so calling it here is
        // harmless when another test already started it.
        TestSupport.backend();
        ActivityController<MainActivity322> controller = Robolectric.buildActivity(MainActivity322.class).setup();
        MainActivity322 main = controller.get();
        main.findViewById(R.id.layoutMine).performClick();
        settle();
        // Looked up only after settle(), so the tab switch has run; the profile fragment is
        // expected under the tag "f3".
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("f3");
        View vipRow = mine.getView().findViewById(R.id.vipBg);
        TextView status = mine.getView().findViewById(R.id.tvStatue);
        assertEquals(View.VISIBLE, vipRow.getVisibility());

        // A guest is asked to log in first.
        vipRow.performClick();
        settle();
        // If no dialog was added under this tag, hint is null and the test fails with a
        // NullPointerException rather than an assertion.
        DialogFragment hint = (DialogFragment) mine.getChildFragmentManager().findFragmentByTag("DialogLogHintNew");
        hint.getDialog().findViewById(R.id.clickOk).performClick();
        // Robolectric records the started intent instead of launching it, so the login activity is
        // built by hand from this intent below.
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity322.class.getName(), toLogin.getComponent().getClassName());

        // The login screen logs in a newly registered user; the profile tab redraws.
        ActivityController<LoginActivity322> login = Robolectric.buildActivity(LoginActivity322.class, toLogin).setup();
        // The nanoTime suffix keeps the name fresh, because the backend refuses a name already
        // registered and keeps users for the whole run.
        LoginInterface.register("u" + System.nanoTime(), "pw1");
        assertTrue(waitUntil(() -> login.get().isFinishing()));
        login.pause().stop().destroy();
        // These views were captured before login, so the check shows the same profile views were
        // redrawn in place.
        assertEquals("尚未开通VIP，无法享受会员权益", status.getText().toString());
        assertEquals(View.VISIBLE, vipRow.getVisibility());

        // The VIP offer opens, and closing it has paid nothing.
        vipRow.performClick();
        settle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof VipPayDialog && offer.isShowing());
        ((AlertDialog) offer).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(offer.isShowing());
        // Pausing and resuming runs the main activity's resume path before the gates and the
        // status text are checked again.
        controller.pause().resume();
        settle();
        // The backend answers every register and login with an empty features list, so payment is
        // still needed and MAP_VR stays unusable.
        assertTrue(CacheUtils.isNeedPay());
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        assertEquals("尚未开通VIP，无法享受会员权益", status.getText().toString());
        assertEquals(View.VISIBLE, vipRow.getVisibility());
        controller.pause().stop().destroy();
    }
}
