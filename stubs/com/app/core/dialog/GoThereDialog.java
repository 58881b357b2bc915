// Stand-in for the maker's navigation chooser (com.app.core.dialog.GoThereDialog): lists the installed map apps that MapNavigation can open and opens the chosen one's route to the POI.
package com.app.core.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.map.util.MapNavigation;

import com.baidu.mapapi.model.LatLng;
import com.dalmelin.pj333.bean.PoiModel;

import java.util.ArrayList;
import java.util.List;

public class GoThereDialog {
    private final Context context;
    private PoiModel poi;

    public GoThereDialog(Context context) {
        this.context = context;
    }

    public void setPoi(PoiModel poi) {
        this.poi = poi;
    }

    public void show() {
        List<String> names = new ArrayList<>();
        if (MapNavigation.isBaiduMapInstalled(context)) {
            names.add("百度地图");
        }
        if (MapNavigation.isAutoNaviInstalled(context)) {
            names.add("高德地图");
        }
        if (MapNavigation.isTencentMapInstalled(context)) {
            names.add("腾讯地图");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("选择导航");
        if (names.isEmpty()) {
            builder.setMessage("未安装百度地图、高德地图或腾讯地图").setPositiveButton("确定", null);
        } else {
            builder.setItems(names.toArray(new String[0]), (dialog, which) -> open(names.get(which)));
        }
        builder.show();
    }

    private void open(String name) {
        LatLng latLng = new LatLng(poi.getLatitude(), poi.getLongitude());
        if (name.equals("百度地图")) {
            MapNavigation.openBaiduDrivingRoute(context, latLng, poi.getName());
        } else if (name.equals("高德地图")) {
            MapNavigation.openAmapRoute(context, latLng, poi.getName());
        } else {
            MapNavigation.openTencentRoute(context, latLng, poi.getName());
        }
    }
}
