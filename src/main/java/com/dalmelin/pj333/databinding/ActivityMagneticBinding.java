/*
 * Abstract binding that keeps the gauge and seven reading texts in final fields, each stored
 * unchanged from the constructor argument of the same name.
 */
package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalmelin.pj333.view.SpeedView;

/**
 * Magnetic field screen: the gauge, the total and per-axis readings, the state and the max/min texts.
 */
public abstract class ActivityMagneticBinding extends ViewDataBinding {
    /**
     * SpeedView is the app's own gauge view, not a platform widget.
     */
    @NonNull
    public final SpeedView magneticDashboard;
    @NonNull
    public final TextView tvMax;
    @NonNull
    public final TextView tvMin;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvX;
    @NonNull
    public final TextView tvY;
    @NonNull
    public final TextView tvZ;

    /**
     * Parameters run in alphabetical order, magneticDashboard first; a subclass must pass views in
     * this order, whatever their slot numbers.
     */
    public ActivityMagneticBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SpeedView magneticDashboard
        , TextView tvMax
        , TextView tvMin
        , TextView tvState
        , TextView tvTotal
        , TextView tvX
        , TextView tvY
        , TextView tvZ
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magneticDashboard = magneticDashboard;
        this.tvMax = tvMax;
        this.tvMin = tvMin;
        this.tvState = tvState;
        this.tvTotal = tvTotal;
        this.tvX = tvX;
        this.tvY = tvY;
        this.tvZ = tvZ;
    }
}
