/*
 * Abstract binding that keeps the pager, the ad container and, for each of four tabs, its
 * container and icon in final fields set once by the constructor. ActivityMains323BindingImpl
 * supplies them from its slots 1 through 10.
 */
package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Main screen: the page pager, the ad container and the four bottom tabs with their icons.
 */
public abstract class ActivityMains323Binding extends ViewDataBinding {
    /**
     * Filled from the view with id adLinearLayout in the Impl's table.
     */
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final ImageView ivHorizontal;
    @NonNull
    public final ImageView ivMap;
    @NonNull
    public final ImageView ivMine;
    @NonNull
    public final ImageView ivTools;
    @NonNull
    public final LinearLayout layoutHorizontal;
    @NonNull
    public final LinearLayout layoutMap;
    @NonNull
    public final LinearLayout layoutMine;
    @NonNull
    public final LinearLayout layoutTools;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameters are alphabetical, so the tabs do not appear here in their slot order; a subclass
     * must pass each view by this position.
     */
    public ActivityMains323Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , ImageView ivHorizontal
        , ImageView ivMap
        , ImageView ivMine
        , ImageView ivTools
        , LinearLayout layoutHorizontal
        , LinearLayout layoutMap
        , LinearLayout layoutMine
        , LinearLayout layoutTools
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.ivHorizontal = ivHorizontal;
        this.ivMap = ivMap;
        this.ivMine = ivMine;
        this.ivTools = ivTools;
        this.layoutHorizontal = layoutHorizontal;
        this.layoutMap = layoutMap;
        this.layoutMine = layoutMine;
        this.layoutTools = layoutTools;
        this.viewPager = viewPager;
    }
}
