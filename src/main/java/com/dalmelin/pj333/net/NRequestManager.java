package com.dalmelin.pj333.net;

import app.map.callback.PlaceListCallback;

import com.dalmelin.pj333.net.common.dto.SearchScenicSpotDto;
import com.dalmelin.pj333.net.common.vo.CountryVO;
import com.dalmelin.pj333.net.common.vo.ScenicSpotVO;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Country and scenic spot lists. The callback runs on the main thread; a failed request hands it
 * an empty list.
 */
public class NRequestManager {
    private static final Type SPOT_PAGE = new TypeToken<PagedList<ScenicSpotVO>>() {
    }.getType();
    private static final Type COUNTRIES = new TypeToken<List<CountryVO>>() {
    }.getType();

    /**
     * One page of the scenic spots matching dto, to callback.onScenicSpots.
     */
    public static void getStreetListNew(SearchScenicSpotDto dto, PlaceListCallback callback) {
        Http.<PagedList<ScenicSpotVO>>call(() -> searchScenicSpots(dto), response -> {
            PagedList<ScenicSpotVO> page = response.getData();
            // A failed request, a missing page and missing content all give the same empty list,
            // so callers cannot tell them apart.
            boolean found = response.isSuccess() && page != null && page.getContent() != null;
            callback.onScenicSpots(found ? page.getContent() : new ArrayList<>());
        });
    }

    /**
     * All countries, to callback.onCountries.
     */
    public static void getCountryList(PlaceListCallback callback) {
        Http.<List<CountryVO>>call(() -> Http.get("api/countries", COUNTRIES), response -> {
            // A failure and a missing list both end as an empty list.
            boolean found = response.isSuccess() && response.getData() != null;
            callback.onCountries(found ? response.getData() : new ArrayList<>());
        });
    }

    /**
     * Shared with StreetNetEventBusAPI. Its IOException is left for the caller's Http.call to turn
     * into code -1.
     */
    static DataResponse<PagedList<ScenicSpotVO>> searchScenicSpots(SearchScenicSpotDto dto) throws IOException {
        return Http.post("api/scenic/list", dto, SPOT_PAGE);
    }
}
