/*
 * Turns accelerometer and magnetic-field readings into a compass heading from 0 to 360 degrees and
 * pushes it to a HeadingListener. The constructor looks up both default sensors, start registers
 * this object for both at game rate, and stop unregisters it from all sensors. Each event smooths
 * only its own sensor's three values, then rebuilds the rotation matrix from both smoothed arrays,
 * so the heading depends on state kept across events of either type.
 */
package app.map.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 指南针的帮助类
 */
public class CompassSensor implements SensorEventListener {
    public SensorManager sensorManager;//传感器管理
    public Sensor accelerometer;//加速度传感器，获取手机摆放的姿势
    public Sensor magnetometer;//地磁场传感器
    //更新数据
    public float[] accelValues = new float[3]; //三个数值 分别表示X轴、Y轴和Z轴方向上的重力加速度值 设备处于地磁场中获取到的三个方向上的数值
    public float[] magnetValues = new float[3];
    //方位角
    public float azimuth;

    //地磁偏角  真北和磁北的夹角
    public float declination;

    //处理地磁矩阵
    public float[] rotationMatrix = new float[9];
    public float[] inclinationMatrix = new float[9];

    public HeadingListener headingListener;


    public CompassSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void setHeadingListener(HeadingListener headingListener) {
        this.headingListener = headingListener;
    }

    public void start() {
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Holds the lock while one event's smoothing and the heading derived from the shared
        // arrays happen together.
        synchronized (this) {
            //加速度传感器，计算出手机摆放的姿势
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // 0.97和0.03的权值用作低通滤波
                accelValues[0] = (accelValues[0] * 0.97f + event.values[0] * (1 - 0.97f));
                // Worked example: starting from 0, a reading of 9.8 moves the value to 0.294, so
                // each sample moves the value 3% of the way toward the new reading.
                accelValues[1] = (accelValues[1] * 0.97f + event.values[1] * (1 - 0.97f));
                accelValues[2] = (accelValues[2] * 0.97f + event.values[2] * (1 - 0.97f));
            }

            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                magnetValues[0] = (magnetValues[0] * 0.97f + event.values[0] * (1 - 0.97f));
                magnetValues[1] = (magnetValues[1] * 0.97f + event.values[1] * (1 - 0.97f));
                magnetValues[2] = (magnetValues[2] * 0.97f + event.values[2] * (1 - 0.97f));
            }
            // Runs after every event, even one from the other sensor; both arrays start at zero
            // and grow slowly, so early calls may return false and send no heading.
            boolean success = SensorManager.getRotationMatrix(
                    rotationMatrix,//旋转矩阵
                    inclinationMatrix,//倾斜矩阵
                    accelValues,//加速度传感器
                    magnetValues);//地磁传感器
            if (success) {
                float[]values = new float[3];
                SensorManager.getOrientation(rotationMatrix,values);
                //values[0]为z轴的方位角 -180到180度 偏离正北的角度
                values[0] = (float) Math.toDegrees(values[0]);//范围转换,把弧度转换成角度
                azimuth = values[0];
                // Adding 360 before the modulo maps the -180..180 result into 0..360: with
                // declination at 0, -90 becomes 270 and 90 stays 90.
                azimuth =(azimuth+declination+360)%360;
                if (headingListener != null) {
                    // Called on every successful event with no change threshold, so listeners
                    // receive a steady stream at the sensor rate.
                    headingListener.onHeadingChanged(azimuth);
                }

            }

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public interface HeadingListener {
        void onHeadingChanged(float headingAngles);
    }
}
