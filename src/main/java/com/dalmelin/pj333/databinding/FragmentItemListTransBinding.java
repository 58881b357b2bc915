/*
 * Gives screen code typed, non-null references to four views found once at inflation; nothing is
 * bound from data.
 */
package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Spot list screen: the list heading, the ad container and the paged list inside its refresh layout.
 */
public abstract class FragmentItemListTransBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;

    /**
     * The views come in name order, not layout order, so the subclass passes its slots 2, 4, 3 and
     * 1 in that sequence; swapping two would fail the cast or hand a listener the wrong view.
     */
    public FragmentItemListTransBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLayout
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }
}
