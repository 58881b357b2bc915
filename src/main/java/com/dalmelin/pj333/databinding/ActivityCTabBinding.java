/*
 * Declares the abstract binding base for a layout with an ad area, a content area and a
 * RecyclerView, kept as final non-null fields. The constructor forwards the binding component,
 * root and observed-field count to ViewDataBinding before assigning those fields.
 */
package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCTabBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The argument order is the order in which the subclass casts bindings-array slots, so it
     * cannot change on one side alone.
     */
    public ActivityCTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLayout
        , LinearLayout contentLayout
        , ImageView imgNotdata
        , RecyclerView recyclerView
        , RecyclerView recyclerViewDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.contentLayout = contentLayout;
        // Assigned from the recyclerView argument, not recyclerViewDate, which is a separate
        // RecyclerView.
        this.recyclerView = recyclerView;
    }
}
