package com.dalmelin.pj333;

import android.location.GpsStatus;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The host's correction, set for every run in robolectric.properties: the GPS radar also adds a
 * legacy GpsStatus listener. Android refuses that only to apps that target API 31 or later (this
 * one targets 30); Robolectric's shadow refuses it on every SDK above 30.
 */
@Implements(LocationManager.class)
public class LegacyGpsStatus extends ShadowLocationManager {
    @Implementation
    protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
        // This checks the app's own targetSdkVersion, not the SDK Robolectric runs, so runs on
        // SDKs above 30 still accept the listener.
        checkTarget();
        // The listener is not kept, so it never gets events; tests send satellites through
        // GnssStatus instead.
        return true;
    }

    @Implementation
    protected void removeGpsStatusListener(GpsStatus.Listener listener) {
        checkTarget();
    }

    private static void checkTarget() {
        if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion > 30) {
            throw new UnsupportedOperationException("GpsStatus APIs not supported");
        }
    }
}
