/*
 * Declares the abstract binding base for a layout built around a Baidu MapView. It holds final,
 * non-null references to the map, its zoom and location controls, containers and text views. A
 * subclass finds these views and passes them in through the constructor. The constructor forwards
 * the binding component, root and observed-field count to ViewDataBinding and then assigns each
 * field once, so callers reach the views directly instead of looking them up by id.
 */
package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

public abstract class ActivityAddPoiBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;
    @NonNull
    public final LinearLayout cardGoThere;
    /**
     * A RelativeLayout filled by the subclass from the ivBack slot.
     */
    @NonNull
    public final RelativeLayout backContainer;
    /**
     * Filled from the ivMapMinus slot; zoomInButton below takes the ivMapPlus slot.
     */
    @NonNull
    public final ImageView zoomOutButton;
    @NonNull
    public final ImageView zoomInButton;
    /**
     * A RelativeLayout rather than an ImageView; the subclass fills it from the ivMyLocation slot.
     */
    @NonNull
    public final RelativeLayout myLocationButton;
    @NonNull
    public final LinearLayout thumbnailContainer;
    @NonNull
    public final LinearLayout mapNoContainer;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout styleLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView mapNoText;
    @NonNull
    public final TextView streetAddressText;

    /**
     * The parameter order is the contract with the subclass, which casts bindings-array slots in
     * exactly this order. If this order changes without the casts changing to match, views land in
     * the wrong fields or the casts fail.
     */
    public ActivityAddPoiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLinearLayout
        , LinearLayout cardGoThere
        , RelativeLayout backContainer
        , ImageView zoomOutButton
        , ImageView zoomInButton
        , RelativeLayout myLocationButton
        , LinearLayout thumbnailContainer
        , LinearLayout mapNoContainer
        , MapView mapView
        , RelativeLayout relAlg4Layout
        , ConstraintLayout rootLayout
        , RelativeLayout styleLayout
        , TextView titleText
        , TextView mapNoText
        , TextView streetAddressText
    ) {
        // ViewDataBinding keeps the component, the root and the count of observed fields before
        // any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.cardGoThere = cardGoThere;
        this.backContainer = backContainer;
        this.zoomOutButton = zoomOutButton;
        this.zoomInButton = zoomInButton;
        this.myLocationButton = myLocationButton;
        this.thumbnailContainer = thumbnailContainer;
        this.mapNoContainer = mapNoContainer;
        this.mapView = mapView;
        this.rootLayout = rootLayout;
        this.styleLayout = styleLayout;
        this.titleText = titleText;
        this.mapNoText = mapNoText;
        this.streetAddressText = streetAddressText;
    }
}
