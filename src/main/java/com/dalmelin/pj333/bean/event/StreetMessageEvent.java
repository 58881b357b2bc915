/*
 * Groups empty subclasses of BaseMessageEvent, one per kind of list or lookup. Each event is told
 * apart only by its class, while all share the parent's result, response and success fields. They
 * extend the raw BaseMessageEvent, so none fixes a type argument for response.
 */
package com.dalmelin.pj333.bean.event;

/**
 * @Description：EventBus(Street)
 */

public class StreetMessageEvent {


    /**
     * Adds no fields; only its class sets it apart from the other events here.
     */
    public static class BaiduLocationMessageEvent extends BaseMessageEvent {
    }

    /**
     * 主页街景模块列表
     */
    public static class StreetViewListMessageEvent extends BaseMessageEvent {
    }

    /**
     * 主页街景模块列表
     */
    public static class HomeFragmentStreetViewListMessageEvent extends BaseMessageEvent {
    }

    /**
     * 城市搜索列表
     */
    public static class SearchStreetViewListMessageEvent extends BaseMessageEvent {
    }

    /**
     * 城市搜索(标签)
     */
    public static class StreetViewListSearchRecommendMessageEvent extends BaseMessageEvent {
    }

    /**
     * 进入页面
     */
    public static class StreetViewListMessageEvent2 extends BaseMessageEvent {
    }

    /**
     * 切换
     */
    public static class StreetViewListMessageEvent3 extends BaseMessageEvent {
    }

    /**
     * 主页街景模块列表(国内)
     */
    public static class MainStreetViewListMessageEvent extends BaseMessageEvent {
    }

    /**
     * 全景列表
     */
    public static class PanoramaListMessageEvent extends BaseMessageEvent {
    }


    /**
     * 搜索国内列表
     */
    public static class SearchDomesticListMessageEvent extends BaseMessageEvent {
    }

    /**
     * 搜索故乡列表
     */
    public static class SearchHometownListMessageEvent extends BaseMessageEvent {
    }


    /**
     * 父国家列表
     */
    public static class CountryListMessageEvent extends BaseMessageEvent {
    }

    /**
     * 子国家列表
     */
    public static class CountrySubListMessageEvent extends BaseMessageEvent {
    }

    /**
     * 国家参数接口
     */
    public static class CountryListDataMessageEvent extends BaseMessageEvent {
    }

}
