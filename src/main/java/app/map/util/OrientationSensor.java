/*
 * Watches the orientation sensor and passes its azimuth to an OrientationListener when the value
 * moves more than one degree from the previous reading. start looks up the sensor service and
 * registers at UI rate only when the sensor exists; stop unregisters.
 */
package app.map.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 方向传感器的帮助类
 */
public class OrientationSensor implements SensorEventListener {
    public Context context;
    public SensorManager sensorManager;
    public Sensor orientationSensor;
    public float lastAzimuth = 0;
    public OrientationListener listener;

    public OrientationSensor(Context context) {
        this.context = context;
    }

    public void start() {

        // Resolved here, not in the constructor, so stop must only be called after start has set
        // sensorManager.
        sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            orientationSensor = sensorManager
                    .getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
        if (orientationSensor != null) {
            sensorManager.registerListener(this, orientationSensor,
                    SensorManager.SENSOR_DELAY_UI);
        }
    }


    public void stop() {
        sensorManager.unregisterListener(this);
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        switch (sensorType) {
            case Sensor.TYPE_ORIENTATION:
                float azimuth = event.values[0];
                // The comparison is with the previous event, not with the last notified value:
                // steps of 0.8, such as 10.0, 10.8, 11.6, never notify even as the drift grows.
                if (Math.abs(azimuth - lastAzimuth) > 1) {
                    // Called without a null check, so setOnOrientationListener must run before
                    // start.
                    listener.onOrientationChanged(azimuth);
                }
                lastAzimuth = azimuth;
                break;
        }
    }

    public void setOnOrientationListener(OrientationListener listener) {
        this.listener = listener;
    }


    public interface OrientationListener {
        void onOrientationChanged(float x);
    }

}
