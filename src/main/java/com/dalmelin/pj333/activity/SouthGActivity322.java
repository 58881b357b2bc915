/*
 * Shows a compass heading and the device's current location. Accelerometer and magnetic-field
 * readings go into one listener. It smooths them, builds a rotation matrix and pushes the heading
 * into the compass view and a direction label. A location client writes each valid fix into the
 * application-wide POI model and shows the address and coordinates. Sensor listening and the
 * location client follow the resume/pause cycle, and each PerEvent rebuilds the location client.
 */
package com.dalmelin.pj333.activity;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.MyApplication322;
import com.dalmelin.pj333.bean.event.PerEvent;
import com.dalmelin.pj333.databinding.ActivitySouthgBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SouthGActivity322 extends BaseActivity322<ActivitySouthgBinding> {
    private SensorManager mSensorManager;
    /**
     * Low-pass state for each sensor. It starts at zero, so it reaches the real vector only after
     * many readings.
     */
    private float[] mGravity = new float[3]; // 定义重力场
    private float[] mGeomagnetic = new float[3]; // 定义地理磁场
    /**
     * Output buffers that getRotationMatrix reuses on each event. Only rotationMatrix feeds the
     * orientation step.
     */
    private float[] rotationMatrix = new float[9];
    private float[] inclinationMatrix = new float[9];
    /**
     * Offset in degrees added to the raw heading before it is wrapped into 0..360.
     */
    private float azimuthFix;
    private float azimuth;
    private LocationClient mLocClient;

    /**
     * One listener is registered for both sensors. Each event updates only the vector for its own
     * sensor type, then recomputes the heading from the latest values of both.
     */
    private final SensorEventListener mSensorEventListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Each reading contributes 3%. With mGravity[0] at 0 and a reading of 9.8, the new
                // value is 0.294. After about a hundred events the filter is within roughly 5% of
                // a steady input.
                final float alpha = 0.97f;
                // 使用低通滤波分离重力欠量
                mGravity[0] = alpha * mGravity[0] + (1 - alpha) * event.values[0];
                mGravity[1] = alpha * mGravity[1] + (1 - alpha) * event.values[1];
                mGravity[2] = alpha * mGravity[2] + (1 - alpha) * event.values[2];
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                final float alpha = 0.97f;
                // 分离地理磁场欠量
                mGeomagnetic[0] = alpha * mGeomagnetic[0] + (1 - alpha) * event.values[0];
                mGeomagnetic[1] = alpha * mGeomagnetic[1] + (1 - alpha) * event.values[1];
                mGeomagnetic[2] = alpha * mGeomagnetic[2] + (1 - alpha) * event.values[2];
            }
            // Returns false when the two vectors give no usable orientation, such as while the
            // gravity estimate is still near zero. In that case the view and label keep their last
            // values.
            boolean success = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, mGravity, mGeomagnetic);
            if (success) {
                float[] values = new float[3];
                SensorManager.getOrientation(rotationMatrix, values);
                // 计算手机的方向
                azimuth = (float) Math.toDegrees(values[0]);
                // 加上校正值并归一化到 0~360
                azimuth = (azimuth + azimuthFix + 360) % 360;
                viewBinding.compassView.setDegree(azimuth);
                String data = "";
                //方位
                float degree = viewBinding.compassView.getDegree();
                // Eight 45° sectors centred on the compass points. A value on a boundary falls in
                // the lower sector: 22.5 gives 北, 67.5 gives 东北, and 30 also gives 东北.
                if ((22.5d >= degree) || (degree >= 337.5d)) {
                    data = "北";
                } else if ((22.5d < degree) && (degree <= 67.5d)) {
                    data = "东北";
                } else if ((67.5d < degree) && (degree <= 112.5d)) {
                    data = "东";
                } else if ((112.5d < degree) && (degree <= 157.5d)) {
                    data = "东南";
                } else if ((157.5d < degree) && (degree <= 202.5d)) {
                    data = "南";
                } else if ((202.5d < degree) && (degree <= 247.5d)) {
                    data = "西南";
                } else if ((247.5d < degree) && (degree <= 292.5d)) {
                    data = "西";
                } else if ((292.5d < degree) && (degree <= 337.5d)) {
                    data = "西北";
                }
                // While the view is locked the needle still moves, because setDegree runs above,
                // but the label keeps its last text.
                if (!viewBinding.compassView.isLock()) {
                    viewBinding.directionText.setText(data + Math.round(degree) + "°");
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_southg;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle322("指南针");
        // Adds HorizontalActivity322 as a fragment over the content root and puts it on the back
        // stack, so Back removes it instead of finishing this screen.
        viewBinding.horizontalButton.setOnClickListener(v -> getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HorizontalActivity322()).addToBackStack(null).commit());
        findViewById(R.id.clickFinish).setOnClickListener(v -> onFinishClick(v));
        // registerSensor does nothing while mSensorManager is null, so the manager must be
        // obtained before sensors are registered.
        initSensorManager();
        initMapSdk();
    }

    @Override
    public boolean isUserAdControl() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the listener from both sensors so no readings arrive while the screen is paused.
        sensorSet(false);
        // The location client is stopped here and restarted in onResume.
        if (mLocClient != null && mLocClient.isStarted())
            mLocClient.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLayout, this);
        // Registers both sensors again each time the screen returns, pairing with the unregister
        // in onPause.
        sensorSet(true);
        if (mLocClient != null && !mLocClient.isStarted())
            mLocClient.start();
    }

    /**
     * Called with true from onResume and with false from onPause.
     */
    public void sensorSet(boolean register) {
        // 注册指南针监听器
        if (register) {
            registerSensor();

        } else {
            unregisterSensor();

        }
    }

    // 初始化感应器
    private void initSensorManager() {
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    // 点击关闭页面
    private void onFinishClick(View v) {
        finish();
    }

    // 注册传感器
    private void registerSensor() {
        if (mSensorManager != null) {
            // 注册重力传感器监听器
            Sensor gSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // Both sensors use the SENSOR_DELAY_GAME rate and the same listener, which tells them
            // apart by sensor type.
            mSensorManager.registerListener(mSensorEventListener, gSensor, SensorManager.SENSOR_DELAY_GAME);
            // 注册地理磁场传感器监听器
            Sensor magneticSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            mSensorManager.registerListener(mSensorEventListener, magneticSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    private void unregisterSensor() {
        if (mSensorManager != null) {
            // Unregistering without naming a sensor removes this listener from every sensor it was
            // registered for.
            mSensorManager.unregisterListener(mSensorEventListener); // 取消注册监听器
        }
    }

    /**
     * Called from initView and again on each PerEvent. Each call stops the previous client and
     * builds a new one. If the constructor throws, nothing more is set up.
     */
    public void initMapSdk() {
        // Stops the old client before it is replaced, so two clients do not run at once.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        try {
            mLocClient = new LocationClient(MyApplication322.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        final LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        // Results come back in bd09ll coordinates, the system the displayed latitude and longitude
        // are in.
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;
        option.setOpenGps(true);//可选，设置是否使用gps，默认false,使用高精度和仅用设备两种定位模式的，参数必须设置为true
        // 10000 ms means one location request every 10 seconds.
        option.setScanSpan(10000);//可选，设置发起定位请求的间隔，int类型，单位ms
        option.setIsNeedAltitude(true);//可选，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”，默认不需要
        option.setLocationNotify(true);//可选，设置是否当gps有效时按照1S/1次频率输出GPS结果，默认false
        option.setNeedDeviceDirect(true);//可选，设置是否需要设备方向
        mLocClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    return;
                }
                // 位置有效时保存并显示
                if (location.getLatitude() != 0 && location.getLongitude() != 0 && location.getLatitude() != Double.MIN_VALUE && location.getLongitude() != Double.MIN_VALUE) {
                    // Writes into the POI model held by MyApplication322, which other screens can
                    // read. The labels below read the values back from that model rather than from
                    // the fix.
                    MyApplication322.getInstance().getPoiModel().setLongitude(location.getLongitude());
                    MyApplication322.getInstance().getPoiModel().setLatitude(location.getLatitude());
                    MyApplication322.getInstance().getPoiModel().setName("我的位置");
                    MyApplication322.getInstance().getPoiModel().setCity(location.getCity());
                    MyApplication322.getInstance().getPoiModel().setAltitude(location.getAltitude());
                    MyApplication322.getInstance().getPoiModel().setAddress(location.getAddrStr());
                    viewBinding.addressText.setText(MyApplication322.getInstance().getPoiModel().getAddress());
                    viewBinding.latitudeText.setText(MyApplication322.getInstance().getPoiModel().getLatitude() + "");
                    viewBinding.longitudeText.setText(MyApplication322.getInstance().getPoiModel().getLongitude() + "");
                }
            }
        });
        // Options are applied before start so the first request already uses them.
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    /**
     * EventBus delivers this on the main thread. Any exception from rebuilding the client is
     * printed and not propagated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPerEvent(PerEvent event) {
        try {
            initMapSdk();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 纬度名称
    private String getLatitudeName(double latitude) {
        // Zero returns an empty string. Positive values are north and negative values are south.
        if (latitude > 0) {
            return "北纬坐标";
        } else if (latitude < 0) {
            return "南纬坐标";
        }
        return "";
    }

    // 经度名称
    private String getLongitudeName(double longitude) {
        // Zero returns an empty string. Positive values are east and negative values are west.
        if (longitude > 0) {
            return "东经坐标";
        } else if (longitude < 0) {
            return "西经坐标";
        }
        return "";
    }

    public void s234ets() {
    }

    public void s2ets() {
    }

    public void s2et3s() {
    }

    public void s344ets() {
    }

    public void sldfjls() {
    }

    public void s34ets() {
    }
}
