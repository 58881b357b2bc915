/*
 * Checks three pages reached from the profile tab; each test builds its activity with Robolectric
 * and tears it down at the end. The feedback test covers the blank-input toast, the 200-character
 * cap with its counter, and a submit that finishes the activity. The share test reads the QR
 * bitmap, then reads the shared text through sharedText twice: once before the configs are loaded
 * and once, on a fresh activity, after. The about test reads the app name.
 */
package com.dalmelin.pj333;

import static com.dalmelin.pj333.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.dalmelin.pj333.activity.AbActivity322;
import com.dalmelin.pj333.activity.FeedYJActivity322;
import com.dalmelin.pj333.activity.ShareAppActivity322;
import com.dalmelin.pj333.net.CacheUtils;
import com.dalmelin.pj333.net.InterfaceManager.LoginInterface;
import com.dalmelin.pj333.util.KtxKt;
import com.yangjiu.wexditu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The profile tab's pages: feedback, sharing the app, about. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePagesTest {

    @Test
    public void feedbackRefusesEmptyCapsAt200AndCloses() throws Exception {
        ActivityController<FeedYJActivity322> controller = Robolectric.buildActivity(FeedYJActivity322.class).setup();
        FeedYJActivity322 feedback = controller.get();
        // Three spaces count as empty input. The click shows "请输入内容", and after settle() the
        // activity is still not finishing.
        feedback.viewBinding.remarkEditText.setText("   ");
        feedback.viewBinding.commitLayout.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        assertFalse(feedback.isFinishing());

        // 230 characters are set, but the field keeps 200 and the counter reads "200/200". The
        // submit finishes the activity later, not at once, so waitUntil polls isFinishing before
        // the success toast is read.
        feedback.viewBinding.remarkEditText.setText("好".repeat(230));
        assertEquals(200, feedback.viewBinding.remarkEditText.getText().length());
        assertEquals("200/200", feedback.viewBinding.countText.getText().toString());
        feedback.viewBinding.commitLayout.performClick();
        assertTrue(waitUntil(feedback::isFinishing));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    @Test
    public void shareShowsQrImageAndSharesAppWithDownloadUrl() throws Exception {
        String appName = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        ActivityController<ShareAppActivity322> controller = Robolectric.buildActivity(ShareAppActivity322.class).setup();
        ImageView image = controller.get().viewBinding.imageView;
        // The QR drawable is set later, so the test waits until it is a BitmapDrawable. The bitmap
        // is square, with 150 dp per side as converted by KtxKt.getDp.
        assertTrue(waitUntil(() -> image.getDrawable() instanceof BitmapDrawable));
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(KtxKt.getDp(150), qr.getWidth());
        assertEquals(KtxKt.getDp(150), qr.getHeight());
        // Before the backend config is loaded the share carries no link.
        assertEquals("推荐一款好用的应用：" + appName, sharedText(controller.get()));
        controller.pause().stop().destroy();

        // loadConfigs is awaited until app_download_url in the login data is non-empty. Only then
        // is a new controller built, and its shared text ends with the download address on port
        // 18322 of the loopback host.
        TestSupport.backend();
        LoginInterface.loadConfigs();
        assertTrue(waitUntil(() -> !CacheUtils.getLoginData().getConfig("app_download_url", "").isEmpty()));
        controller = Robolectric.buildActivity(ShareAppActivity322.class).setup();
        assertEquals("推荐一款好用的应用：" + appName + "，下载地址：http://127.0.0.1:18322/download", sharedText(controller.get()));
        controller.pause().stop().destroy();
    }

    @Test
    public void aboutShowsAppName() {
        ActivityController<AbActivity322> controller = Robolectric.buildActivity(AbActivity322.class).setup();
        assertEquals("经纬度地图", controller.get().viewBinding.tvAppName.getText().toString());
        controller.pause().stop().destroy();
    }

    /**
     * Clicking the share view starts a chooser, and the ACTION_SEND intent wrapped in its
     * EXTRA_INTENT holds the text that is returned. Each call takes the next started activity off
     * the queue, so it is called once per controller.
     */
    private static String sharedText(ShareAppActivity322 share) {
        share.viewBinding.fsdfText.performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
