/*
 * Drives the compass screen under Robolectric. launch() prepares SensorDevice, then runs
 * SouthGActivity322 through create, start and resume. Each test feeds simulated sensor or location
 * input and reads text views back by id. The tests cover the heading text, the latitude and
 * longitude texts together with the app-wide POI model, location listeners after a PerEvent and a
 * pause, and the level button opening HorizontalActivity322 as a fragment in the content
 * container. Every test destroys its own activity at the end.
 */
package com.dalmelin.pj333;

import static com.dalmelin.pj333.TestSupport.settle;
import static com.dalmelin.pj333.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalmelin.pj333.activity.HorizontalActivity322;
import com.dalmelin.pj333.activity.SouthGActivity322;
import com.dalmelin.pj333.bean.event.PerEvent;
import com.yangjiu.wexditu.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The compass screen (SouthGActivity322): heading, position, and its button to the level. */
@RunWith(RobolectricTestRunner.class)
public class CompassTest {
    private ActivityController<SouthGActivity322> controller;
    private SouthGActivity322 screen;

    /**
     * SensorDevice is prepared before the activity is built, so the activity's first create and
     * resume already run against it.
     */
    @Before
    public void launch() {
        SensorDevice.setUp();
        controller = Robolectric.buildActivity(SouthGActivity322.class).setup();
        screen = controller.get();
    }

    /**
     * Throws ClassCastException if the id does not belong to a TextView.
     */
    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void sensorsGiveTheHeading() {
        // The heading text joins the direction name and whole degrees, so pointing south must read
        // exactly "南180°".
        SensorDevice.flat(0f, -40f); // top edge points south
        assertEquals("南180°", text(R.id.directionText));
        controller.pause().stop().destroy();
    }

    @Test
    public void aFixShowsLatitudeAndLongitude() throws Exception {
        // The coordinates are read only after settle(). Both are expected back unchanged as
        // four-decimal text.
        SensorDevice.fix(1, 30.5928, 114.3055, 35.5, 8f);
        settle();
        assertEquals("30.5928", text(R.id.latitudeText));
        assertEquals("114.3055", text(R.id.longitudeText));
        // The same latitude must also reach the application's shared POI model, not just the
        // screen.
        assertEquals(30.5928, MyApplication322.getInstance().getPoiModel().getLatitude(), 0);
        controller.pause().stop().destroy();
    }

    @Test
    public void positionKeepsComingAfterAPauseAndOneClientRunsAfterAPerEvent() throws Exception {
        // A pause and resume come first, so the next location update proves updates restart on
        // resume. After the PerEvent, a single pause must leave no location update listener, so
        // whatever the event starts has to stop along with the rest.
        controller.pause().resume();
        SensorDevice.fix(1, 30.5928, 114.3055, 35.5, 8f);
        settle();
        assertEquals("30.5928", text(R.id.latitudeText));
        EventBus.getDefault().post(new PerEvent());
        controller.pause();
        assertTrue(shadowOf(SensorDevice.locations()).getLocationUpdateListeners().isEmpty());
        controller.stop().destroy();
    }

    @Test
    public void levelButtonShowsTheLevel() throws Exception {
        // The click is expected to place a HorizontalActivity322 fragment in android.R.id.content
        // that is resumed and shown, and whose view text includes "水平仪".
        screen.findViewById(R.id.horizontalButton).performClick();
        settle();
        Fragment level = screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(level instanceof HorizontalActivity322);
        assertTrue(level.isResumed() && level.getView().isShown());
        assertTrue(texts(level.getView()).contains("水平仪"));
        controller.pause().stop().destroy();
    }
}
