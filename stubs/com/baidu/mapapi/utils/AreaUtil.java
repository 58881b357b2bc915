// Stand-in for the Baidu map SDK: area in square metres of the polygon through the given points, on the sphere (R = 6378137 m).
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class AreaUtil {
    private AreaUtil() {
    }

    /**
     * Sums, edge by edge (the last point joins the first), the signed spherical triangle between the
     * edge and the north pole: 2 * atan2(t * sin(dLng), 1 + t * cos(dLng)) with t = tan(c1/2) * tan(c2/2),
     * c the colatitudes. The sum times R^2 is the polygon's area.
     */
    public static double calculateArea(List<LatLng> points) {
        if (points.size() < 3) {
            return 0;
        }
        LatLng prev = points.get(points.size() - 1);
        double prevTan = Math.tan((Math.PI / 2 - Math.toRadians(prev.latitude)) / 2);
        double prevLng = Math.toRadians(prev.longitude);
        double total = 0;
        for (LatLng point : points) {
            double tan = Math.tan((Math.PI / 2 - Math.toRadians(point.latitude)) / 2);
            double lng = Math.toRadians(point.longitude);
            double t = tan * prevTan;
            double dLng = lng - prevLng;
            total += 2 * Math.atan2(t * Math.sin(dLng), 1 + t * Math.cos(dLng));
            prevTan = tan;
            prevLng = lng;
        }
        return Math.abs(total) * DistanceUtil.EARTH_RADIUS * DistanceUtil.EARTH_RADIUS;
    }
}
