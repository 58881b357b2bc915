/*
 * Shows live magnetometer readings. The sensor manager is fetched in onCreate, the listener is
 * registered in onResume and removed in onPause, so events only arrive while the screen is in
 * front. Each magnetic-field event writes the rounded X, Y and Z values, draws the vector
 * magnitude on the dashboard (clamped to 280) and as text, and passes the magnitude to
 * showMaxMagnetic and showMinMagnetic. Those two helpers keep running extremes in fields that last
 * for the activity's lifetime.
 */
package com.dalmelin.pj333.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.databinding.ActivityMagneticBinding;
import com.dalmelin.pj333.net.util.PublicUtil;

public class MagneticActivity322 extends BaseActivity322<ActivityMagneticBinding> {

    private SensorManager mSensorManager;
    /**
     * Magnitudes are never negative, so starting at 0 lets the first positive reading become the
     * maximum.
     */
    private double maxMagnetic = 0;
    /**
     * Written only by showMinMagnetic; neither extreme is reset while the activity lives.
     */
    private double minMagnetic = 0;

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {

            // Guards against events from any other sensor type reaching this listener.
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {

                double mx = event.values[0];
                double my = event.values[1];
                double mz = event.values[2];

                // Math.round returns a long, so the cast to double makes the text end in ".0": mx
                // = 41.7 rounds to 42 and shows "42.0uT".
                viewBinding.tvX.setText((double) Math.round(mx) + "uT");
                viewBinding.tvY.setText((double) Math.round(my) + "uT");
                viewBinding.tvZ.setText((double) Math.round(mz) + "uT");
                // Euclidean length of the field vector: axes (30, 40, 0) give sqrt(900 + 1600 + 0)
                // = 50.
                double sensorValue = Math.sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]);
                // The dashboard caps at 280 uT
                if (Math.round(sensorValue) >= 280) {
                    // A magnitude of 312.4 rounds to 312, which is at least 280, so the dashboard
                    // gets 280f, the same range passed to initView in initParam.
                    viewBinding.magneticDashboard.setData(280f);
                } else {
                    viewBinding.magneticDashboard.setData(Math.round(sensorValue));
                }

                viewBinding.tvTotal.setText(PublicUtil.round(sensorValue, 1) + "uT");
                showMaxMagnetic(sensorValue);
                showMinMagnetic(sensorValue);
                viewBinding.tvState.setText("检测中");
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    private void initSensorManager() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    private void registerSensor() {
        if (mSensorManager != null) {
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            // Registered again on every onResume and paired with unregisterSensor in onPause, so
            // the listener is never left attached while paused.
            mSensorManager.registerListener(mSensorEventListener, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    private void showMaxMagnetic(double sensorValue) {
        // Strictly greater, so a reading equal to the current maximum does not rewrite the label.
        if (sensorValue > maxMagnetic) {
            maxMagnetic = sensorValue;
            viewBinding.tvMax.setText("最大辐射：" + PublicUtil.round(maxMagnetic, 2) + "uT");
        }
    }

    private void showMinMagnetic(double sensorValue) {
        // 0 means no value has been recorded yet
        if (minMagnetic == 0 || minMagnetic > sensorValue) {
            minMagnetic = sensorValue;
            viewBinding.tvMin.setText("最小辐射：" + PublicUtil.round(minMagnetic, 2) + "uT");
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_magnetic;
    }

    @Override
    public void initParam() {
        super.initParam();
        setTitle322("电磁探测");
        // Sets the dashboard range to 280, matching the clamp applied in onSensorChanged.
        viewBinding.magneticDashboard.initView(280);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs in onCreate, before onResume, so registerSensor already finds the manager set.
        initSensorManager();
    }

    @Override
    public boolean isUserAdControl() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();

        unregisterSensor();
    }

    @Override
    public void onResume() {
        super.onResume();

        registerSensor();
    }

    private void unregisterSensor() {
        if (mSensorManager != null) {
            // Removing by listener alone detaches it from every sensor it was registered with.
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}

}
