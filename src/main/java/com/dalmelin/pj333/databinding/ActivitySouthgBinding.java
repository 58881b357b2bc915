/*
 * Holds the compass screen's views. The constructor forwards the root and local field count to
 * ViewDataBinding and copies seven view references into final fields. The subclass casts each from
 * its slot array, so the declared types here fix which view classes the layout may use.
 */
package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalmelin.pj333.view.CompassSatelliteView322;

/**
 * Compass screen: the compass dial, the heading, address and coordinate texts, the level button and the ad container.
 */
public abstract class ActivitySouthgBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressText;
    @NonNull
    public final LinearLayout adLayout;
    /**
     * Typed as the app's CompassSatelliteView322, so the compassView id must name that class in
     * the layout.
     */
    @NonNull
    public final CompassSatelliteView322 compassView;
    @NonNull
    public final TextView directionText;
    /**
     * The level button is held as a TextView, not a Button.
     */
    @NonNull
    public final TextView horizontalButton;
    @NonNull
    public final TextView latitudeText;
    @NonNull
    public final TextView longitudeText;

    public ActivitySouthgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addressText
        , LinearLayout adLayout
        , CompassSatelliteView322 compassView
        , TextView directionText
        , TextView horizontalButton
        , TextView latitudeText
        , TextView longitudeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.adLayout = adLayout;
        this.compassView = compassView;
        this.directionText = directionText;
        this.horizontalButton = horizontalButton;
        this.latitudeText = latitudeText;
        this.longitudeText = longitudeText;
    }
}
