/*
 * Shows a compass heading, the current coordinates, the address and the altitude on one screen. A
 * single sensor listener smooths accelerometer and magnetometer readings into shared arrays, turns
 * them into an azimuth and writes a direction label with degrees to directionText. The location
 * client built in initMapSdk delivers a fix every ten seconds. Each fix is copied into the
 * application's shared POI model and read back into the address, latitude, longitude and altitude
 * views. Sensors and the client are paused in onPause and resumed in onResume.
 */
package com.dalmelin.pj333.activity;

import android.content.Context;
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
import com.dalmelin.pj333.databinding.ActivityGetjwdBinding;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class GetJWDActivity322 extends BaseActivity322<ActivityGetjwdBinding> {
    /**
     * Heading in degrees after azimuthFix is added and the sum is wrapped by 360.
     */
    private float azimuth;
    /**
     * Offset in degrees added to the sensor heading before wrapping; as a float field it starts at
     * 0.
     */
    private float azimuthFix;
    /**
     * Filtered gravity and magnetic vectors. Both start at zero and move toward the real readings
     * only gradually, so the first headings lag behind the device.
     */
    private float[] mGravity = new float[3];
    private float[] mGeomagnetic = new float[3];
    /**
     * Output buffers reused by every getRotationMatrix call, so no new matrices are made per
     * event.
     */
    private float[] rotationMatrix = new float[9];
    private float[] inclinationMatrix = new float[9];
    private SensorManager mSensorManager;

    /**
     * registerSensor and unregisterSensor silently do nothing while mSensorManager is still null.
     */
    private void initSensorManager() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    private void closePage(View view) {
        finish();
    }

    private void registerSensor() {
        if (mSensorManager != null) {
            // getDefaultSensor returns null on a device without that sensor, and registerListener
            // then returns false. The matching array stays zero, getRotationMatrix keeps failing
            // and the heading text is never set.
            Sensor accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // Both sensors share one listener, so onSensorChanged tells them apart by sensor type.
            mSensorManager.registerListener(mSensorEventListener,accelerometer,SensorManager.SENSOR_DELAY_GAME);
            Sensor magnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            mSensorManager.registerListener(mSensorEventListener,magnetometer,SensorManager.SENSOR_DELAY_GAME);
        }
    }

    private void unregisterSensor() {
        if (mSensorManager != null) {
            // Detaches the listener from every sensor it was registered on.
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // 低通滤波，平滑传感器数据
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Exponential smoothing: each new value is 97% of the old one plus 3% of the
                // sample. From zero with a steady reading of 9.8, the first event gives 0.294 and
                // the second about 0.579, and about 95% is reached after 100 events.
                final float alpha = 0.97f;
                mGravity[0] = alpha * mGravity[0] + (1 - alpha) * event.values[0];
                mGravity[1] = alpha * mGravity[1] + (1 - alpha) * event.values[1];
                mGravity[2] = alpha * mGravity[2] + (1 - alpha) * event.values[2];
            }

            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                final float alpha = 0.97f;
                mGeomagnetic[0] = alpha * mGeomagnetic[0] + (1 - alpha) * event.values[0];
                mGeomagnetic[1] = alpha * mGeomagnetic[1] + (1 - alpha) * event.values[1];
                mGeomagnetic[2] = alpha * mGeomagnetic[2] + (1 - alpha) * event.values[2];
            }
            // Runs after either sensor updates, using the latest filtered pair. It returns false
            // while the vectors are too small to fix an orientation, for example before any
            // readings arrive, and then nothing is shown.
            boolean success = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, mGravity, mGeomagnetic);
            if (success) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(rotationMatrix, orientation);
                // orientation[0] is the azimuth in radians from -π to π, so in degrees it lies
                // between -180 and 180.
                azimuth = (float) Math.toDegrees(orientation[0]);
                // Adding 360 before the modulo keeps negative headings positive. Example: -0.5 rad
                // is about -28.6°, plus 360 gives 331.4, which falls in the 292.5 to 337.5 band
                // and is shown as 西北331°.
                azimuth = (azimuth + azimuthFix + 360f) % 360f;
                String direction;
                // Eight 45° bands are centred on the compass points. North wraps around 0, so it
                // is tested with both ends joined by OR.
                if (azimuth <= 22.5 || azimuth >= 337.5) {
                    direction = "北";
                } else if (22.5 < azimuth && azimuth <= 67.5) {
                    direction = "东北";
                } else if (67.5 < azimuth && azimuth <= 112.5) {
                    direction = "东";
                } else if (112.5 < azimuth && azimuth <= 157.5) {
                    direction = "东南";
                } else if (157.5 < azimuth && azimuth <= 202.5) {
                    direction = "南";
                } else if (202.5 < azimuth && azimuth <= 247.5) {
                    direction = "西南";
                } else if (247.5 < azimuth && azimuth <= 292.5) {
                    direction = "西";
                } else if (292.5 < azimuth && azimuth <= 337.5) {
                    direction = "西北";
                } else {
                    // Reached when the azimuth fits no band, as with NaN, so only the number is
                    // shown.
                    direction = "";
                }
                viewBinding.directionText.setText(direction + Math.round(azimuth) + "°");
            }
        }
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Location client owned by this screen; each initMapSdk call replaces it, and the lifecycle
     * methods pause and resume it.
     */
    private LocationClient mLocClient;

    public void initMapSdk() {
        // A client from an earlier call is stopped before it is replaced.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        try {
            // If construction throws, the method returns and the field keeps the previous, already
            // stopped client, which onResume may start again.
            mLocClient = new LocationClient(MyApplication322.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates come back in the bd09ll system, so the stored latitude and longitude are in
        // that system too.
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        // Requests a fix every 10 * 1000 ms, that is every ten seconds.
        option.setScanSpan(10*1000);
        option.setIsNeedAltitude(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setLocationNotify(true);
        option.setNeedDeviceDirect(true);
        mLocClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation l) {
                if (l == null) {
                    return;
                }
                // A latitude or longitude of zero or Double.MIN_VALUE counts as no fix. Such
                // updates are skipped and the views keep their last values.
                if (l.getLatitude() != 0 && l.getLongitude() != 0 &&
                        l.getLatitude() != Double.MIN_VALUE &&
                        l.getLongitude() != Double.MIN_VALUE) {
                    // The application-wide POI model holds the fix, and the address, latitude and
                    // longitude views are filled by reading it back.
                    MyApplication322.getInstance().getPoiModel().setLongitude(l.getLongitude());
                    MyApplication322.getInstance().getPoiModel().setLatitude(l.getLatitude());
                    MyApplication322.getInstance().getPoiModel().setName("我的位置");
                    MyApplication322.getInstance().getPoiModel().setCity(l.getCity());
                    MyApplication322.getInstance().getPoiModel().setAltitude(l.getAltitude());
                    // The altitude row appears only for a usable altitude. Nothing here hides it
                    // again, so it stays visible once shown.
                    if (l.getAltitude() != 0 && l.getAltitude() != Double.MIN_VALUE) {
                        viewBinding.altitudeLayout.setVisibility(View.VISIBLE);
                        viewBinding.altitudeText.setText(l.getAltitude()+"米");
                    }
                    MyApplication322.getInstance().getPoiModel().setAddress(l.getAddrStr());
                    viewBinding.addressText.setText(MyApplication322.getInstance().getPoiModel().getAddress());
                    viewBinding.latitudeText.setText(MyApplication322.getInstance().getPoiModel().getLatitude()+"");
                    viewBinding.longitudeText.setText(MyApplication322.getInstance().getPoiModel().getLongitude()+"");
                }
            }
        });
        mLocClient.setLocOption(option);
        // onPause stops the client and onResume restarts it; initMapSdk builds one from
        // initView or a PerEvent.
        mLocClient.start();
    }

    /**
     * Maps the sign of the latitude to a hemisphere label, so 31.2 gives 北纬坐标; exactly 0 gives an
     * empty string.
     */
    private String getLatitudeName(double latitude) {
        if (latitude > 0) {
            return "北纬坐标";
        } else if (latitude < 0) {
            return "南纬坐标";
        }
        return "";
    }

    /**
     * Same rule for longitude: positive gives the east label, negative the west label and zero an
     * empty string.
     */
    private String getLongitudeName(double longitude) {
        if (longitude > 0) {
            return "东经坐标";
        } else if (longitude < 0) {
            return "西经坐标";
        }
        return "";
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_getjwd;
    }

    public void reservedHookA() {

    }

    public void reservedHookB() {

    }

    @Override
    public boolean isUserAdControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle322("海拔经纬度");
        // The close control finishes the activity through closePage.
        findViewById(R.id.clickFinish).setOnClickListener(this::closePage);
        initSensorManager();
        // Only the sensor manager is set up here; the sensors themselves are registered in
        // onResume.
        initMapSdk();
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    public void reservedHookC() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both sources so no sensor or location updates arrive while paused. The isStarted
        // check skips a client that is already stopped.
        sensorSet(false);
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.stop();
        }
    }

    public void reservedHookD() {

    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLinearLayout,this);
        sensorSet(true);
        // Restarts a client paused in onPause and leaves one already started by initMapSdk alone.
        if (mLocClient != null && !mLocClient.isStarted()) {
            mLocClient.start();
        }
    }

    /**
     * true registers both sensors and false unregisters the listener.
     */
    public void sensorSet(boolean register) {
        if (register) {
            registerSensor();
        } else {
            unregisterSensor();
        }
    }

    public void reservedHookE() {

    }

    /**
     * Runs on the main thread; each PerEvent replaces the location client through initMapSdk.
     */
    @Subscribe(threadMode =ThreadMode.MAIN)
    public void onPerEvent(PerEvent messageEvent) {
        try {
            initMapSdk();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reservedHookF() {

    }

}
