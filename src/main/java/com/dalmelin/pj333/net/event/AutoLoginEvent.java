/*
 * Immutable pair of a success flag and a message, both fixed by the constructor and read through
 * getters.
 */
package com.dalmelin.pj333.net.event;

public class AutoLoginEvent {
    private final boolean success;
    private final String msg;

    public AutoLoginEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
