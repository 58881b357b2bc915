// Stand-in for the Baidu panorama SDK: the panorama engine's start-up; there is no key to check here, so it always starts.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        listener.onGetPermissionState(0);
        return true;
    }

    public void destroy() {
        // the engine holds nothing here, so there is nothing to release
    }
}
