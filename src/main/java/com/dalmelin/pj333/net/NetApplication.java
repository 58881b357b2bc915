package com.dalmelin.pj333.net;

import android.app.Application;

import com.dalmelin.pj333.net.util.SharePreferenceUtils;

/**
 * Application base of the app: sets up the preference store before the subclass reads it.
 */
public class NetApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before CacheUtils.init, which reads the stored login data.
        SharePreferenceUtils.init(this);
    }
}
