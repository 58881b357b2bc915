/*
 * Declares the map fragment binding's view fields and fills them once from constructor arguments
 * that the Impl subclass supplies in parameter order. Ten of the eleven view parameters become
 * final fields.
 */
package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

public abstract class FragmentMapBinding extends ViewDataBinding {

    @NonNull
    public final TextView bwText;
    @NonNull
    public final ImageView zoomOutButton;
    @NonNull
    public final ImageView zoomInButton;
    @NonNull
    public final RelativeLayout myLocationButton;
    @NonNull
    public final LinearLayout jdLayout;
    @NonNull
    public final LinearLayout mapNoContainer;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RelativeLayout alg3Layout;
    @NonNull
    public final RelativeLayout alg4Layout;
    @NonNull
    public final TextView mapNoText;

    /**
     * Views arrive by position, so two same-typed views swapped in the caller still compile and
     * land in each other's fields; zoomOutButton and zoomInButton are such a pair.
     */
    public FragmentMapBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , TextView bwText
            , ImageView zoomOutButton
            , ImageView zoomInButton
            , RelativeLayout myLocationButton
            , LinearLayout jdLayout
            , LinearLayout mapNoContainer
            , MapView mapView
            , RelativeLayout alg3Layout
            , RelativeLayout styleLayout
            , RelativeLayout alg4Layout
            , TextView mapNoText
    ) {
        // The base class is set up before any view is stored; styleLayout is accepted but assigned
        // to no field.
        super(_bindingComponent, _root, _localFieldCount);
        this.bwText = bwText;
        this.zoomOutButton = zoomOutButton;
        this.zoomInButton = zoomInButton;
        this.myLocationButton = myLocationButton;
        this.jdLayout = jdLayout;
        this.mapNoContainer = mapNoContainer;
        this.mapView = mapView;
        this.alg3Layout = alg3Layout;
        this.alg4Layout = alg4Layout;
        this.mapNoText = mapNoText;
    }
}
