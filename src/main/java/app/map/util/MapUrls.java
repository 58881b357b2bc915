/*
 * Builds URLs for place suggestions and for a local panorama page. Each suggestion builder prefers
 * a template from AppConfigs.serverConfig and otherwise formats a fixed template; the Alt variants
 * differ from the plain ones only in the fallback's key value. The panorama URL takes its optional
 * server from getStreetViewServer, which checks the cached system config before serverConfig.
 */
package app.map.util;

import android.Manifest;
import android.text.TextUtils;

import app.common.data.AppConfigs;

import com.dalmelin.pj333.net.CacheUtils;
import com.dalmelin.pj333.net.constants.SysConfigEnum;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MapUrls {
    /**
     * Coarse and fine location permissions, ready to pass to a permission request.
     */
    public static final String[] locationPermissions = {
        Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * 获取suggestion的API
     */
    public static String buildSuggestionUrl(String keyword, String city) {
        if (AppConfigs.serverConfig != null && !TextUtils.isEmpty(AppConfigs.serverConfig.suggestionUrl)) {
            // A config template needs two %s slots in order, keyword then region; a blank city
            // becomes the nationwide region 全国.
            return String.format(AppConfigs.serverConfig.suggestionUrl, keyword, TextUtils.isEmpty(city) ? "全国" : city);
        }
        return String.format("http://api.map.baidu.com/place/v2/suggestion?query=%s&region=%s&output=json&page_size=20&ak=YOUR_BAIDU_AK_1",
                keyword, TextUtils.isEmpty(city) ? "全国" : city);
    }

    public static String buildSuggestionUrlAlt(String keyword, String city) {
        if (AppConfigs.serverConfig != null && !TextUtils.isEmpty(AppConfigs.serverConfig.suggestionUrl)) {
            return String.format(AppConfigs.serverConfig.suggestionUrl, keyword, TextUtils.isEmpty(city) ? "全国" : city);
        }
        return String.format("http://api.map.baidu.com/place/v2/suggestion?query=%s&region=%s&output=json&page_size=20&ak=YOUR_BAIDU_AK_2",
                keyword, TextUtils.isEmpty(city) ? "全国" : city);
    }

    public static String buildAbroadSuggestionUrl(String keyword) {
        // Abroad templates take only the keyword; the fallback fixes the region to 全球.
        if (AppConfigs.serverConfig != null && !TextUtils.isEmpty(AppConfigs.serverConfig.abroadSuggestionUrl)) {
            return String.format(AppConfigs.serverConfig.abroadSuggestionUrl, keyword);
        }
        return String.format("http://api.map.baidu.com/place_abroad/v1/suggestion?query=%s&region=全球&output=json&ak=YOUR_BAIDU_AK_3",
                keyword);
    }

    public static String buildAbroadSuggestionUrlAlt(String keyword) {
        if (AppConfigs.serverConfig != null && !TextUtils.isEmpty(AppConfigs.serverConfig.abroadSuggestionUrl)) {
            return String.format(AppConfigs.serverConfig.abroadSuggestionUrl, keyword);
        }
        return String.format("http://api.map.baidu.com/place_abroad/v1/suggestion?query=%s&region=全球&output=json&ak=YOUR_BAIDU_AK_2",
                keyword);
    }

    public static String getStreetViewServer() {
        try {
            // The cached config wins over serverConfig; the chosen value is URL-encoded, so
            // characters such as : and / are escaped and it stays a single query value.
            if (!TextUtils.isEmpty(CacheUtils.getConfig(SysConfigEnum.MAPVR_STREETVIEW_SERVER))) {
                return URLEncoder.encode(CacheUtils.getConfig(SysConfigEnum.MAPVR_STREETVIEW_SERVER), "UTF-8");
            }
            if (AppConfigs.serverConfig != null && !TextUtils.isEmpty(AppConfigs.serverConfig.streetViewServer)) {
                return URLEncoder.encode(AppConfigs.serverConfig.streetViewServer, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached when neither source has a value or encoding fails; an empty result means the
        // panorama URL gets no server parameter.
        return "";
    }

    public static String buildPanoramaUrl(double latitude, double longitude, String panoId) {
        String url = "file:///android_asset/web/panorama/google.html?longitude=" + longitude +
                "&latitude=" + latitude;
        // Example: lat 30.5, lng 120.1, no panoId and no server give
        // ...google.html?longitude=120.1&latitude=30.5, with longitude first.
        if (!TextUtils.isEmpty(panoId)) {
            url += "&panoId=" + panoId;
        }
        // The server is appended only when non-empty and is already encoded, so it is not encoded
        // again here.
        if (!TextUtils.isEmpty(getStreetViewServer())) {
            url += "&server=" + getStreetViewServer();
        }
        return url;
    }
}
