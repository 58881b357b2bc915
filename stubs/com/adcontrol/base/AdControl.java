// Stand-in for the maker's ad helper (com.adcontrol.base.AdControl): no ad network here, so no ad is shown and the containers stay empty.
package com.adcontrol.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ads.core.ui.SplashAdListener;

public class AdControl {

    public void showAd(ViewGroup container, Activity activity) {
    }

    public void showBannerAd(ViewGroup container, Activity activity) {
    }

    /** There is no splash ad, so the listener hears at once that it is over. */
    public void showSplashAd(Activity activity, ViewGroup container, View skipView, SplashAdListener listener) {
        listener.onAdDismissed();
    }

    public void destroy() {
    }
}
