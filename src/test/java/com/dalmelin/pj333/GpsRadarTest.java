/*
 * Tests the GPS radar screen, LeDaActivity322, with simulated GNSS status, location and sensor
 * input prepared by SensorDevice.setUp before each test. satellites() turns (constellation, used)
 * pairs into a GnssStatus. The tests check the used/seen count, the accuracy and the heading
 * texts, and where LeidaView puts two satellites, captured by recording the circles it draws. Two
 * gated starts are covered as well. With GPS off, a dialog leads to location settings and updates
 * begin only afterwards. Without location permission, a toast and a permission dialog appear and
 * no satellite count is shown.
 */
package com.dalmelin.pj333;

import static com.dalmelin.pj333.TestSupport.click;
import static com.dalmelin.pj333.TestSupport.settle;
import static com.dalmelin.pj333.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalmelin.pj333.activity.LeDaActivity322;
import com.dalmelin.pj333.activity.MainActivity322;
import com.dalmelin.pj333.view.LeidaView;
import com.yangjiu.wexditu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The GPS radar (LeDaActivity322): satellites used / seen, fix accuracy, heading. */
@RunWith(RobolectricTestRunner.class)
public class GpsRadarTest {

    @Before
    public void device() {
        SensorDevice.setUp();
    }

    /** Satellites as (constellation, used in fix) pairs. */
    private static GnssStatus satellites(int... constellationAndUsed) {
        // Each pair adds one satellite with svid i + 1 (1, 3, 5, …), all with signal 30, elevation
        // 45° and azimuth 90°. usedInFix is true only when the pair's second value is 1. An
        // odd-length argument list throws ArrayIndexOutOfBoundsException on its last pair.
        GnssStatus.Builder status = new GnssStatus.Builder();
        for (int i = 0; i < constellationAndUsed.length; i += 2) {
            status.addSatellite(constellationAndUsed[i], i + 1, 30f, 45f, 90f, true, true, constellationAndUsed[i + 1] == 1,
                    false, 0f, false, 0f);
        }
        return status.build();
    }

    private static String text(LeDaActivity322 screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void satellitesFixAndHeadingAreShown() throws Exception {
        // Opened as the app opens it: the street tab's GPS雷达 entry.
        ActivityController<MainActivity322> main = Robolectric.buildActivity(MainActivity322.class).setup();
        // The radar is reached as a user reaches it: the tools tab, then the "GPS雷达" item in
        // fragment f1's list. The activity that item starts must be LeDaActivity322.
        main.get().findViewById(R.id.layoutTools).performClick();
        click(main.get().getSupportFragmentManager().findFragmentByTag("f1").requireView(), R.id.recyclerViewTool, "GPS雷达");
        Intent radar = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LeDaActivity322.class.getName(), radar.getComponent().getClassName());
        // The main screen is closed first. The radar is then built from the captured intent, so it
        // runs with exactly what the main screen sent.
        main.close();
        ActivityController<LeDaActivity322> controller = Robolectric.buildActivity(LeDaActivity322.class, radar).setup();
        LeDaActivity322 screen = controller.get();
        // Two of the three satellites are used in the position, so the count must read "2/3"
        // (used/seen).
        shadowOf(SensorDevice.locations()).simulateGnssStatus(satellites(
                GnssStatus.CONSTELLATION_GPS, 1, GnssStatus.CONSTELLATION_BEIDOU, 1, GnssStatus.CONSTELLATION_GALILEO, 0));
        settle();
        assertEquals("2/3", text(screen, R.id.tvSatelliteCount));
        // An accuracy of 12.6 m is expected in whole metres, as "13 M".
        SensorDevice.fix(1, 30.5928, 114.3055, 35.0, 12.6f);
        settle();
        assertEquals("13 M", text(screen, R.id.tvAccuracy));
        SensorDevice.flat(-40f, 0f); // top edge points east
        assertEquals("90°东", text(screen, R.id.tvDirection));
        controller.pause().stop().destroy();
    }

