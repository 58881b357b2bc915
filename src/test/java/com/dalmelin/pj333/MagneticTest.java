/*
 * Tests the magnetic field screen by sending field readings through SensorDevice and reading six
 * text views: the three axes, the total, and the running maximum and minimum. shown() joins those
 * texts with single spaces, so a whole screen state compares as one string. The second test traces
 * the rounding and how the extremes move. It also checks that a reading sent while paused changes
 * nothing.
 */
package com.dalmelin.pj333;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.widget.TextView;

import com.dalmelin.pj333.activity.MagneticActivity322;
import com.yangjiu.wexditu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The magnetic field screen (MagneticActivity322). */
@RunWith(RobolectricTestRunner.class)
public class MagneticTest {
    private ActivityController<MagneticActivity322> controller;

    @Before
    public void launch() {
        SensorDevice.setUp();
        controller = Robolectric.buildActivity(MagneticActivity322.class).setup();
    }

    /**
     * The order is X, Y, Z, total, maximum, minimum. trim() drops the trailing space.
     */
    private String shown() {
        StringBuilder out = new StringBuilder();
        for (int id : new int[]{R.id.tvX, R.id.tvY, R.id.tvZ, R.id.tvTotal, R.id.tvMax, R.id.tvMin}) {
            out.append(((TextView) controller.get().findViewById(id)).getText()).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void readingShowsAxesAndTotal() {
        // The total is the vector length, √(30² + 40²) = 50. The first reading sets both extremes
        // to it.
        SensorDevice.send(Sensor.TYPE_MAGNETIC_FIELD, 30f, -40f, 0f);
        assertEquals("30.0uT -40.0uT 0.0uT 50.0uT 最大辐射：50.0uT 最小辐射：50.0uT", shown());
        assertEquals("检测中", ((TextView) controller.get().findViewById(R.id.tvState)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void maxAndMinFollowTheReadingsAndRound() {
        // axes to whole uT (12.5 up to 13), the total to one decimal, max and min to two
        SensorDevice.send(Sensor.TYPE_MAGNETIC_FIELD, 12.5f, 0f, 20.345f);
        // √(12.5² + 20.345²) = √(156.25 + 413.92) ≈ 23.878, shown as 23.9 for the total and 23.88
        // for the extremes. The axis value 20.345 becomes 20.0.
        assertEquals("13.0uT 0.0uT 20.0uT 23.9uT 最大辐射：23.88uT 最小辐射：23.88uT", shown());
        SensorDevice.send(Sensor.TYPE_MAGNETIC_FIELD, 3f, 4f, 0f);
        assertEquals("3.0uT 4.0uT 0.0uT 5.0uT 最大辐射：23.88uT 最小辐射：5.0uT", shown());
        SensorDevice.send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 0f, -300f);
        assertEquals("0.0uT 0.0uT -300.0uT 300.0uT 最大辐射：300.0uT 最小辐射：5.0uT", shown());
        // readings stop while the screen is in the background, and the extremes are kept
        controller.pause();
        // Had this paused reading (total 1.0) been processed, the minimum would drop below 5.0.
        // The unchanged minimum shows it was not.
        SensorDevice.send(Sensor.TYPE_MAGNETIC_FIELD, 1f, 0f, 0f);
        controller.resume();
        // √(64 + 36) = 10 lies between the kept extremes, so neither of them moves.
        SensorDevice.send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 8f, 6f);
        assertEquals("0.0uT 8.0uT 6.0uT 10.0uT 最大辐射：300.0uT 最小辐射：5.0uT", shown());
        controller.pause().stop().destroy();
    }
}
