// Stand-in for the Baidu map SDK: a point of interest tapped on the map; nothing here draws POIs, so none is ever reported.
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
