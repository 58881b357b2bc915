// Stand-in for the Baidu map SDK: the map view; draws no tiles, holds its BaiduMap, reports the map loaded once shown and turns a tap into a map click at the LatLng under it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private static final String KEY_STATUS = "com.baidu.mapapi.map.MapView.status";

    private final BaiduMap map = new BaiduMap();
    private boolean loaded;
    private boolean zoomControlsShown = true;
    private float downX;
    private float downY;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        // Only recorded; there are no zoom buttons here, while the SDK shows or hides them.
        zoomControlsShown = show;
    }

    /** Restores the map status kept by onSaveInstanceState. */
    public void onCreate(Context context, Bundle savedInstanceState) {
        double[] saved = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY_STATUS);
        if (saved != null) {
            map.restore(new MapStatus(new LatLng(saved[0], saved[1]), (float) saved[2]));
        }
    }

    public void onResume() {
        // nothing is rendered here, so there is nothing to resume
    }

    public void onPause() {
        // nothing is rendered here, so there is nothing to pause
    }

    public void onDestroy() {
        // nothing is rendered here, so there is nothing to release
    }

    public void onSaveInstanceState(Bundle outState) {
        MapStatus status = map.getMapStatus();
        outState.putDoubleArray(KEY_STATUS, new double[]{status.target.latitude, status.target.longitude, status.zoom});
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // the map counts as loaded once the view is shown; the callback runs once, after attach
        post(() -> {
            if (!loaded) {
                loaded = true;
                map.loaded();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps are handled; the SDK's MapView also pans and zooms on drag and pinch.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                map.click(fromScreen(event.getX(), event.getY()));
            }
        }
        return true;
    }

    /**
     * Web-mercator: the world is 256 * 2^zoom pixels wide, the view's centre pixel is the status
     * target, so one pixel is 156543.03 * cos(lat) / 2^zoom metres.
     */
    private LatLng fromScreen(float x, float y) {
        MapStatus status = map.getMapStatus();
        double world = 256 * Math.pow(2, status.zoom);
        double sinLat = Math.sin(Math.toRadians(status.target.latitude));
        double centreX = (status.target.longitude + 180) / 360 * world;
        double centreY = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * world;
        double px = centreX + x - getWidth() / 2.0;
        double py = centreY + y - getHeight() / 2.0;
        double lng = px / world * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py / world))));
        return new LatLng(lat, lng);
    }
}
