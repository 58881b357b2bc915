// Stand-in for the Baidu location SDK: one fix, made from an android.location.Location and, where the geocoder found one, its address.
package com.baidu.location;

import android.location.Location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final double altitude;
    private final float radius;
    private final String city;
    private final String addrStr;
    private final Address address;

    /** Without an altitude the SDK reports Double.MIN_VALUE; the radius is the fix's accuracy in metres. */
    BDLocation(Location fix, android.location.Address place) {
        latitude = fix.getLatitude();
        longitude = fix.getLongitude();
        altitude = fix.hasAltitude() ? fix.getAltitude() : Double.MIN_VALUE;
        radius = fix.hasAccuracy() ? fix.getAccuracy() : 0f;
        city = place != null ? place.getLocality() : null;
        addrStr = place != null && place.getMaxAddressLineIndex() >= 0 ? place.getAddressLine(0) : null;
        address = new Address(addrStr);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public Address getAddress() {
        return address;
    }
}
