// Stand-in for the Baidu map SDK: a polygon to put on the map (points, outline, fill colour).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolygonOptions extends OverlayOptions {
    private List<LatLng> points;
    private Stroke stroke;
    private int fillColor;

    public PolygonOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Polygon();
    }
}
