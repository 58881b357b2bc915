/*
 * Immutable holder of a single success flag fixed at construction.
 */
package com.dalmelin.pj333.net.event;

public class PayEvent {
    private final boolean succeed;

    public PayEvent(boolean succeed) {
        this.succeed = succeed;
    }

    public boolean isSucceed() {
        return succeed;
    }
}
