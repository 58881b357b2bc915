/*
 * Declares the abstract binding base for a layout with an editable text field, a text view and
 * three linear layouts, all held as final non-null fields. The subclass passes the views in
 * parameter order. The constructor hands the binding component, root and observed-field count to
 * ViewDataBinding and then stores each view once.
 */
package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final LinearLayout commitLayout;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * The subclass fills this from the etRemark slot.
     */
    @NonNull
    public final AppCompatEditText remarkEditText;
    /**
     * Filled from the tvN slot by the subclass.
     */
    @NonNull
    public final TextView countText;

    public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLayout
        , LinearLayout commitLayout
        , LinearLayout contentLayout
        , AppCompatEditText remarkEditText
        , TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.commitLayout = commitLayout;
        this.contentLayout = contentLayout;
        this.remarkEditText = remarkEditText;
        this.countText = countText;
    }
}
