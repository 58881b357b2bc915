/*
 * Tests the measuring screen in both modes by tapping the Baidu map and comparing its texts with
 * values computed here. tap() sends a tap at a pixel offset from the map centre and turns that
 * offset back into a LatLng using the current map status. angle() gives the central angle between
 * two such points. km() sums segments as the line total is expected to be rounded, and triangle()
 * gives spherical triangle areas for area mode. The tests cover adding points, withdrawing them,
 * clearing through the confirm dialog, and the switch from km² to m² for small areas. close()
 * destroys whichever screen a test opened.
 */
package com.dalmelin.pj333;

import static com.dalmelin.pj333.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.dalmelin.pj333.activity.MJMeasureActivity332;
import com.dalmelin.pj333.databinding.ActivityMjMeasureBinding;
import com.yangjiu.wexditu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The measuring screen (job 11): taps on the map become points; line mode shows the length, area
 * mode the perimeter and area. Expected values are worked out here from the tapped LatLngs
 * (web-mercator pixel to LatLng, great circles on R = 6378137 m).
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureTest {
    /**
     * Earth radius in metres. It turns angles into lengths (angle × EARTH) and spherical excess
     * into area (E × EARTH²).
     */
    private static final double EARTH = 6378137;
    private ActivityController<MJMeasureActivity332> controller;
    private ActivityMjMeasureBinding views;

    /** Opens the screen with the intent MJMeasureActivity332.startIntent builds (type 0 line, 1 area). */
    private void open(int type) {
        // Both location permissions are granted before building, so the screen starts with
        // location access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The intent carries only the "type" extra. setup() drives the activity to resumed before
        // any tap.
        controller = Robolectric.buildActivity(MJMeasureActivity332.class, new Intent(
                RuntimeEnvironment.getApplication(), MJMeasureActivity332.class).putExtra("type", type)).setup();
        views = controller.get().viewBinding;
    }

    @After
    public void close() {
        // Guards a test that never reached open(), which leaves nothing to destroy.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Taps the map dx, dy pixels from its centre; returns the LatLng {lat, lng} under the finger. */
    private double[] tap(int dx, int dy) {
        MapView map = views.mapView;
        // Offsets are measured from the view centre, and positive dy is downward on screen.
        float x = map.getWidth() / 2f + dx;
        float y = map.getHeight() / 2f + dy;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same spot, 50 ms apart, with no move in between.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        MapStatus status = map.getMap().getMapStatus();
        // The web-mercator world width in pixels is 256·2^zoom, e.g. 8,388,608 at zoom 15. A
        // fractional zoom is used as it is.
        double world = 256 * Math.pow(2, status.zoom);
        // The centre latitude becomes mercator y = ln tan(π/4 + φ/2), which is then shifted by dy
        // in world units. Screen y grows downward, so dy is subtracted.
        double mercY = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(status.target.latitude) / 2))
                - 2 * Math.PI * dy / world;
        // Inverse mercator gives the latitude as φ = 2·atan(e^y) − π/2. Longitude is linear in x:
        // at zoom 15, a 100 px offset adds 100·360/8,388,608 ≈ 0.00429°.
        return new double[]{Math.toDegrees(2 * Math.atan(Math.exp(mercY)) - Math.PI / 2),
                status.target.longitude + dx * 360 / world};
    }

    /** Central angle between two points (spherical law of cosines). */
    private static double angle(double[] a, double[] b) {
        // Uses cos c = sin φ1·sin φ2 + cos φ1·cos φ2·cos Δλ.
        double p1 = Math.toRadians(a[0]), p2 = Math.toRadians(b[0]);
        double cos = Math.sin(p1) * Math.sin(p2)
                + Math.cos(p1) * Math.cos(p2) * Math.cos(Math.toRadians(b[1] - a[1]));
        // The clamp keeps a rounding result just above 1 from turning acos into NaN, as can happen
        // for identical points.
        return Math.acos(Math.min(1, cos));
    }

    /** Area in m² of the spherical triangle abc (L'Huilier). */
    private static double triangle(double[] a, double[] b, double[] c) {
        // x, y and z are the sides opposite a, b and c, and s is the semi-perimeter.
        double x = angle(b, c), y = angle(a, c), z = angle(a, b), s = (x + y + z) / 2;
        // tan(E/4) = √(tan(s/2)·tan((s−x)/2)·tan((s−y)/2)·tan((s−z)/2)), so E is four times the
        // arctangent of that root.
        double e = 4 * Math.atan(Math.sqrt(Math.tan(s / 2) * Math.tan((s - x) / 2)
                * Math.tan((s - y) / 2) * Math.tan((s - z) / 2)));
        return e * EARTH * EARTH;
    }

    /** The screen's line total: the segments in km summed, then rounded half up to 0.1. */
    private static String km(double[]... p) {
        // BigDecimal.valueOf takes each double's shortest decimal form, so HALF_UP applies to the
        // sum as written. For example, 0.25 + 0.8 = 1.05 gives "1.1km".
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 1; i < p.length; i++) {
            sum = sum.add(BigDecimal.valueOf(angle(p[i - 1], p[i]) * EARTH / 1000));
        }
        // With fewer than two points the loop adds nothing and the result is "0.0km".
        return sum.setScale(1, RoundingMode.HALF_UP) + "km";
    }

    /**
     * Returns the first capture group of the first match. The test fails with the text and pattern
     * in its message if nothing matches.
     */
    private static double number(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        assertTrue(text + " ~ " + regex, m.find());
        return Double.parseDouble(m.group(1));
    }

    private String distance() {
        return views.tvDistance.getText().toString();
    }

    @Test
    public void tapsMeasureTheLineSegmentBySegment() {
        open(0);
        assertEquals("线路测量", views.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, views.llLine.getVisibility());
        assertEquals(View.GONE, views.llArea.getVisibility());
        // A single point has no length yet, so the text stays empty.
        double[] a = tap(-120, -80);
        assertEquals("", distance());
        double[] b = tap(60, -80);
        // One segment first, then three segments across four points, each summed before rounding.
        assertEquals(km(a, b), distance());
        double[] c = tap(60, 90);
        double[] d = tap(-90, 40);
        assertEquals(km(a, b, c, d), distance());
    }

    @Test
    public void shortSegmentsAreSummedBeforeRounding() {
        open(0);
        double[][] p = new double[11][];
        for (int i = 0; i < p.length; i++) {
            // Eleven taps 3 px apart give ten short segments. Ten steps of about 0.09 km sum to
            // about 0.9 km, while rounding each step to 0.1 first would give 1.0.
            p[i] = tap(-150 + 3 * i, 0); // about 90 m a step
        }
        assertEquals(km(p), distance());
        views.relWithdraw.performClick();
        // Withdraw drops only the last point, leaving nine segments.
        assertEquals(km(Arrays.copyOf(p, 10)), distance());
    }

    @Test
    public void withdrawTakesBackTheLastPointDownToNone() {
        open(0);
        double[] a = tap(-120, -80);
        double[] b = tap(60, -80);
        double[] c = tap(60, 90);
        tap(-90, 40);
        views.relWithdraw.performClick();
        assertEquals(km(a, b, c), distance());
        views.relWithdraw.performClick();
        assertEquals(km(a, b), distance());
        // two points left: withdraw leaves no line, so all points go
        views.relWithdraw.performClick();
        assertEquals("", distance());
        // One point and then two withdraws. A withdraw with nothing left must keep the text empty
        // and not fail.
        tap(100, 100);
        views.relWithdraw.performClick();
        views.relWithdraw.performClick();
        assertEquals("", distance());
        // nothing of the earlier points or totals is left: the next line starts afresh
        double[] f = tap(-100, -100);
        double[] g = tap(-100, 100);
        assertEquals(km(f, g), distance());
    }

    @Test
    public void clearEmptiesOnlyAfterTheConfirmDialog() throws Exception {
        open(0);
        double[] a = tap(-120, -80);
        double[] b = tap(60, -80);
        // Clear goes through the "DialogMeasureClear" dialog. "clickNo" must keep the points, as
        // the next tap extending the same line shows.
        views.relClean.performClick();
        settle();
        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("DialogMeasureClear");
        dialog.getDialog().findViewById(R.id.clickNo).performClick();
        settle();
        assertEquals(km(a, b), distance());
        double[] c = tap(60, 90);
        assertEquals(km(a, b, c), distance());

        views.relClean.performClick();
        settle();
        dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("DialogMeasureClear");
        // "clickOk" removes the dialog and every point. The next tap starts a new line, so no
        // length shows until its second point.
        dialog.getDialog().findViewById(R.id.clickOk).performClick();
        settle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("DialogMeasureClear"));
        assertEquals("", distance());
        double[] d = tap(-90, 40);
        assertEquals("", distance());
        double[] e = tap(100, 100);
        assertEquals(km(d, e), distance());
    }

    @Test
    public void areaModeShowsPerimeterAndAreaFromThreePoints() {
        // In area mode, perimeter and area stay empty until a third point exists.
        open(1);
        assertEquals("面积测量", views.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, views.llArea.getVisibility());
        assertEquals(View.GONE, views.llLine.getVisibility());
        double[] a = tap(-100, -100);
        double[] b = tap(100, -100);
        assertEquals("", views.tvPerimeter.getText().toString());
        assertEquals("", views.tvArea.getText().toString());
        double[] c = tap(100, 100);
        double[] d = tap(-100, 100);
        // perimeter: the edges in tap order, with the one from the last point back to the first
        double path = (angle(a, b) + angle(b, c) + angle(c, d) + angle(d, a)) * EARTH;
        String perimeter = views.tvPerimeter.getText().toString();
        // The perimeter text holds metres first and kilometres last. Each is matched against the
        // computed path with a 0.051 tolerance, allowing one-decimal rounding.
        assertEquals(path, number(perimeter, "^([\\d.]+)m"), 0.051);
        assertEquals(path / 1000, number(perimeter, " ([\\d.]+)km$"), 0.051);
        // The four-point shape is split along the diagonal a–c into triangles abc and acd.
        double area = triangle(a, b, c) + triangle(a, c, d);
        String text = views.tvArea.getText().toString();
        // Areas above 1e6 m² must be shown in km².
        assertTrue(text, area > 1e6 && text.contains("km²"));
        assertEquals(area / 1e6, number(text, "^([\\d.]+)km²"), 0.0051);
        // The area text's "亩" value is expected at 0.0015 per m², so 1,000,000 m² gives 1500.
        assertEquals(area * 0.0015, number(text, "([\\d.]+)亩"), 0.0051);

        // Withdraw leaves triangle abc, whose perimeter closes from c back to a.
        views.relWithdraw.performClick();
        assertEquals(triangle(a, b, c) / 1e6, number(views.tvArea.getText().toString(), "^([\\d.]+)km²"), 0.0051);
        assertEquals((angle(a, b) + angle(b, c) + angle(c, a)) * EARTH, number(views.tvPerimeter.getText().toString(), "^([\\d.]+)m"), 0.051);
        // three points left: withdraw leaves no polygon, so all points go
        views.relWithdraw.performClick();
        assertEquals("", views.tvPerimeter.getText().toString());
        assertEquals("", views.tvArea.getText().toString());

        // below one km² the area is given in m²
        double[] p = tap(-10, -10);
        double[] q = tap(10, -10);
        double[] r = tap(0, 10);
        // After the reset, a new small triangle's area must be given in m² with no km² unit.
        double small = triangle(p, q, r);
        text = views.tvArea.getText().toString();
        assertTrue(text, text.contains("m²") && !text.contains("km²"));
        // The tolerance is relative (1e-6 of the area) plus 0.006 to cover two-decimal rounding.
        assertEquals(small, number(text, "^([\\d.]+)m²"), small * 1e-6 + 0.006);
        assertEquals(small * 0.0015, number(text, "([\\d.]+)亩"), 0.0051);
    }
}
