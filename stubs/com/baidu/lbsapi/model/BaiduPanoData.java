// Stand-in for the Baidu panorama SDK: the answer to a panorama query at one point (its street panorama id, or none).
package com.baidu.lbsapi.model;

public class BaiduPanoData {
    private final String pid;

    public BaiduPanoData(String pid) {
        this.pid = pid;
    }

    public boolean hasStreetPano() {
        return pid != null;
    }
}
