// Stand-in for the Baidu map SDK: something placed on the map by BaiduMap.addOverlay (a marker is a plain Overlay here).
package com.baidu.mapapi.map;

import java.util.List;

public class Overlay {
    /** The overlays of the map this was added to. */
    List<Overlay> map;

    Overlay() {
    }

    /** Takes this off its map. */
    public void remove() {
        if (map != null) {
            map.remove(this);
        }
    }
}
