// Stand-in for the Baidu map SDK: a marker image, kept as the app resource it comes from.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
