/*
 * Immutable pair of a success flag and a message, both set once in the constructor and never
 * changed.
 */
package com.dalmelin.pj333.net.event;

public class DeleteUserEvent {
    private final boolean success;
    private final String msg;

    public DeleteUserEvent(boolean success, String msg) {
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
