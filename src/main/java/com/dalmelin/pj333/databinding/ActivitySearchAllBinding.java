/*
 * Holds the address search screen's views. The constructor forwards the root and local field count
 * to ViewDataBinding and copies nine view references into final fields. The subclass casts each
 * from its slot array, so a field's declared type must match the view the layout puts at that id.
 */
package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Address search screen: the keyword input and its buttons, the result title, the empty text and the result list.
 */
public abstract class ActivitySearchAllBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView addressRecycler;
    @NonNull
    public final SmartRefreshLayout addressRefreshLayout;
    /**
     * Bound from the view with id adLinearLayout.
     */
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final EditText etAddress;
    /**
     * Declared as a TextView, so the layout must use a TextView or subclass at that id.
     */
    @NonNull
    public final TextView ivClear;
    @NonNull
    public final TextView linVisibleTitle;
    /**
     * Typed as TextView; the subclass casts slot 6 to it.
     */
    @NonNull
    public final TextView llNotSearchInfo;
    @NonNull
    public final LinearLayout llSearchResultContainer;
    @NonNull
    public final TextView tvSearchs;

    public ActivitySearchAllBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView addressRecycler
        , SmartRefreshLayout addressRefreshLayout
        , LinearLayout adLayout
        , EditText etAddress
        , TextView ivClear
        , TextView linVisibleTitle
        , TextView llNotSearchInfo
        , LinearLayout llSearchResultContainer
        , TextView tvSearchs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressRecycler = addressRecycler;
        this.addressRefreshLayout = addressRefreshLayout;
        this.adLayout = adLayout;
        this.etAddress = etAddress;
        this.ivClear = ivClear;
        this.linVisibleTitle = linVisibleTitle;
        this.llNotSearchInfo = llNotSearchInfo;
        this.llSearchResultContainer = llSearchResultContainer;
        this.tvSearchs = tvSearchs;
    }
}
