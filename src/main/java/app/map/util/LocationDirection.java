/*
 * Reports whether the GPS provider is enabled, and maps a heading in degrees to one of eight
 * Chinese compass-point names in 45-degree sectors centred on each point.
 */
package app.map.util;

import android.content.Context;
import android.location.LocationManager;

public class LocationDirection {
    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
           return true;
        }
        return false;
    }

    /**
     * 方位
     */
    public static String getDirectionName(float angle) {
        // Each sector includes its upper bound: 67.5 gives 东北 and 100 gives 东; the 西北 sector
        // excludes 337.5, which falls to 北.
        if ((22.5 < angle) && (angle <= 67.5)) {
            return "东北";
        }
        if ((67.5 < angle) && (angle <= 112.5)) {
            return "东";
        }
        if ((112.5 < angle) && (angle <= 157.5)) {
            return "东南";
        }
        if ((157.5 < angle) && (angle <= 202.5)) {
            return "南";
        }
        if ((202.5 < angle) && (angle <= 247.5)) {
            return "西南";
        }
        if ((247.5 < angle) && (angle <= 292.5)) {
            return "西";
        }
        if ((292.5 < angle) && (angle < 337.5)) {
            return "西北";
        }
        // This branch also catches negative angles and angles above 360; only NaN, which fails
        // every comparison, reaches the null return.
        if ((angle <= 22.5) || (angle >= 337.5)) {
            return "北";
        }
        return null;
    }
}
