/*
 * Pairs a text label with an icon stored as an int.
 */
package com.dalmelin.pj333.bean;

public class ToolsBean {
    public String strImg;  // 文字
    public int img;        // 图标
}
