// Stand-in for the Baidu map SDK: a polygon placed on the map.
package com.baidu.mapapi.map;

public final class Polygon extends Overlay {
    Polygon() {
    }
}
