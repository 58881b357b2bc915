package com.dalmelin.pj333.bean.event;

/**
 * @ClassName: PerEvent
 * @Description: 定位权限申请
 */

public class PerEvent {

    public PerEvent() {
    }
}
