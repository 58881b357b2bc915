package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps the login screen's ad container; the inputs and buttons are found by id.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;

    /**
     * Only the ad container is kept; the Impl passes slot 1 here.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
    }
}
