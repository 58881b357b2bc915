package com.dalmelin.pj333.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for the agreement pages. On Android 5.x a WebView inflated with the AppCompat context
 * crashes, so there it gets a fresh configuration context instead.
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    private static Context getFixedContext(Context context) {
        // This covers API 21 and 22 only; from API 23 on, the given context is used unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // An empty Configuration means no overrides on top of the context's own resources.
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
