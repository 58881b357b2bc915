// Stand-in for the Baidu map SDK: SDK start-up; records the privacy consent, that it was initialised and the coordinate type.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private static boolean agreePrivacy;
    private static boolean initialized;
    private static CoordType coordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        // Only recorded; the SDK also checks the app key.
        initialized = true;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
