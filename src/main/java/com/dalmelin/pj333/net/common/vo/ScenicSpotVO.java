package com.dalmelin.pj333.net.common.vo;

import com.dalmelin.pj333.net.common.dto.OpenTypeEnum;

import java.io.Serializable;

/**
 * A scenic spot as the backend lists it. tags names its source ("baidu", "google", "720yun"),
 * openType how it is shown, and poster is relative to the configured image URL prefix.
 */
public class ScenicSpotVO implements Serializable {
    /**
     * Serializable, so a spot can be put into an Intent or a Bundle.
     */
    private String title;
    private String tags;
    private OpenTypeEnum openType;
    private String url;
    private String panoId;
    private String poster;
    /**
     * Primitives: a spot without coordinates reads as 0.0, 0.0, not null.
     */
    private double latitude;
    private double longitude;
    /**
     * False unless the backend marks the spot.
     */
    private boolean vip;

    public String getTitle() {
        return title;
    }

    public String getTags() {
        return tags;
    }

    public OpenTypeEnum getOpenType() {
        return openType;
    }

    public String getUrl() {
        return url;
    }

    public String getPanoId() {
        return panoId;
    }

    public String getPoster() {
        return poster;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isVip() {
        return vip;
    }
}
