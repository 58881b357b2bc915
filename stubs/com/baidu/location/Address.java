// Stand-in for the Baidu location SDK: the address of a fix (null when the geocoder gave none).
package com.baidu.location;

public final class Address {
    public final String address;

    Address(String address) {
        this.address = address;
    }
}
