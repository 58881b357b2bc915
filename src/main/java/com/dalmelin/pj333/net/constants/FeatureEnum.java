package com.dalmelin.pj333.net.constants;

/**
 * Paid features; a logged-in user may use one when the backend lists it among the user's features.
 */
public enum FeatureEnum {
    /**
     * MAP_VR is the only paid feature defined here.
     */
    MAP_VR
}
