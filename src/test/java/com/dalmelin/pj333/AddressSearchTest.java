/*
 * Robolectric tests of address search. The first drives SearAddressActivity322 against the server
 * started by TestSupport.backend(), once loadConfigs has filled AppConfigs.serverConfig. The
 * second swaps that global config for one pointing at a throwaway HttpServer and calls
 * SearchAPI.searchBaiduWorldApi directly. Results come back in a message event object whose
 * response field goes from null to set, and the tests poll that field.
 */
package com.dalmelin.pj333;

import static com.dalmelin.pj333.TestSupport.texts;
import static com.dalmelin.pj333.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import app.common.data.AppConfigs;

import com.dalmelin.pj333.activity.SearAddressActivity322;
import com.dalmelin.pj333.activity.SearchStrDetailsActivity322;
import com.dalmelin.pj333.bean.PoiModel;
import com.dalmelin.pj333.bean.event.StreetMessageEvent;
import com.dalmelin.pj333.databinding.ActivitySearchAllBinding;
import com.dalmelin.pj333.net.InterfaceManager.LoginInterface;
import com.dalmelin.pj333.net.SearchAPI;
import com.yangjiu.wexditu.R;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Address search: a keyword lists the backend's place suggestions, a tap opens the POI map. */
@RunWith(RobolectricTestRunner.class)
public class AddressSearchTest {

    @Test
    public void keywordListsSuggestionsAndUnknownOneShowsNoResult() throws Exception {
        TestSupport.backend();
        LoginInterface.loadConfigs();
        // The search screen reads its suggestion URL from serverConfig, so the test waits until
        // the config has loaded.
        assertTrue(waitUntil(() -> AppConfigs.serverConfig != null));
        ActivityController<SearAddressActivity322> controller = Robolectric.buildActivity(SearAddressActivity322.class).setup();
        SearAddressActivity322 search = controller.get();
        ActivitySearchAllBinding views = search.viewBinding;

        // Setting the text alone starts the search; no button is tapped.
        views.etAddress.setText("塔");
        RecyclerView list = views.addressRecycler;
        // Waits for the result container to show with exactly two rows.
        assertTrue(waitUntil(() -> views.llSearchResultContainer.getVisibility() == View.VISIBLE && list.getChildCount() == 2));
        String shown = texts(list);
        assertTrue(shown, shown.contains("东方明珠广播电视塔\n上海市浦东新区世纪大道1号") && shown.contains("广州塔"));
        assertFalse(shown, shown.contains("东京塔")); // abroad places are not domestic suggestions
        assertEquals(View.GONE, views.llNotSearchInfo.getVisibility());

        // Tapping rl_item opens SearchStrDetailsActivity322 with the chosen place as a PoiModel
        // under "mPoi".
        list.getChildAt(0).findViewById(R.id.rl_item).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchStrDetailsActivity322.class.getName(), next.getComponent().getClassName());
        PoiModel poi = next.getParcelableExtra("mPoi");
        assertEquals("东方明珠广播电视塔", poi.getName());
        assertEquals(31.2397, poi.getLatitude(), 1e-9);
        assertEquals(121.4998, poi.getLongitude(), 1e-9);

        // An unknown keyword shows the no-result view and hides the result list.
        views.etAddress.setText("无此地点");
        assertTrue(waitUntil(() -> views.llNotSearchInfo.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, views.llSearchResultContainer.getVisibility());
        controller.pause().stop().destroy();
    }

    /** The map API's answer as parsed into places: hits without coordinates dropped, refusals failed. */
    @Test
    public void suggestionAnswersBecomePlaces() throws Exception {
        // Port 0 on loopback lets the system pick a free port, read back through getAddress().
        HttpServer api = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        api.createContext("/", exchange -> {
            // getQuery() returns decoded text, so the Chinese query compares directly. Only the
            // request for 西湖 in region 全国 gets hits; every other request gets status 211.
            byte[] body = (exchange.getRequestURI().getQuery().contains("query=西湖&region=全国")
                    ? "{\"status\":0,\"message\":\"ok\",\"result\":[{\"name\":\"西湖区\",\"city\":\"杭州市\"},"
                    + "{\"name\":\"西湖\",\"uid\":\"w1\",\"city\":\"杭州市\",\"address\":\"\",\"location\":{\"lat\":30.25,\"lng\":120.14}}]}"
                    : "{\"status\":211,\"message\":\"APP SN校验失败\"}").getBytes(StandardCharsets.UTF_8);
            // The declared length must equal the body's byte count, not its character count.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        api.start();
        // The global config is saved here and restored in finally, so other tests see the
        // original.
        AppConfigs.ServerConfig saved = AppConfigs.serverConfig;
        AppConfigs.serverConfig = new AppConfigs.ServerConfig();
        // The two %s placeholders take the keyword and then the region.
        AppConfigs.serverConfig.suggestionUrl = "http://127.0.0.1:" + api.getAddress().getPort() + "/s?query=%s&region=%s";
        try {
            StreetMessageEvent.SearchDomesticListMessageEvent found = new StreetMessageEvent.SearchDomesticListMessageEvent();
            // An empty region is sent as 全国: only that request returns hits, and success is
            // asserted.
            SearchAPI.searchBaiduWorldApi(false, "西湖", "", found);
            assertTrue(waitUntil(() -> found.response != null));
            List<PoiModel> places = (List<PoiModel>) found.response.getData();
            assertTrue(found.success);
            // Of the two hits, 西湖区 has no location, so only 西湖 remains.
            assertEquals(1, places.size());
            assertEquals("西湖", places.get(0).getName());
            assertEquals("杭州市", places.get(0).getAddress()); // no address: the city stands in
            assertEquals(30.25, places.get(0).getLatitude(), 1e-9);
            assertEquals(120.14, places.get(0).getLongitude(), 1e-9);

            StreetMessageEvent.SearchDomesticListMessageEvent refused = new StreetMessageEvent.SearchDomesticListMessageEvent();
            // Region 北京 draws the 211 answer, whose message lands in result with success false.
            SearchAPI.searchBaiduWorldApi(false, "西湖", "北京", refused);
            assertTrue(waitUntil(() -> refused.response != null));
            assertFalse(refused.success);
            assertEquals("APP SN校验失败", refused.result);
        } finally {
            AppConfigs.serverConfig = saved;
            api.stop(0);
        }
    }
}
