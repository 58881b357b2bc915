package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps the agreement screen's ad container; the web view is found by id.
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;

    /**
     * The subclass passes slot 1 here. The local field count is 0 because nothing is observed.
     */
    public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLinearLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
    }
}
