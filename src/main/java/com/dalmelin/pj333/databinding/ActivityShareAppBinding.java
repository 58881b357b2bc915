/*
 * Holds the share screen's views. The constructor forwards the root and local field count to
 * ViewDataBinding and copies three view references into final fields, in the order the subclass
 * passes them.
 */
package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Share screen: the QR code image, the share button and the ad container.
 */
public abstract class ActivityShareAppBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;
    /**
     * Filled from the view with id fsdf, which is slot 2 in the subclass.
     */
    @NonNull
    public final TextView fsdfText;
    @NonNull
    public final ImageView imageView;

    public ActivityShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLinearLayout
        , TextView fsdfText
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.fsdfText = fsdfText;
        this.imageView = imageView;
    }
}
