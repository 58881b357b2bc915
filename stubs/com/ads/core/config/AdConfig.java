// Stand-in for the maker's ad configuration (com.ads.core.config.AdConfig): no ad network here.
package com.ads.core.config;

import android.content.Context;

public class AdConfig {

    /** Nothing to set up without an ad network. */
    public static void init(Context context) {
    }

    /** There is no splash ad to show. */
    public static boolean shouldShowSplashAd() {
        return false;
    }

    /** The map's approval number is always shown. */
    public static boolean shouldShowMapNo() {
        return true;
    }
}
