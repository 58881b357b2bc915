package com.dalmelin.pj333.net.common.dto;

/**
 * How a scenic spot is shown: a Google panorama built from its coordinates, a Baidu panorama page,
 * or a plain web page.
 */
public enum OpenTypeEnum {
    /**
     * ScenicSpotVO.openType holds one of these for each spot.
     */
    GOOGLE, BAIDU, URL
}
