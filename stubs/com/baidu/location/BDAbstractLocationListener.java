// Stand-in for the Baidu location SDK: what LocationClient hands each fix to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
