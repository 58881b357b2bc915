// Stand-in for the Baidu map SDK: a line placed on the map; keeps its dotted-line setting.
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {
    private boolean dottedLine;

    Polyline() {
    }

    public void setDottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
    }
}
