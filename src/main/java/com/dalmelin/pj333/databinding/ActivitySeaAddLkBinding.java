/*
 * The constructor forwards the root and local field count to ViewDataBinding. It then copies the
 * view references its subclass casts out of the slot array into final fields for the activity to
 * use.
 */
package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the keyword field, search button, result list and empty-result text; the back button is
 * passed but not stored.
 */
public abstract class ActivitySeaAddLkBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvSearch;

    public ActivitySeaAddLkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etSearch
        , ImageView imgBacks
        , RecyclerView recyclerView
        , TextView tvEmpty
        , TextView tvSearch
    ) {
        // imgBacks has no field, so code needing the back button has to look it up from the root
        // view by id.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
        this.tvSearch = tvSearch;
    }
}
