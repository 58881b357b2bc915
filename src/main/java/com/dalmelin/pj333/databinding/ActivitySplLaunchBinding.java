/*
 * Holds the splash screen's views. The constructor forwards the root and local field count to
 * ViewDataBinding and keeps the icon ImageView and the FrameLayout container as final fields.
 */
package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Splash screen: the app icon and the container the splash ad is shown in.
 */
public abstract class ActivitySplLaunchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgsSplash;
    /**
     * Filled from slot 2 as a FrameLayout.
     */
    @NonNull
    public final FrameLayout industryActivity;

    public ActivitySplLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgsSplash
        , FrameLayout industryActivity
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgsSplash = imgsSplash;
        this.industryActivity = industryActivity;
    }
}
