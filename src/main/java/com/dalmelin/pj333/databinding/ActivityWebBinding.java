package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Web screen: the container the web view is added to, and the ad container.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;
    @NonNull
    public final LinearLayout webview;

    /**
     * The Impl passes views in slot order; webview receives the container with id web_layout,
     * which is a LinearLayout and not a web view.
     */
    public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLinearLayout
        , LinearLayout webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.webview = webview;
    }
}
