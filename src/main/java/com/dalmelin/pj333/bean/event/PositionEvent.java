package com.dalmelin.pj333.bean.event;

/**
 * 定位服务启动标志
 */
public class PositionEvent {

}
