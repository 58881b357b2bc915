package com.dalmelin.pj333.bean;

/**
 * 坐标刷新
 */
public class RefreshPositionEvent {
}
