package com.dalmelin.pj333;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The phone the sensor and location screens read: an accelerometer, a magnetometer and GPS fixes. */
final class SensorDevice {
    /**
     * Only static helpers; never instantiated.
     */
    private SensorDevice() {
    }

    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /** Puts both sensors on the device (before a screen looks them up) and grants location. */
    static void setUp() {
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** One reading to the listeners registered for that sensor type. */
    static void send(int type, float... values) {
        // setUp must run first, because the sensor comes from getDefaultSensor.
        Sensor sensor = sensors().getDefaultSensor(type);
        shadowOf(sensors()).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build(), sensor);
    }

    /**
     * Half a second of readings of a phone lying flat, the earth's field (x, y) in its plane (the
     * compass screens smooth readings, so one alone is too weak to give a heading).
     */
    static void flat(float mx, float my) {
        for (int i = 0; i < 10; i++) {
            // Gravity lies entirely on z and the field has no z part, so the phone reads as flat.
            send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.8f);
            send(Sensor.TYPE_MAGNETIC_FIELD, mx, my, 0f);
        }
    }

    static LocationManager locations() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** A GPS fix; n numbers the fixes of a test so each comes 20 s after the one before. */
    static void fix(int n, double lat, double lng, Double altitude, float accuracy) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // With a null altitude the fix carries none, and hasAltitude stays false.
        if (altitude != null) {
            l.setAltitude(altitude);
        }
        l.setAccuracy(accuracy);
        // Both clocks step 20 s per fix. For example, n = 3 gives a time of 1_700_000_060_000 ms
        // and an elapsed time of 160 s.
        l.setTime(1_700_000_000_000L + n * 20_000L);
        l.setElapsedRealtimeNanos((100L + n * 20L) * 1_000_000_000L);
        shadowOf(locations()).simulateLocation(l);
    }
}
