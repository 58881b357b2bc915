/*
 * Drives the POI detail screen under Robolectric with the one POI that open() builds and passes as
 * the "mPoi" extra. The first test checks the title and address bindings, then clicks the go-there
 * card twice. With no map app registered it expects a not-installed message; with an Amap activity
 * registered for the androidamap scheme it expects a one-item chooser whose pick starts a route
 * intent carrying the POI's point and name. The second test clicks the street-view thumbnail
 * before and after writing VIP login data into preferences, expecting a VIP hint first and the
 * street-view activity second; CacheUtils.exitLogin sits in a finally block, so it runs even when
 * an assertion fails.
 */
package com.dalmelin.pj333;

import static com.dalmelin.pj333.TestSupport.settle;
import static com.dalmelin.pj333.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.dalmelin.pj333.activity.BaiduStreetViewActivity322;
import com.dalmelin.pj333.activity.SearchStrDetailsActivity322;
import com.dalmelin.pj333.bean.PoiModel;
import com.dalmelin.pj333.net.CacheUtils;
import com.dalmelin.pj333.net.util.SharePreferenceUtils;
import com.yangjiu.wexditu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** POI map: title and address, the "go there" navigation choices, the street-view thumbnail. */
@RunWith(RobolectricTestRunner.class)
public class PoiMapTest {

    /**
     * Calls TestSupport.backend() and then puts a PoiModel with this name, address and the point
     * 31.24, 121.49 into the "mPoi" extra. setup() takes the activity through create, start and
     * resume, so its view binding is filled when the controller is returned. Both tests assert on
     * these exact values.
     */
    private static ActivityController<SearchStrDetailsActivity322> open() throws Exception {
        TestSupport.backend();
        PoiModel poi = new PoiModel();
        poi.setName("H&M(南京东路店)");
        poi.setAddress("上海市黄浦区南京东路");
        poi.setLatitude(31.24);
        poi.setLongitude(121.49);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchStrDetailsActivity322.class).putExtra("mPoi", poi);
        return Robolectric.buildActivity(SearchStrDetailsActivity322.class, intent).setup();
    }

    @Test
    public void showsPoiAndListsInstalledNavigationApps() throws Exception {
        ActivityController<SearchStrDetailsActivity322> controller = open();
        SearchStrDetailsActivity322 poiMap = controller.get();
        assertEquals("H&M(南京东路店)", poiMap.viewBinding.titleText.getText().toString());
        assertEquals("上海市黄浦区南京东路", poiMap.viewBinding.streetAddressText.getText().toString());

        // With no map activity registered, the click shows a plain dialog, not a chooser, and its
        // text is read from every view of its window through texts(). The dialog is dismissed
        // before the second click.
        poiMap.viewBinding.cardGoThere.performClick();
        Dialog none = ShadowDialog.getLatestDialog();
        assertTrue(texts(none.getWindow().getDecorView()).contains("未安装百度地图、高德地图或腾讯地图"));
        none.dismiss();

        // Amap installed: it becomes the one choice, and choosing it opens its route to the POI.
        ComponentName amap = new ComponentName("com.autonavi.minimap", "com.autonavi.map.activity.NewMapActivity");
        // The filter takes ACTION_VIEW with the default category and the androidamap scheme, which
        // is what resolveActivity with MATCH_DEFAULT_ONLY needs further down. The activity is
        // added to the package manager first, so that the filter has a known activity to attach
        // to.
        IntentFilter route = new IntentFilter(Intent.ACTION_VIEW);
        route.addCategory(Intent.CATEGORY_DEFAULT);
        route.addDataScheme("androidamap");
        shadowOf(poiMap.getPackageManager()).addActivityIfNotPresent(amap);
        shadowOf(poiMap.getPackageManager()).addIntentFilterForActivity(amap, route);
        poiMap.viewBinding.cardGoThere.performClick();
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only Amap is registered, so the list has exactly one entry. performItemClick at position
        // 0 picks it, and the intent that the activity then starts is read back with
        // getNextStartedActivity.
        assertEquals(1, choices.getListView().getCount());
        assertEquals("高德地图", choices.getListView().getAdapter().getItem(0));
        choices.getListView().performItemClick(null, 0, 0);
        Intent started = shadowOf(poiMap).getNextStartedActivity();
        assertEquals("com.autonavi.minimap",
                poiMap.getPackageManager().resolveActivity(started, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName);
        Uri uri = started.getData();
        // The route URI carries the POI's own values as strings: 31.24 becomes "31.24", 121.49
        // becomes "121.49", and the name keeps its parentheses. t must be "0".
        assertEquals("31.24", uri.getQueryParameter("dlat"));
        assertEquals("121.49", uri.getQueryParameter("dlon"));
        assertEquals("H&M(南京东路店)", uri.getQueryParameter("dname"));
        assertEquals("0", uri.getQueryParameter("t"));
        controller.pause().stop().destroy();
    }

    @Test
    public void thumbnailOpensStreetViewOnlyForVip() throws Exception {
        // TestSupport.config() is called before open(), which also calls backend(). The thumbnail
        // must already be visible right after setup.
        TestSupport.config();
        ActivityController<SearchStrDetailsActivity322> controller = open();
        SearchStrDetailsActivity322 poiMap = controller.get();
        View thumbnail = poiMap.viewBinding.thumbnailContainer;
        assertEquals(View.VISIBLE, thumbnail.getVisibility()); // a street panorama exists here

        // settle() lets the fragment transaction commit before the lookup by the "DialogVipHint"
        // tag. A non-VIP click must start no activity, so getNextStartedActivity returns null.
        thumbnail.performClick();
        settle();
        assertNotNull(poiMap.getSupportFragmentManager().findFragmentByTag("DialogVipHint"));
        assertNull(shadowOf(poiMap).getNextStartedActivity());

        // The test's own call makes the user a VIP (the backend never does).
        SharePreferenceUtils.put("user_name", "vip" + System.nanoTime());
        // The user name gets a nanoTime suffix, so each run writes a new name. login_data lists
        // MAP_VR among its features. CacheUtils.init runs after both writes and before the second
        // click.
        SharePreferenceUtils.put("login_data", "{\"features\":[\"MAP_VR\"]}");
        CacheUtils.init(RuntimeEnvironment.getApplication());
        try {
            thumbnail.performClick();
            Intent started = shadowOf(poiMap).getNextStartedActivity();
            assertEquals(BaiduStreetViewActivity322.class.getName(), started.getComponent().getClassName());
            // The point travels as the double extras lat and lng. The default of 0 would fail the
            // check if either extra were missing, and 1e-9 is the tolerance for comparing doubles.
            assertEquals(31.24, started.getDoubleExtra("lat", 0), 1e-9);
            assertEquals(121.49, started.getDoubleExtra("lng", 0), 1e-9);
            // Its page is the local panorama page for the point, on the backend's street-view script.
            ActivityController<BaiduStreetViewActivity322> street = Robolectric.buildActivity(BaiduStreetViewActivity322.class, started).setup();
            ViewGroup web = street.get().findViewById(R.id.web_layout);
            assertEquals("31.24", TestSupport.panoramaPage((WebView) web.getChildAt(0)).getQueryParameter("latitude"));
            street.pause().stop().destroy();
        } finally {
            CacheUtils.exitLogin();
        }
        controller.pause().stop().destroy();
    }
}
