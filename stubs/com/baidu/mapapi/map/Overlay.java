// Stand-in for the Baidu map SDK: something placed on the map by BaiduMap.addOverlay (a marker is a plain Overlay here).
package com.baidu.mapapi.map;

public class Overlay {
    Overlay() {
    }
}
