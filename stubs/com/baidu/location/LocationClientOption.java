// Stand-in for the Baidu location SDK: the settings of a LocationClient; the scan span (update interval) and the address request are used, the rest is recorded.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    /**
     * Only recorded; Baidu converts fixes to this type.
     */
    private String coorType = "gcj02";
    private boolean openGps;
    /**
     * Span 0 keeps updating here; the Baidu SDK locates once for spans under 1000 ms.
     */
    int scanSpan;
    private boolean isNeedAltitude;
    boolean isNeedAddress;
    private boolean isNeedLocationDescribe;
    private boolean locationNotify;
    private boolean needDeviceDirect;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAltitude(boolean isNeedAltitude) {
        this.isNeedAltitude = isNeedAltitude;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        this.isNeedLocationDescribe = isNeedLocationDescribe;
    }

    public void setLocationNotify(boolean locationNotify) {
        this.locationNotify = locationNotify;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }
}
