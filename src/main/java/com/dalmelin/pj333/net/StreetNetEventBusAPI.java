package com.dalmelin.pj333.net;

import com.dalmelin.pj333.bean.event.BaseMessageEvent;
import com.dalmelin.pj333.net.common.dto.SearchScenicSpotDto;
import com.dalmelin.pj333.net.common.vo.ScenicSpotVO;

import org.greenrobot.eventbus.EventBus;

public class StreetNetEventBusAPI {

    /**
     * Asks for page pageIndex of the scenic spots with tag, international flag and keyword, then
     * posts event on the main thread with the answer in response (never null) and success set.
     */
    public static void getStreetListNew(String keyword, String tag, boolean international, int pageIndex,
                                        BaseMessageEvent<PagedList<ScenicSpotVO>> event) {
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setKeyword(keyword);
        dto.setTag(tag);
        dto.setInternational(international);
        dto.setPageIndex(pageIndex);
        // The search runs off the main thread. dto is not touched after this, so the lambda may
        // read it there.
        Http.<PagedList<ScenicSpotVO>>call(() -> NRequestManager.searchScenicSpots(dto), response -> {
            // The caller's event object itself is filled and posted, not a copy.
            event.response = response;
            event.success = response.isSuccess();
            event.result = response.getMsg();
            EventBus.getDefault().post(event);
        });
    }
}
