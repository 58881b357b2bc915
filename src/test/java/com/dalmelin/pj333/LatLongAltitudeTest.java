/*
 * Tests GetJWDActivity322, built in launch() after SensorDevice.setUp, by sending location reports
 * and sensor readings and reading text views by id. The tests check the latitude, longitude,
 * altitude and heading texts. They also check how reports without altitude, with altitude zero, or
 * with latitude zero are treated, and that no location listener remains after a PerEvent and a
 * pause.
 */
package com.dalmelin.pj333;

import static com.dalmelin.pj333.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.dalmelin.pj333.activity.GetJWDActivity322;
import com.dalmelin.pj333.bean.event.PerEvent;
import com.yangjiu.wexditu.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The latitude / longitude / altitude screen (GetJWDActivity322). */
@RunWith(RobolectricTestRunner.class)
public class LatLongAltitudeTest {
    private ActivityController<GetJWDActivity322> controller;
    private GetJWDActivity322 screen;

    @Before
    public void launch() {
        SensorDevice.setUp();
        controller = Robolectric.buildActivity(GetJWDActivity322.class).setup();
        screen = controller.get();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void fixAndSensorsShowPositionAltitudeAndDirection() throws Exception {
        SensorDevice.fix(1, 39.9087, 116.3975, 43.5, 5f);
        settle();
        // The heading is read after the location text has settled. Altitude is shown with "米", and
        // its row must be visible when altitude is non-zero.
        SensorDevice.flat(28f, 28f); // top edge points north-west
        assertEquals("39.9087", text(R.id.tvWdzb));
        assertEquals("116.3975", text(R.id.tvJdzb));
        assertEquals("43.5米", text(R.id.tvQy));
        assertTrue(screen.findViewById(R.id.linHblayout).isShown());
        assertEquals("西北315°", text(R.id.tvDirection2));
        controller.pause().stop().destroy();
    }

    /**
     * The pause and resume come first, so the next report proves updates restart. After the
     * PerEvent, one pause must leave no listener registered.
     */
    @Test
    public void positionKeepsComingAfterAPauseAndOneClientRunsAfterAPerEvent() throws Exception {
        controller.pause().resume();
        SensorDevice.fix(1, 39.9087, 116.3975, 43.5, 5f);
        settle();
        assertEquals("39.9087", text(R.id.tvWdzb));
        EventBus.getDefault().post(new PerEvent());
        controller.pause();
        assertTrue(shadowOf(SensorDevice.locations()).getLocationUpdateListeners().isEmpty());
        controller.stop().destroy();
    }

    @Test
    public void fixesWithoutAltitudeOrOnZeroAreHandled() throws Exception {
        // With a null altitude the latitude still shows, but the altitude row stays hidden.
        SensorDevice.fix(1, -33.8688, 151.2093, null, 5f);
        settle();
        assertEquals("-33.8688", text(R.id.tvWdzb));
        assertFalse("no altitude: the row stays hidden", screen.findViewById(R.id.linHblayout).isShown());
        // An altitude of exactly 0.0 hides the row just like a missing altitude.
        SensorDevice.fix(2, -33.8688, 151.2093, 0.0, 5f);
        settle();
        assertFalse("altitude 0: the row stays hidden", screen.findViewById(R.id.linHblayout).isShown());
        // A report with latitude 0.0 is ignored as a whole. Longitude keeps the earlier 151.2093
        // instead of 151.5, and altitude 12.0 does not reveal the row.
        SensorDevice.fix(3, 0.0, 151.5, 12.0, 5f);
        settle();
        assertEquals("latitude 0 counts as no fix", "151.2093", text(R.id.tvJdzb));
        assertFalse(screen.findViewById(R.id.linHblayout).isShown());
        // Negative longitude and altitude are shown with their sign, so only exactly zero hides
        // altitude.
        SensorDevice.fix(4, 51.5, -0.1276, -2.5, 5f);
        settle();
        assertEquals("51.5 -0.1276 -2.5米", text(R.id.tvWdzb) + " " + text(R.id.tvJdzb) + " " + text(R.id.tvQy));
        controller.pause().stop().destroy();
    }
}
