/*
 * Runs the splash screen. On first launch it shows a privacy dialog; after consent it starts the
 * SDKs, auto-login and a splash ad. Leaving the screen is driven by a main-thread Handler: message
 * 2 is a 7-second fallback, and message 1 is posted 1 second after jumpDelay; either one opens
 * MainActivity and finishes. The ad listener chooses among retrying the ad, jumping now, or
 * waiting for the user to return after an ad click.
 */
package com.dalmelin.pj333.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ads.core.AdState;
import com.ads.core.config.AdConfig;
import com.dalmelin.pj333.view.GlideRectRound;
import com.ads.core.ui.SplashAdListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.MyApplication322;
import com.dalmelin.pj333.databinding.ActivitySplLaunchBinding;
import com.dalmelin.pj333.dialog.DialogPrivacy272;
import com.dalmelin.pj333.net.CacheUtils;
import com.dalmelin.pj333.net.InterfaceManager.LoginInterface;
import com.dalmelin.pj333.net.event.AutoLoginEvent;
import com.dalmelin.pj333.net.util.PublicUtil;
import com.dalmelin.pj333.net.util.SharePreferenceUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SlLanchActivity322 extends BaseActivity322<ActivitySplLaunchBinding> {

    /**
     * Guards initAds against a second concurrent start; it is cleared in loadSplashAd once the UI
     * work has been posted.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * Set when the user clicks the ad; onResume then jumps, and onAdDismissed waits on the
     * 7-second fallback instead of jumping at once.
     */
    private boolean isClickAd = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_spl_launch;
    }

    @Override
    public boolean ifImmer() {
        return false;
    }

    public SplashAdListener listener = new SplashAdListener() {
        @Override
        public void onAdDismissed() {
            if (!isClickAd) {
                jumpWhenCanClick();
            } else {
                // After a click, dismissal does not jump right away; the 7-second message, or
                // onResume when the user comes back, moves on.
                handler.sendEmptyMessageDelayed(2, 7000);
            }
        }

        @Override
        public void onAdClick() {
            Log.i("RSplashActivity", "onAdClick");
            isClickAd = true;
        }

        @Override
        public void onAdFailed(
                String s) {
            // Each failure retries the ad until the fourth: failures 1 to 3 retry, and failure 4
            // makes failCount exceed 3 and calls jumpDelay.
            failCount++;
            if (failCount > 3) {
                jumpDelay();
            } else {
                adControl.showSplashAd(SlLanchActivity322.this, viewBinding.industryActivity, null, listener);
            }
        }

        @Override
        public void onAdPresent() {
            // Cancels the 7-second fallback once an ad shows, so a displayed ad is not cut short;
            // a pending message 1 is kept.
            handler.removeMessages(2);
        }

        @Override
        public void onAdTick(long millisUntilFinished) {
        }
    };

    private int failCount;

    @Override
    public boolean isUserAdControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarEnable(false)
                .init();
        initIcon();
        // The preference defaults to false, so the privacy dialog appears until the user has
        // agreed once.
        boolean isReadPrivacy = (boolean) SharePreferenceUtils.get("isReadPrivacy", false);
        if (!isReadPrivacy) {
            showPrivacyDialog();
        } else {
            initAll();
        }
    }

    private void initAll() {
        // The fallback is posted first, so the splash is left after 7 seconds even if the ad SDK
        // never calls back.
        handler.sendEmptyMessageDelayed(2, 7000);
        MyApplication322.getInstance().initBaiduSdk();
        initUmeng();
        autoLogin();
        initAds();
    }

    private void autoLogin() {
        // With no stored user name only the configs are loaded; otherwise a login is sent with the
        // stored credentials. The outcome reaches loginEvent as an AutoLoginEvent.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            LoginInterface.loadConfigs();
        } else {
            LoginInterface.login(CacheUtils.getUserPassword().getUserName(), CacheUtils.getUserPassword().getPassword());
        }
    }

    private void initAds() {
        if (isLoading.get()) {
            return;
        }
        isLoading.set(true);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        // Ad setup runs on a new background thread; loadSplashAd moves the UI work back to the
        // main thread.
        new Thread(this::loadSplashAd).start();
    }

    private void initIcon() {
        int iconRes = PublicUtil.getIconDrawable(this);
        // A resource id of 0 means no icon, and the splash image is left as laid out.
        if (iconRes != 0) {
            RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRectRound(this, 10));
            Glide.with(this).load(iconRes).apply(options).into(viewBinding.imgsSplash);
        }
    }

    private void initUmeng() {
        String channel = PublicUtil.metadata(this, "UMENG_CHANNEL");
        // The channel "360" is renamed to "c360", and that value is the channel given to Umeng.
        if ("360".equals(channel)) {
            channel = "c360";
        }
//        友盟初始化
        UMConfigure.init(this,
                PublicUtil.metadata(this, "UMENG_APPKEY"),
                channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                null
        );

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void loadSplashAd() {
        AdConfig.init(this);//初始化联盟
        // The choice between showing the ad and jumping runs on the UI thread, because it touches
        // views and the activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AdConfig.shouldShowSplashAd()) {
                    adControl.showSplashAd(SlLanchActivity322.this, viewBinding.industryActivity, null, listener);
                } else {
                    jumpDelay();
                }
            }
        });
        // The flag is cleared right after the runnable is posted, possibly before that runnable
        // has run.
        isLoading.set(false);
    }

    /**
     * Ignores msg.what, so message 1 and message 2 both start MainActivity and finish this
     * activity.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent(SlLanchActivity322.this, MainActivity322.class);
            startActivity(intent);
            finish();
        }
    };

    private void jumpDelay() {
        SharedPreferences p = getSharedPreferences("userinfo", MODE_PRIVATE);
        // The stored "ISGiveHaoping" flag is copied into AdState before the splash is left.
        AdState.hasGivenPraise = p.getBoolean("ISGiveHaoping", false);
        // Removing message 1 before posting it again means repeated calls restart a single
        // 1-second countdown instead of stacking jumps.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    private void jumpWhenCanClick() {
        jumpDelay();
    }

    private void showPrivacyDialog() {
        DialogPrivacy272 dialog = DialogPrivacy272.newInstance();
        dialog.setListener(new DialogPrivacy272.PrivacyListener() {
            @Override
            public void agree(String s) {
//                同意
                SharePreferenceUtils.put("isReadPrivacy", true);
                initAll();
            }

            @Override
            public void cancel() {
//                不同意
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "DialogPrivacy");
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {

        // Only a failed login shows the snackbar; the splash still continues through its timers.
        if (event != null && !event.isSuccess()) {
            Snackbar.make(viewBinding.industryActivity, "初始化失败，请退出应用重新进入！", Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
        handler.removeMessages(2);
        // Clears every pending message, so no jump to MainActivity fires after this activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back after an ad click moves on 1 second later through jumpDelay.
        if (isClickAd) {
            jumpDelay();
        }
    }

    public void s234ets() {
    }

    public void s2et3s() {
    }

    public void s2ets() {
    }

    public void s344ets() {
    }

    public void s34ets() {
    }

    public void sldfjls() {
    }
}
