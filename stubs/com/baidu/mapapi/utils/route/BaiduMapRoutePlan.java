// Stand-in for the Baidu map SDK: opens a driving route in the Baidu Map app through its baidumap://map/direction URI.
package com.baidu.mapapi.utils.route;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

public final class BaiduMapRoutePlan {
    private BaiduMapRoutePlan() {
    }

    /** Throws ActivityNotFoundException when no installed app opens the URI. */
    public static void openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
        String destination = latLng(option.endPoint);
        if (option.endName != null) {
            destination = "name:" + option.endName + "|latlng:" + destination;
        }
        Uri uri = new Uri.Builder().scheme("baidumap").authority("map").path("direction")
                .appendQueryParameter("origin", latLng(option.startPoint))
                .appendQueryParameter("destination", destination)
                .appendQueryParameter("coord_type", "bd09ll")
                .appendQueryParameter("mode", "driving")
                .appendQueryParameter("src", context.getPackageName())
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            throw new ActivityNotFoundException("No app opens " + uri);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String latLng(LatLng point) {
        return point.latitude + "," + point.longitude;
    }
}
