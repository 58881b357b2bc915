/*
 * Declares the abstract binding base for a layout with a back image, a title text and two linear
 * layouts. Its constructor passes the binding component, root view and observed-field count on to
 * ViewDataBinding.
 */
package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBaiduStreetviewBinding extends ViewDataBinding {
    public ActivityBaiduStreetviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLinearLayout
        , ImageView ivBack
        , TextView tvTitle
        , LinearLayout webLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
