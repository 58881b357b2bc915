/*
 * Checks which map apps are installed by package name and launches a driving route in one of them.
 * The installed check lists every installed package and tests membership. The map SDK route takes
 * its start point from the POI model in MyApplication322 and turns a launch failure into a toast;
 * the other two build a URI for ACTION_VIEW, and only one of them catches a failed startActivity.
 */
package app.map.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.dalmelin.pj333.MyApplication322;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航的帮助类
 */
public class MapNavigation {
    /**
     * 确定现在的App 是否时安装了高德
     */
    public static boolean isAutoNaviInstalled(Context context){
        return isPackageInstalled(context,"com.autonavi.minimap");
    }
    public static boolean isPackageInstalled(Context context,String packageName) {
        PackageManager pm = context.getPackageManager();
        // Flag 0 requests basic package info only; a null list leaves the names empty, so the
        // check returns false.
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                packageNames.add(packageInfos.get(i).packageName);
            }
        }
        return packageNames.contains(packageName);
    }

    public static boolean isBaiduMapInstalled(Context context) {
      return isPackageInstalled( context,"com.baidu.BaiduMap");
    }

    public static boolean isTencentMapInstalled(Context context) {
     return isPackageInstalled( context,"com.tencent.map");
    }

    public static void openBaiduDrivingRoute(Context context, LatLng latLng, String poiName) {
        // The start point comes from the shared POI model, so MapHelper.saveLocation should have
        // run first; otherwise the model's current values are used.
        RouteParaOption rpo = new RouteParaOption()
                .startPoint(new LatLng(MyApplication322.getInstance().getPoiModel().getLatitude(), MyApplication322.getInstance().getPoiModel().getLongitude()))
                .endName(poiName)
                .endPoint(latLng);
        try {
            //唤起百度地图驾车路线规划
            BaiduMapRoutePlan.openBaiduMapDrivingRoute(rpo, context);
        } catch (Exception e) {
            // Any failure to launch, such as the app being absent, ends here with a toast and does
            // not propagate.
            Toast.makeText(context, "请安装百度地图", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public static void openAmapRoute(Context context, LatLng latLng, String poiName) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The destination latitude and longitude go in as dlat and dlon, and the name is
        // URI-encoded so spaces or & cannot break the query; dev and t are fixed at 0.
        intent.setData(Uri.parse("androidamap://route?" + "sourceApplication=" + "amap" + "&" + "dlat=" +latLng.latitude + "&" + "dlon=" + latLng.longitude + "&"
                + "dname=" + Uri.encode(poiName) + "&" + "dev=0" + "&" + "t=0"));
        // Not wrapped in try: startActivity throws ActivityNotFoundException when no app handles
        // the scheme, so callers should check isAutoNaviInstalled first.
        context.startActivity(intent);
    }

    public static void openTencentRoute(Context context, LatLng latLng, String poiName) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The destination label is fixed, and tocoord is latitude then longitude, for example
            // 39.9,116.4.
            intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&to=" + "我的目的地" + "&tocoord=" + latLng.latitude + "," + latLng.longitude));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "未安装腾讯地图", Toast.LENGTH_SHORT).show();
        }
    }

}