    @Test
    public void overheadSatelliteIsDrawnAtTheCentreAndHorizonOneAtTheRim() throws Exception {
        ActivityController<LeDaActivity322> controller = Robolectric.buildActivity(LeDaActivity322.class).setup();
        GnssStatus.Builder sky = new GnssStatus.Builder();
        // Satellite 1 is straight overhead (elevation 90°). Satellite 2 sits on the horizon
        // (elevation 0°) at azimuth 180°, due south.
        sky.addSatellite(GnssStatus.CONSTELLATION_GPS, 1, 30f, 90f, 0f, true, true, true, false, 0f, false, 0f);
        sky.addSatellite(GnssStatus.CONSTELLATION_GPS, 2, 30f, 0f, 180f, true, true, true, false, 0f, false, 0f);
        shadowOf(SensorDevice.locations()).simulateGnssStatus(sky.build());
        settle();
        SensorDevice.flat(0f, 40f); // a heading hands the satellites to the radar
        LeidaView radar = controller.get().viewBinding.radarView;
        List<PointF> dots = new ArrayList<>();
        // The Canvas subclass records the centre of each drawCircle call and draws nothing.
        // Exactly two circles, one per satellite, are expected.
        radar.draw(new Canvas(Bitmap.createBitmap(radar.getWidth(), radar.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                dots.add(new PointF(cx, cy));
            }
        });
        // This is integer division before widening, so a width of 501 gives 250. The overhead dot
        // must sit at (centre, centre). The horizon dot at azimuth 180° must sit straight below it
        // at y = 2·centre − 20, 20 px inside the rim. Comparing as strings requires both floats to
        // match exactly.
        float centre = radar.getWidth() / 2;
        assertEquals(2, dots.size());
        assertEquals(centre + " " + centre, dots.get(0).x + " " + dots.get(0).y);
        assertEquals(centre + " " + (centre + centre - 20), dots.get(1).x + " " + dots.get(1).y);
        controller.pause().stop().destroy();
    }

    @Test
    public void gpsOffAsksToOpenSettingsAndStartsAfterwards() throws Exception {
        // GPS is turned off before the activity is built, so the screen's startup sees the
        // provider disabled.
        shadowOf(SensorDevice.locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityController<LeDaActivity322> controller = Robolectric.buildActivity(LeDaActivity322.class).setup();
        LeDaActivity322 screen = controller.get();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("circleDialog");
        assertNotNull(dialog);
        View dialogView = dialog.getDialog().getWindow().getDecorView();
        assertTrue(texts(dialogView).contains("您的GPS未打开"));
        // While the dialog is up, no location listener may be registered yet.
        assertTrue("no position is asked for yet", shadowOf(SensorDevice.locations()).getLocationUpdateListeners().isEmpty());

        // Clicks every touchable TextView in the dialog window whose text is "打开".
        for (View button : dialogView.getTouchables()) {
            if (button instanceof TextView && "打开".contentEquals(((TextView) button).getText())) {
                button.performClick();
            }
        }
        // The button must start the location-source settings screen for a result.
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // The order is pause, re-enable GPS, deliver the result, resume. The result code is
        // RESULT_CANCELED, yet updates must still start afterwards, as the accuracy "8 M" shows.
        controller.pause();
        shadowOf(SensorDevice.locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null);
        controller.resume();
        SensorDevice.fix(2, 30.5928, 114.3055, 35.0, 8f);
        settle();
        assertEquals("8 M", text(screen, R.id.tvAccuracy));
        controller.pause().stop().destroy();
    }

    @Test
    public void withoutLocationPermissionItSaysSo() throws Exception {
        // Both location permissions are denied before the activity is created, so its startup
        // takes the no-permission path.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<LeDaActivity322> controller = Robolectric.buildActivity(LeDaActivity322.class).setup();
        assertEquals("请打开定位使用权限，否则无法使用功能", ShadowToast.getTextOfLatestToast());
        DialogFragment ask = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("circleDialog");
        assertTrue(texts(ask.getDialog().getWindow().getDecorView()).contains("定位权限"));
        // Even after a GNSS status arrives, the count stays an empty string. Satellite status must
        // not reach the screen without permission.
        shadowOf(SensorDevice.locations()).simulateGnssStatus(satellites(GnssStatus.CONSTELLATION_GPS, 1));
        settle();
        assertEquals("", text(controller.get(), R.id.tvSatelliteCount));
        controller.pause().stop().destroy();
    }
}
