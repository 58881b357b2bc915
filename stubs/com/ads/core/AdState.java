// Stand-in for the maker's ad state holder (com.ads.core.AdState).
package com.ads.core;

public class AdState {
    /** The user has rated the app. */
    public static boolean hasGivenPraise;
}
