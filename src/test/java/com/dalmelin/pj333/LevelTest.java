/*
 * Opens the level as the main screen's third tab and checks its angle text. One tilt comes from
 * simulated magnetic and accelerometer readings. The others come from direct updateLevel calls
 * with angles in radians. Each expected value is the larger absolute tilt of the first two
 * arguments, cut to whole degrees.
 */
package com.dalmelin.pj333;

import static com.dalmelin.pj333.TestSupport.settle;
import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.widget.TextView;

import com.dalmelin.pj333.activity.HorizontalActivity322;
import com.dalmelin.pj333.activity.MainActivity322;
import com.yangjiu.wexditu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The level (HorizontalActivity322), the main screen's third tab. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    @Test
    public void tiltShowsTheAngle() throws Exception {
        SensorDevice.setUp();
        ActivityController<MainActivity322> controller = Robolectric.buildActivity(MainActivity322.class).setup();
        MainActivity322 main = controller.get();
        // The level is found by tag "f2" after settle(), matching the pager's "f" + page tags that
        // MainTabsTest also uses.
        main.findViewById(R.id.layoutHorizontal).performClick();
        settle();
        HorizontalActivity322 level = (HorizontalActivity322) main.getSupportFragmentManager().findFragmentByTag("f2");
        TextView angle = level.getView().findViewById(R.id.tvNumbers);

        // tilted 30.5° to the side, top edge to magnetic north
        double tilt = Math.toRadians(30.5);
        // Gravity is split as 9.8·sin 30.5° ≈ 4.97 on x and 9.8·cos 30.5° ≈ 8.44 on z, a 30.5°
        // tilt about one axis. It is shown truncated as "30°". The field reading is sent before
        // the accelerometer reading.
        SensorDevice.send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 40f, 0f);
        SensorDevice.send(Sensor.TYPE_ACCELEROMETER, (float) (9.8 * Math.sin(tilt)), 0f, (float) (9.8 * Math.cos(tilt)));
        assertEquals("30°", angle.getText().toString());

        // the larger tilt of the two axes, whole degrees cut toward zero
        level.updateLevel((float) Math.toRadians(-3.7), (float) Math.toRadians(2.9), 0f);
        assertEquals("3°", angle.getText().toString());
        // −7.99° has the larger magnitude, and cutting toward zero gives 7, not 8.
        level.updateLevel((float) Math.toRadians(1.2), (float) Math.toRadians(-7.99), 0f);
        assertEquals("7°", angle.getText().toString());
        level.updateLevel((float) Math.toRadians(0.9), (float) Math.toRadians(-0.9), 0f);
        assertEquals("0°", angle.getText().toString());
        controller.pause().stop().destroy();
    }
}
