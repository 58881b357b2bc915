/*
 * Drives a bubble-level view from the device tilt. The accelerometer and magnetometer are
 * registered in onResume and released in onPause. Each reading replaces the stored vector for its
 * sensor, and the pair is turned into pitch and roll. updateLevel passes these to the LevelView
 * and writes the larger tilt in whole degrees to numbersText.
 */
package com.dalmelin.pj333.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.databinding.ActivityFradienterBinding;
import com.dalmelin.pj333.view.LevelView;

public class HorizontalActivity322 extends BaseFragment322<ActivityFradienterBinding> implements SensorEventListener {

    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;
    public LevelView levelView;
    public float[] gravity = new float[3];
    public float[] geomagnetic = new float[3];
    public float[] rotationMatrix = new float[9];
    public float[] orientation = new float[3];



    @Override
    public void initData() {
        // onResume and onPause both use sensorManager, so this lookup must have run before them.
        sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
        levelView = rootView.findViewById(R.id.gv_hv);
    }

    @Override
    public void onPause() {
        // Releases both sensors before the base pause runs.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // The values are copied because the framework may reuse the event's array for
                // later events.
                gravity = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                geomagnetic = event.values.clone();
                break;
        }
        // 计算方向
        SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);
        // getRotationMatrix's result is not checked; when it fails, the matrix keeps its earlier
        // contents and the level shows the earlier tilt.
        SensorManager.getOrientation(rotationMatrix, orientation);
        // orientation[1] is pitch and orientation[2] roll, both in radians. The roll is passed
        // negated as the x tilt and the pitch as the y tilt.
        updateLevel(-orientation[2], orientation[1], orientation[0]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 根据X  Y 轴数据 更新水平仪View,
     */
    public final void updateLevel(float xRad, float yRad, float azimuth) {
        // The int cast truncates toward zero, so any tilt under one degree counts as 0, and center
        // is set only when both axes are in that band. Example: 0.05 rad is 2.86°, which becomes
        // 2.
        int angleX = (int) Math.toDegrees(xRad);
        int angleY = (int) Math.toDegrees(yRad);
        levelView.setCenter(angleX == 0 && angleY == 0);
        levelView.setAngle(xRad, yRad);
        // Shows the steeper axis: angleX -3 and angleY 2 give 3°.
        viewBinding.numbersText.setText(Math.max(Math.abs(angleX), Math.abs(angleY)) + "°");

    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_fradienter;
    }
}
