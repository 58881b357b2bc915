/*
 * Tests the map tab, fragment "f0" of the main screen. Location permission is granted and a GPS
 * last-known location is set before the activity starts. The test waits for the coordinate bar,
 * then checks the label, the Baidu map's centre and zoom, and the application's POI model. Next it
 * clicks zoom-in up to the VIP limit and checks the snap-back and the VIP dialog in the fragment's
 * child manager. Last, two refresh events followed by a pause must leave no location listener.
 */
package com.dalmelin.pj333;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static com.dalmelin.pj333.TestSupport.settle;
import static com.dalmelin.pj333.TestSupport.texts;
import static com.dalmelin.pj333.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.baidu.mapapi.map.MapStatus;
import com.dalmelin.pj333.activity.MainActivity322;
import com.dalmelin.pj333.activity.MapFragment322;
import com.dalmelin.pj333.bean.RefreshPositionEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Map tab: the device's fix centres and labels the map; zoom past 18 is a VIP feature. */
@RunWith(RobolectricTestRunner.class)
public class MapTabTest {

    @Test
    public void fixCentresMapAndDeepZoomAsksForVip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // The provider is GPS, and both timestamps are set to the present, so the last-known
        // location has current time and elapsed-realtime values.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        ActivityController<MainActivity322> controller = Robolectric.buildActivity(MainActivity322.class).setup();
        MapFragment322 map = (MapFragment322) controller.get().getSupportFragmentManager().findFragmentByTag("f0");
        // The label is read only once waitUntil reports the coordinate bar visible.
        assertTrue(waitUntil(() -> map.viewBinding.jdLayout.getVisibility() == View.VISIBLE));
        // The label is "纬度：" with the latitude, three spaces, then "经度：" with the longitude, both
        // unchanged.
        assertEquals("纬度：31.2304   经度：121.4737", map.viewBinding.bwText.getText().toString());
        MapStatus status = map.baiduMap.getMapStatus();
        assertEquals(31.2304, status.target.latitude, 1e-9);
        assertEquals(121.4737, status.target.longitude, 1e-9);
        // The map must centre on the location within 1e-9 and start at zoom 15.
        assertEquals(15f, status.zoom, 0f);
        // The shared POI model is named "我的位置" and holds the same latitude.
        assertEquals("我的位置", MyApplication322.getInstance().getPoiModel().getName());
        assertEquals(31.2304, MyApplication322.getInstance().getPoiModel().getLatitude(), 1e-9);

        // 15 -> 16 -> 17 -> 18 is free; the step to 19 snaps back to 15 and asks for VIP.
        for (int i = 0; i < 3; i++) {
            map.viewBinding.zoomInButton.performClick();
        }
        assertEquals(18f, map.baiduMap.getMapStatus().zoom, 0f);
        // At zoom 18 no dialog exists yet, so the limit is passed only by the next click.
        assertNull(map.getChildFragmentManager().findFragmentByTag("circleDialog"));
        map.viewBinding.zoomInButton.performClick();
        settle();
        // The fourth click must reset zoom to 15 instead of reaching 19. The dialog must appear in
        // the fragment's child fragment manager, not the activity's.
        assertEquals(15f, map.baiduMap.getMapStatus().zoom, 0f);
        DialogFragment vip = (DialogFragment) map.getChildFragmentManager().findFragmentByTag("circleDialog");
        assertTrue(texts(vip.getDialog().getWindow().getDecorView()).contains("继续放大地图，请解锁VIP会员"));

        // Each refresh replaces the location client and stops the one before, so a pause stops all.
        EventBus.getDefault().post(new RefreshPositionEvent());
        EventBus.getDefault().post(new RefreshPositionEvent());
        controller.pause();
        // After both refreshes a single pause must leave no location listener at all.
        assertTrue(shadowOf(SensorDevice.locations()).getLocationUpdateListeners().isEmpty());
        controller.stop().destroy();
    }
}
