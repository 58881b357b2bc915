/*
 * Immutable holder of one success flag, set by the constructor.
 */
package com.dalmelin.pj333.net.event;

public class PayResultEvent {
    private final boolean success;

    public PayResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
