/*
 * Shows a GPS radar screen. A compass sensor drives the radar view's rotation and the heading
 * label. Satellite status from the system location manager fills satelliteList and the
 * "used/total" count built from radarCalibrationSum and radarSum. initParam checks that GPS is on
 * and asks for both location permissions. Only after a grant does initMapSdk start the SDK
 * location client and register satellite status updates; the client's first valid fix shows the
 * accuracy and then stops it. onResume and onPause start and stop the compass and status
 * listeners, and onDestroy detaches what remains.
 */
package com.dalmelin.pj333.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.mylhyl.circledialog.CircleDialog;
import app.map.util.CompassSensor;
import app.map.util.LocationDirection;
import app.map.util.PermissionUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.MyApplication322;
import com.dalmelin.pj333.databinding.ActivityRadarBinding;
import com.dalmelin.pj333.entity.SatelliteInfo;
import com.dalmelin.pj333.net.util.PublicUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LeDaActivity322 extends BaseActivity322<ActivityRadarBinding> {

    /**
     * Both permissions are requested together, and every registration path below checks that both
     * are granted.
     */
    private static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Created only in initMapSdk after a permission grant, so it stays null until then and the
     * lifecycle methods check for null.
     */
    private LocationClient mLocClient;
    private LocationManager locationManager;//系统定位管理器
    /**
     * Written only by SatelliteCallback and read by setCompassData, so the radar is redrawn with
     * new satellites only when the compass heading next changes.
     */
    private List<SatelliteInfo> satelliteList = new ArrayList<>();//卫星数据
    /**
     * Written by both status paths and shown as "used/total"; the GnssStatus path counts every
     * constellation, not just those kept in satelliteList.
     */
    private int radarCalibrationSum;//校正星数
    private int radarSum;//搜索星数
    /**
     * Created once and reused, so the same instance is later passed to
     * unregisterGnssStatusCallback.
     */
    private SatelliteCallback satelliteCallback;

    /**
     * Forwards every fix from the SDK client to showLocation.
     */
    private BDAbstractLocationListener bdAbstractLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            showLocation(location);
        }
    };

    /**
     * Kept as a field so that the same listener object is passed to both addGpsStatusListener and
     * removeGpsStatusListener.
     */
    private final GpsStatus.Listener statusListener = event -> onGpsStatusChanged(event);

    private CompassSensor compassUtil;
    private float lastDegree;//上次旋转的角度

    /**
     * Does nothing if the manager is missing or either permission is absent. It is called from
     * initMapSdk and again from registerListener on each resume. On N and later it uses the
     * GnssStatus callback, and on older versions the GpsStatus listener.
     */
    @SuppressLint("MissingPermission")
    private void registerGnssStatusCallback() {
        if(locationManager==null)
            return;

        if (PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (satelliteCallback == null) {
                    satelliteCallback = new SatelliteCallback();
                }
                locationManager.registerGnssStatusCallback(satelliteCallback);
            } else {
                locationManager.addGpsStatusListener(statusListener);
            }
        }
    }

    /**
     * Unlike registerGnssStatusCallback, this adds the GpsStatus listener on every API level and
     * shows a toast when permission is missing.
     */
    @SuppressLint("MissingPermission")
    private void registerGpsStatusListener() {
        if(locationManager==null)
            return;
        if (PublicUtil.isAccredit(this, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                PublicUtil.isAccredit(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationManager.addGpsStatusListener(statusListener);
        } else {
            Toast.makeText(this, "请打开定位使用权限，否则无法使用功能", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes a fresh GpsStatus snapshot for each event and recounts satellites. The count label is
     * rewritten for every event type, but only satellite-status events change the numbers.
     */
    private void onGpsStatusChanged(int event) {
        if (PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            @SuppressLint("MissingPermission") GpsStatus gpsStatus = locationManager.getGpsStatus(null); // 取当前状态
            @SuppressLint("MissingPermission") List<String> providers = locationManager.getProviders(true);

            updateGpsStatus(event, gpsStatus);

            viewBinding.tvSatelliteCount.setText(radarCalibrationSum + "/" + radarSum);

        }
    }

    //注册传感器
    private void initSensorManager() {
        compassUtil = new CompassSensor(this);
        compassUtil.setHeadingListener(getCompassListener());
    }

    //监听罗盘方向改变
    private CompassSensor.HeadingListener getCompassListener() {
        return degree -> postCompassUpdate(degree);
    }

    //更新方向
    private void updateCompass(float degree) {
        setCompassData(degree);
    }

    /**
     * runOnUiThread posts the update if the heading arrives off the UI thread and runs it at once
     * if it arrives on it, so setCompassData always touches views on the UI thread.
     */
    private void postCompassUpdate(final float degree) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateCompass(degree);
            }
        });
    }

    /**
     * Skips redraws when the rounded change is zero. For example, if the last value was 90.3, a
     * reading of 90.8 gives round(-0.5) = 0 and is skipped, while 91.0 gives round(-0.7) = -1 and
     * redraws. lastDegree is not updated on a skip, so small drifts are measured against the last
     * drawn value. A lastDegree of 0 bypasses the check, as on the first reading.
     */
    private void setCompassData(float degree) {
        if (lastDegree != 0) {
            int difference = Math.abs(Math.round(lastDegree - degree));

            if (difference == 0) {
                return;
            }
        }
        lastDegree = degree;

        // The radar view gets data only after the GnssStatus callback has filled the list.
        if (satelliteList.size() > 0) {
            viewBinding.radarView.setData(degree, satelliteList);
        }
        
        String directionName = LocationDirection.getDirectionName(degree);
        viewBinding.tvDirection.setText(Math.round(degree) + "°" + directionName);

    }

    /**
     * Accepts a fix only when both coordinates are non-zero and not Double.MIN_VALUE. It then
     * shows the radius rounded to whole metres and stops the client, so accuracy is shown once per
     * client start.
     */
    private void showLocation(BDLocation bdLocation) {
        if (bdLocation == null) {
            return;
        }
        double latitude = bdLocation.getLatitude();
        double longitude = bdLocation.getLongitude();
        if (latitude != 0 && longitude != 0 && latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE) {
            double accuracy = bdLocation.getRadius();
            viewBinding.tvAccuracy.setText(Math.round(accuracy) + " M");
            mLocClient.stop();
        }
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_radar;
    }

    @Override
    public boolean isUserAdControl() {
        return true;
    }

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}

    @Override
    public void initParam() {
        super.initParam();
        setTitle322("GPS雷达");
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        findViewById(R.id.clickFinish).setOnClickListener(this::onFinishClicked);

        // The satellite-type legend and the radar's type drawing are enabled only where GnssStatus
        // supplies constellation types.
        viewBinding.satelliteTypeLayout.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? View.VISIBLE : View.GONE);
        viewBinding.radarView.setHaveSatelliteType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);

        initSensorManager();


        // When GPS is off, no permission request is made here. The dialog's positive button opens
        // settings, and onActivityResult asks for the permissions after the user returns.
        if (checkGpsEnabled()) {
            PermissionUtils.requestPermissionFromActivity(this, PermissionUtils.permissionTip, PERMISSIONS_LOCATION, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    initMapSdk();
                }

                @Override
                public void onDenied() {
                }
            });
        }

        if (MyApplication322.getInstance().getPoiModel() != null && MyApplication322.getInstance().getPoiModel().getLatitude() != 0 &&
                MyApplication322.getInstance().getPoiModel().getLongitude() != 0 &&
                MyApplication322.getInstance().getPoiModel().getLongitude() != Double.MIN_VALUE) {
            double latitude = MyApplication322.getInstance().getPoiModel().getLatitude();
        }

    }

    /**
     * Below M it returns true without checking. Otherwise it returns false and shows a cancelable
     * prompt when GPS is off.
     */
    public boolean checkGpsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断gps服务是否开启
            if (!LocationDirection.isGpsEnabled(this)) {
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("提示");
                builder.configParams(params -> params.cancelable = true);
                builder.setDimAmount(0.5f);
                builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                builder.setNegative("暂不", null);
                builder.setPositive("打开", this::openLocationSettings);
                builder.show(getSupportFragmentManager());

                return false;
            }
        }
        return true;
    }

    /**
     * Uses the same request code that onActivityResult checks, so returning from settings triggers
     * the permission request.
     */
    private boolean openLocationSettings(View view) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 9007);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, so permissions are requested even if the user leaves GPS
        // off.
        if (requestCode == 9007) {
            PermissionUtils.requestPermissionFromActivity(this, PermissionUtils.permissionTip, PERMISSIONS_LOCATION, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    initMapSdk();
                }

                @Override
                public void onDenied() {
                }
            });
        }

    }

    /**
     * Configures high-accuracy mode with GPS enabled, a scan span of 10000, and altitude, address,
     * description and direction data. It then starts the client and registers satellite status
     * updates, which need the permission just granted.
     */
    public void initMapSdk() {
        try {
            mLocClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        option.setScanSpan(10000);
        option.setIsNeedAltitude(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setLocationNotify(true);
        option.setNeedDeviceDirect(true);
        mLocClient.registerLocationListener(bdAbstractLocationListener);
        mLocClient.setLocOption(option);
        mLocClient.start();

        registerGnssStatusCallback();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public class SatelliteCallback extends GnssStatus.Callback {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            int satelliteCount = status.getSatelliteCount();
            radarSum = satelliteCount;
            radarCalibrationSum = 0;

            boolean cleared = false;

            for (int i = 0; i < satelliteCount; i++) {
                if (status.usedInFix(i)) {
                    radarCalibrationSum++;
                }
                if (status.getConstellationType(i) == GnssStatus.CONSTELLATION_GPS || status.getConstellationType(i) == GnssStatus.CONSTELLATION_GLONASS || status.getConstellationType(i) == GnssStatus.CONSTELLATION_BEIDOU) {
                    // The list is cleared lazily on the first kept satellite, so an update with no
                    // GPS, GLONASS or BeiDou satellites leaves the previous list in place.
                    if (!cleared) {
                        satelliteList.clear();
                        cleared = true;
                    }
                    satelliteList.add(new SatelliteInfo(status.getSvid(i), status.getConstellationType(i), status.getElevationDegrees(i),
                            status.getAzimuthDegrees(i), status.getCn0DbHz(i), status.hasAlmanacData(i), status.hasEphemerisData(i),
                            status.usedInFix(i)));
                }
            }
            Log.e("卫星个数", "卫星个数：" + satelliteCount);
            viewBinding.tvSatelliteCount.setText(radarCalibrationSum + "/" + radarSum);
        }

    }

    /**
     * 卫星信息
     */
    private void updateGpsStatus(int event, GpsStatus status) {
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            int maxSatellites = status.getMaxSatellites();
            Iterator<GpsSatellite> iters = status.getSatellites().iterator();
            radarSum = 0;
            radarCalibrationSum = 0;
            int count = 0;
            while (iters.hasNext() && count <= maxSatellites) {
                GpsSatellite gpsSatellite = iters.next();
                if (gpsSatellite.usedInFix()) {
                    radarCalibrationSum++;
                }
                radarSum++;
                count++;
            }
            Log.e("卫星个数", "卫星个数：" + radarSum);
        }
    }

    /**
     * Called from both onPause and onDestroy, so it may run for a listener that is already
     * removed.
     */
    private void removeGpsStatusListener() {
        if(locationManager==null)
            return;
        locationManager.removeGpsStatusListener(statusListener);
    }

    /**
     * Stops the compass and removes whichever status registration registerGnssStatusCallback chose
     * for this API level.
     */
    private void unregisterListener() {
        if (compassUtil != null) {
            compassUtil.stop();
        }

        unregisterGnssStatusCallback();
    }

    /**
     * On N and later, satelliteCallback is still null here if the callback was never registered,
     * and then there is nothing to unregister.
     */
    private void unregisterGnssStatusCallback() {
        if(locationManager==null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (satelliteCallback != null) {
                locationManager.unregisterGnssStatusCallback(satelliteCallback);
            }
        } else {
            locationManager.removeGpsStatusListener(statusListener);
        }
    }

    /**
     * The counterpart of unregisterListener, run on every resume; the status registration still
     * depends on permissions being granted.
     */
    private void registerListener() {
        if (compassUtil != null) {
            compassUtil.start();
        }
        registerGnssStatusCallback();
    }

    /**
     * The SDK client was already stopped in onPause or after its first valid fix, so only the
     * listeners are detached here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        removeGpsStatusListener();

        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(bdAbstractLocationListener);
        }
    }

    /**
     * The SDK client is stopped here but not restarted in onResume, so accuracy is not refreshed
     * after a pause.
     */
    @Override
    public void onPause() {
        super.onPause();

        unregisterListener();

        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.stop();
        }

        removeGpsStatusListener();
    }

    /**
     * Re-registers the compass and both satellite status paths; the GpsStatus listener is added on
     * every API level.
     */
    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer,this);
        registerListener();
        registerGpsStatusListener();
    }

    private void onFinishClicked(View v) {
        finish();
    }
}
