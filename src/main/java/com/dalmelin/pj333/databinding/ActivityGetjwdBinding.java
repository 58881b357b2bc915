/*
 * Abstract binding whose constructor takes ten views under their layout id names and stores eight
 * of them under descriptive field names; algLin2 and tvClickSp are accepted and dropped.
 */
package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps the ad area, altitude row, root and the address, direction, coordinate and altitude
 * texts; the coordinate block and the click text are passed but not stored.
 */
public abstract class ActivityGetjwdBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;
    @NonNull
    public final LinearLayout altitudeLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView directionText;
    @NonNull
    public final TextView longitudeText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView altitudeText;
    @NonNull
    public final TextView latitudeText;

    /**
     * Parameters follow the layout ids while fields use readable names, so the assignments below
     * are the only record of which id feeds which field.
     */
    public ActivityGetjwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLayout
        , LinearLayout algLin2
        , LinearLayout linHblayout
        , RelativeLayout rootLayout
        , TextView tvClickSp
        , TextView tvDirection2
        , TextView tvJdzb
        , TextView tvPosition
        , TextView tvQy
        , TextView tvWdzb
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLayout;
        // altitudeLayout is filled from linHblayout, not algLin2.
        this.altitudeLayout = linHblayout;
        this.rootLayout = rootLayout;
        this.directionText = tvDirection2;
        // tvJdzb feeds longitudeText and tvWdzb feeds latitudeText; swapping these lines swaps the
        // two coordinate texts.
        this.longitudeText = tvJdzb;
        this.addressText = tvPosition;
        this.altitudeText = tvQy;
        this.latitudeText = tvWdzb;
    }
}
