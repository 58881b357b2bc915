package com.dalmelin.pj333.net;

import android.text.TextUtils;

import app.map.util.MapUrls;

import com.dalmelin.pj333.bean.PoiModel;
import com.dalmelin.pj333.bean.SearchBaiduPoiModel;
import com.dalmelin.pj333.bean.event.BaseMessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SearchAPI {

    /**
     * Place suggestions for keyword from the suggestion URL of MapUrls (overseas ones when world,
     * else within city, nationwide when city is empty). Posts event on the main thread: success
     * with the places in response, or not success with the reason in response's msg.
     */
    public static void searchBaiduWorldApi(boolean world, String keyword, String city, BaseMessageEvent<List<PoiModel>> event) {
        Http.<List<PoiModel>>call(() -> {
            // Encoded before the URL is built; an empty or null city is passed on unchanged.
            String query = URLEncoder.encode(keyword, "UTF-8");
            String url = world ? MapUrls.buildAbroadSuggestionUrl(query)
                    : MapUrls.buildSuggestionUrl(query, TextUtils.isEmpty(city) ? city : URLEncoder.encode(city, "UTF-8"));
            // Any exception here, an empty body included, is turned into code -1 by Http.call.
            SearchBaiduPoiModel model = Http.GSON.fromJson(Http.fetch(url, null), SearchBaiduPoiModel.class);
            // The service's non-zero status becomes the response code, so event.success is false
            // and msg carries its message.
            if (model.getStatus() != 0) {
                return new DataResponse<>(model.getStatus(), model.getMessage(), null);
            }
            List<PoiModel> places = new ArrayList<>();
            if (model.getResult() != null) {
                for (SearchBaiduPoiModel.ResultBean result : model.getResult()) {
                    // Hits without coordinates cannot be shown on the map.
                    if (result.getLocation() == null || result.getLocation().getLat() == null || result.getLocation().getLng() == null) {
                        continue;
                    }
                    PoiModel poi = new PoiModel();
                    poi.setName(result.getName());
                    // Hits without an address show their city instead.
                    poi.setAddress(TextUtils.isEmpty(result.getAddress()) ? result.getCity() : result.getAddress());
                    poi.setUid(result.getUid());
                    poi.setCity(result.getCity());
                    poi.setLatitude(result.getLocation().getLat());
                    poi.setLongitude(result.getLocation().getLng());
                    poi.setWorld(world);
                    places.add(poi);
                }
            }
            // Success even when no hit had coordinates; places may then be empty.
            return new DataResponse<>(0, model.getMessage(), places);
        }, response -> {
            event.response = response;
            event.success = response.isSuccess();
            event.result = response.getMsg();
            EventBus.getDefault().post(event);
        });
    }
}
