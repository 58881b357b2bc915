/*
 * The constructor only passes the root and local field count to ViewDataBinding and copies six
 * view references into final fields. The subclass supplies them from its slot array, so none is
 * looked up again later.
 */
package com.dalmelin.pj333.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalmelin.pj333.view.LeidaView;

/**
 * GPS radar screen: the satellite radar, its type area, the count / direction / accuracy texts and the ad container.
 */
public abstract class ActivityRadarBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    /**
     * Typed as the app's LeidaView, so the layout must declare that class at this id or the
     * subclass cast fails.
     */
    @NonNull
    public final LeidaView radarView;
    @NonNull
    public final LinearLayout satelliteTypeLayout;
    @NonNull
    public final TextView tvAccuracy;
    @NonNull
    public final TextView tvDirection;
    @NonNull
    public final TextView tvSatelliteCount;

    public ActivityRadarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , LeidaView radarView
        , LinearLayout satelliteTypeLayout
        , TextView tvAccuracy
        , TextView tvDirection
        , TextView tvSatelliteCount
    ) {
        // ActivityRadarBindingImpl passes 0 here, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.radarView = radarView;
        this.satelliteTypeLayout = satelliteTypeLayout;
        this.tvAccuracy = tvAccuracy;
        this.tvDirection = tvDirection;
        this.tvSatelliteCount = tvSatelliteCount;
    }
}
