/*
 * Binds each constant to its lowercase string key, read through the public key field.
 */
package com.dalmelin.pj333.net.constants;

/**
 * Keys of the backend config.
 */
public enum SysConfigEnum {
    NEED_PAY("need_pay"),
    MAPVR_STREETVIEW_SERVER("mapvr_streetview_server"),
    SUGGESTION_URL("suggestion_url"),
    ABROAD_SUGGESTION_URL("abroad_suggestion_url");

    public final String key;

    SysConfigEnum(String key) {
        this.key = key;
    }
}
