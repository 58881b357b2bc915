package com.dalmelin.pj333.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the empty main fragment layout; it has no views besides the root.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    /**
     * The Impl passes a local field count of 0 because the layout observes nothing.
     */
    public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
