// Stand-in for the maker's splash ad listener (com.ads.core.ui.SplashAdListener).
package com.ads.core.ui;

public interface SplashAdListener {
    void onAdDismissed();

    void onAdClick();

    void onAdFailed(String message);

    void onAdPresent();

    void onAdTick(long millisUntilFinished);
}
