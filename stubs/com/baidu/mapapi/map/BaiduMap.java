// Stand-in for the Baidu map SDK: the map controller; keeps map type, layers, overlays and the map status, applies status updates and tells the app's listeners.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 21f;

    /** The SDK opens on central Beijing. */
    private MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private final List<Overlay> overlays = new ArrayList<>();
    private OnMapLoadedCallback onMapLoadedCallback;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private OnMapClickListener onMapClickListener;

    BaiduMap() {
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    /**
     * The map type, traffic layer and my-location settings are only recorded; the Baidu SDK
     * redraws the map for them.
     */
    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = overlays;
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    /** Applies the update at once (zoom kept within the levels) and reports the finished change. */
    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus next = update.apply(status);
        status = new MapStatus(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)));
        // The Baidu SDK also calls onMapStatusChangeStart and onMapStatusChange while animating;
        // here only the finish is reported.
        if (onMapStatusChangeListener != null) {
            onMapStatusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    void restore(MapStatus saved) {
        status = saved;
    }

    void loaded() {
        if (onMapLoadedCallback != null) {
            onMapLoadedCallback.onMapLoaded();
        }
    }

    void click(LatLng latLng) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }
}
