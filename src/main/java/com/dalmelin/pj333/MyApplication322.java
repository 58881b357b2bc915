/*
 * Application subclass that sets up process-wide state at startup and keeps a static handle to
 * itself for code without a Context. attachBaseContext installs MultiDex before onCreate runs.
 * onCreate stores the instance, initialises the utility and cache helpers, pre-initialises
 * analytics while the stored privacy flag is false, and then runs AppInitializer. The map SDK is
 * started only by a separate initBaiduSdk call, and the shared PoiModel is created lazily.
 */
package com.dalmelin.pj333;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import sdk.module.app.init.AppInitializer;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.umeng.commonsdk.UMConfigure;
import com.dalmelin.pj333.bean.PoiModel;
import com.dalmelin.pj333.net.CacheUtils;
import com.dalmelin.pj333.net.NetApplication;
import com.dalmelin.pj333.net.util.PublicUtil;
import com.dalmelin.pj333.net.util.SharePreferenceUtils;

public class MyApplication322 extends NetApplication {
    /**
     * Set in onCreate, so it is null before the application has been created.
     */
    public static MyApplication322 instance;
    public PoiModel poiModel;

    public static MyApplication322 getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public PoiModel getPoiModel() {
        if (null == poiModel) {
            poiModel = new PoiModel();
        }
        return poiModel;
    }
    /**
     * 同意隐私政策并初始化百度地图SDK
     */
    public void initBaiduSdk() {
        try {
            LocationClient.setAgreePrivacy(true);
            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            SDKInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            // If the consent or first initialise call throws, initialisation is retried with the
            // application object itself as the context.
            SDKInitializer.initialize(this);
        }
        //设置使用的坐标类型为BD09LL
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        CacheUtils.init(this);
        // Defaults to false when the key was never written, so a fresh install takes the pre-init
        // branch.
        Boolean isReadPrivacy = (Boolean) SharePreferenceUtils.get("isReadPrivacy", false);
        if (!isReadPrivacy) {
            //未读隐私政策时预初始化友盟
            UMConfigure.preInit(this, PublicUtil.metadata(this, "UMENG_APPKEY"),
                    PublicUtil.metadata(this, "UMENG_CHANNEL"));
        }

        AppInitializer.init(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }

}
