/*
 * Declares the abstract binding base for a layout containing a LevelView. It keeps the
 * RelativeLayout root and one TextView as final fields. Its constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding and then stores those two views.
 */
package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalmelin.pj333.view.LevelView;

public abstract class ActivityFradienterBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * The subclass fills this from the tvNumbers slot.
     */
    @NonNull
    public final TextView numbersText;

    /**
     * The parameter order has to match the casts in the subclass constructor.
     */
    public ActivityFradienterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLinearLayout
        , LevelView gvHv
        , RelativeLayout rootLayout
        , TextView numbersText
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.numbersText = numbersText;
    }
}
