/*
 * Abstract binding that keeps sixteen views of the measuring screen in final fields, each stored
 * unchanged from the constructor argument of the same name; the arguments follow alphabetical
 * order.
 */
package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

/**
 * Line and area measuring screen: the map, its buttons and the distance / perimeter / area results.
 */
public abstract class ActivityMjMeasureBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    /**
     * Typed only as View, so widget-specific calls need a cast.
     */
    @NonNull
    public final View extraView;
    /**
     * All four iv fields are typed TextView; casting them to ImageView would fail.
     */
    @NonNull
    public final TextView ivMapMinus;
    @NonNull
    public final TextView ivMapPlus;
    @NonNull
    public final TextView ivMapType;
    @NonNull
    public final TextView ivMyLocation;
    /**
     * LinearLayout containers, distinct from the result TextViews tvArea, tvDistance and
     * tvPerimeter.
     */
    @NonNull
    public final LinearLayout llArea;
    @NonNull
    public final LinearLayout llLine;
    /**
     * MapView comes from the Baidu map SDK rather than the platform.
     */
    @NonNull
    public final MapView mapView;
    /**
     * relClean and relWithdraw are TextViews as well.
     */
    @NonNull
    public final TextView relClean;
    @NonNull
    public final TextView relWithdraw;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvCopyright;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvPerimeter;
    @NonNull
    public final TextView tvTitle;

    /**
     * A subclass must pass the sixteen views in this alphabetical order; two TextViews swapped
     * would still compile and silently exchange fields.
     */
    public ActivityMjMeasureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , View extraView
        , TextView ivMapMinus
        , TextView ivMapPlus
        , TextView ivMapType
        , TextView ivMyLocation
        , LinearLayout llArea
        , LinearLayout llLine
        , MapView mapView
        , TextView relClean
        , TextView relWithdraw
        , TextView tvArea
        , TextView tvCopyright
        , TextView tvDistance
        , TextView tvPerimeter
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.extraView = extraView;
        this.ivMapMinus = ivMapMinus;
        this.ivMapPlus = ivMapPlus;
        this.ivMapType = ivMapType;
        this.ivMyLocation = ivMyLocation;
        this.llArea = llArea;
        this.llLine = llLine;
        this.mapView = mapView;
        this.relClean = relClean;
        this.relWithdraw = relWithdraw;
        this.tvArea = tvArea;
        this.tvCopyright = tvCopyright;
        this.tvDistance = tvDistance;
        this.tvPerimeter = tvPerimeter;
        this.tvTitle = tvTitle;
    }
}
