// Stand-in for the Baidu panorama SDK: told the result of the BMapManager's start-up (0 = ready).
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int iError);
}
