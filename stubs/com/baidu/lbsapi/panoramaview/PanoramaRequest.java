// Stand-in for the Baidu panorama SDK: the panorama query; street panoramas exist inside the service's area (mainland China's bounding box), one per ~10 m cell, its id made from the cell.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;

import java.util.Locale;

public class PanoramaRequest {
    private static final PanoramaRequest INSTANCE = new PanoramaRequest();

    private PanoramaRequest() {
    }

    public static PanoramaRequest getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Worked out locally; the SDK asks its server instead.
     */
    public BaiduPanoData getPanoramaInfoByLatLon(double lng, double lat) {
        if (lng < 73.5 || lng > 135.1 || lat < 18.1 || lat > 53.6) {
            return new BaiduPanoData(null);
        }
        String pid = String.format(Locale.US, "09%07X%07X", Math.round(lng * 1e4), Math.round(lat * 1e4));
        return new BaiduPanoData(pid);
    }
}
