/*
 * Exercises the street-view tab of the main screen, fragment tag "f1", opened through layoutTools,
 * and the screens it starts, against the backend's fixed data. openStreetTab waits until all three
 * grids have items. tab() fetches the fragment's view, and count() reads a grid's adapter size, or
 * 0 when no adapter is set. The tests follow clicks to spot pages, the paged full list, one
 * country's list and the all-countries screen. The last two tests stop the backend, one of them
 * putting a socket that never answers in its place, and call TestSupport.backend() again at the
 * end.
 */
package com.dalmelin.pj333;

import static com.dalmelin.pj333.TestSupport.click;
import static com.dalmelin.pj333.TestSupport.panoramaPage;
import static com.dalmelin.pj333.TestSupport.served;
import static com.dalmelin.pj333.TestSupport.settle;
import static com.dalmelin.pj333.TestSupport.texts;
import static com.dalmelin.pj333.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelin.pj333.activity.DataLisActivity322;
import com.dalmelin.pj333.activity.LoginActivity322;
import com.dalmelin.pj333.activity.MainActivity322;
import com.dalmelin.pj333.activity.SlLanchActivity322;
import com.dalmelin.pj333.activity.TaTabActivity322;
import com.dalmelin.pj333.activity.WebActivity322;
import com.dalmelin.pj333.adapters.DataListAdapter;
import com.dalmelin.pj333.net.common.vo.ScenicSpotVO;
import com.yangjiu.wexditu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

import backend.BackendServer;

/**
 * The street-view tab (VR, domestic and country grids), the full lists it opens and how they page,
 * the country screens, and what the lists and account screens show when the backend is down.
 */
@RunWith(RobolectricTestRunner.class)
public class StreetListsTest {

    @Test
    public void tabFillsItsThreeGridsWithFirstPageAndSixteenCountries() throws Exception {
        ActivityController<MainActivity322> main = openStreetTab();
        View tab = tab(main);
        // VR: all 6; domestic: page 0 of size 8 (the 8th spot shown, the 9th not); countries: the first 16 of 18.
        assertEquals(6, count(tab, R.id.recyclerViewVr));
        assertEquals(8, count(tab, R.id.recyclerViewGn));
        assertEquals(16, count(tab, R.id.recyclerViewGwTab));
        // Names are matched together with a trailing newline, as they appear in texts(). The names
        // checked as absent lie beyond the domestic page and the country cap.
        String shown = texts(tab);
        assertTrue(shown, shown.contains("天门山\n") && shown.contains("米尔福德峡湾\n"));
        assertTrue(shown, shown.contains("故宫博物院\n") && shown.contains("秦始皇兵马俑\n") && !shown.contains("布达拉宫"));
        assertTrue(shown, shown.contains("中国\n") && shown.contains("俄罗斯\n") && !shown.contains("巴西"));
        main.close();
    }

    @Test
    public void spotOpensItsWebPageAndVipSpotShowsVipPrompt() throws Exception {
        ActivityController<MainActivity322> main = openStreetTab();
        // click() picks the grid item showing that name. The started intent carries the spot as
        // the serializable "ScenicSpotVO" extra.
        click(tab(main), R.id.recyclerViewGn, "故宫博物院");
        Intent web = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WebActivity322.class.getName(), web.getComponent().getClassName());
        // A Baidu spot's page is the backend's panorama page for its point.
        String url = ((ScenicSpotVO) web.getSerializableExtra("ScenicSpotVO")).getUrl();
        assertEquals("http://127.0.0.1:18322/panorama?latitude=39.9163&longitude=116.3972", url);
        // The page served at that URL as text/html builds the panorama at the same coordinates as
        // the query, 39.9163 and 116.3972.
        assertTrue(served(url, "text/html").contains("StreetViewPanorama(document.getElementById('pano'), {position: {lat: 39.9163, lng: 116.3972}})"));

        // This spot starts nothing. After settle(), the tab fragment's child manager holds an
        // added DialogVipHint fragment.
        click(tab(main), R.id.recyclerViewGn, "八达岭长城");
        settle();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        Fragment prompt = main.get().getSupportFragmentManager().findFragmentByTag("f1")
                .getChildFragmentManager().findFragmentByTag("DialogVipHint");
        assertNotNull(prompt);
        assertTrue(prompt.isAdded());
        main.close();
    }

    @Test
    public void moreOpensFullListWhichLoadsSecondPageAtItsEnd() throws Exception {
        ActivityController<MainActivity322> main = openStreetTab();
        // The more link starts the full list. main is closed before the list is built from that
        // intent.
        tab(main).findViewById(R.id.moreGnClick).performClick();
        Intent more = shadowOf(main.get()).getNextStartedActivity();
        main.close();
        ActivityController<DataLisActivity322> list = Robolectric.buildActivity(DataLisActivity322.class, more).setup();
        View root = list.get().getWindow().getDecorView();
        // The first page holds 20 spots. The poster URL is the adapter's imageUrlPrefix plus the
        // first item's poster, fetched as image/jpeg.
        assertTrue(waitUntil(() -> count(root, R.id.recyclerView) == 20));
        assertTrue(texts(root).contains("国内景点展示"));
        RecyclerView grid = root.findViewById(R.id.recyclerView);
        DataListAdapter posters = (DataListAdapter) grid.getAdapter();
        served(posters.imageUrlPrefix + posters.items.get(0).getPoster(), "image/jpeg");

        // Scrolling to the end makes the layout ask for page 1, which is appended.
        grid.scrollBy(0, 100000);
        // Page 1 brings a single spot, so the count goes from 20 to 21 and pageIndex becomes 1.
        // The second scroll, after settle(), reaches the new end, yet pageIndex stays 1 and the
        // count stays 21.
        assertTrue(waitUntil(() -> count(root, R.id.recyclerView) == 21));
        assertEquals(1, list.get().pageIndex);
        settle();
        grid.scrollBy(0, 100000);
        settle();
        assertTrue(texts(root).contains("都江堰\n"));
        // That page was short, so it was the last: the end asks for nothing more.
        assertEquals(1, list.get().pageIndex);
        assertEquals(21, count(root, R.id.recyclerView));
        list.close();
    }

    @Test
    public void countryOpensItsListFromTabAndFromAllCountries() throws Exception {
        ActivityController<MainActivity322> main = openStreetTab();
        // Two intents are taken from the tab before it is closed: one from the Japan grid item and
        // one from the moreGws link for all countries.
        click(tab(main), R.id.recyclerViewGwTab, "日本");
        Intent japan = shadowOf(main.get()).getNextStartedActivity();
        tab(main).findViewById(R.id.moreGws).performClick();
        Intent all = shadowOf(main.get()).getNextStartedActivity();
        main.close();

        ActivityController<DataLisActivity322> list = Robolectric.buildActivity(DataLisActivity322.class, japan).setup();
        View root = list.get().getWindow().getDecorView();
        // Japan's list holds two spots, shown in order after its title. settle() runs pending
        // main-looper work before the item click.
        assertTrue(waitUntil(() -> count(root, R.id.recyclerView) == 2));
        assertTrue(texts(root), texts(root).contains("日本景点展示\n东京塔\n富士山\n"));
        settle();
        click(root, R.id.recyclerView, "东京塔");
        Intent spot = shadowOf(list.get()).getNextStartedActivity();
        list.close();

        // A Google spot opens the local panorama page, whose street-view script the backend serves.
        ActivityController<WebActivity322> web = Robolectric.buildActivity(WebActivity322.class, spot).setup();
        // The page's WebView is the first child of the binding's webview container, and its Uri
        // carries the latitude of 东京塔, 35.6586.
        assertEquals("35.6586", panoramaPage((WebView) web.get().viewBinding.webview.getChildAt(0)).getQueryParameter("latitude"));
        web.close();

        // The full country screen has no cap: all 18, and one opens its own list.
        ActivityController<TaTabActivity322> countries = Robolectric.buildActivity(TaTabActivity322.class, all).setup();
        View countryRoot = countries.get().getWindow().getDecorView();
        assertTrue(waitUntil(() -> count(countryRoot, R.id.recyclerView) == 18));
        settle();
        click(countryRoot, R.id.recyclerView, "希腊");
        // The Greece intent carries type 2 and id 18, read back as an int and a long.
        Intent greece = shadowOf(countries.get()).getNextStartedActivity();
        assertEquals(DataLisActivity322.class.getName(), greece.getComponent().getClassName());
        assertEquals(2, greece.getIntExtra("type", 0));
        assertEquals(18L, greece.getLongExtra("id", 0));
        countries.close();
    }

    @Test
    public void listsArrivingAfterTheTabHasGoneAreDropped() throws Exception {
        // stopBackend frees the port so this ServerSocket can bind it. With a backlog of 50,
        // connections are queued by the system but never accepted or answered, so the tab's
        // requests stay pending while the activity is destroyed.
        TestSupport.stopBackend();
        // A backend that takes the requests and answers none until the tab has gone.
        ServerSocket held = new ServerSocket(BackendServer.DEFAULT_PORT, 50, InetAddress.getLoopbackAddress());
        try {
            ActivityController<MainActivity322> main = Robolectric.buildActivity(MainActivity322.class).setup();
            main.get().findViewById(R.id.layoutTools).performClick();
            // Idling the main looper commits the tab fragment, found under "f1", before the
            // activity is destroyed.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(main.get().getSupportFragmentManager().findFragmentByTag("f1"));
            main.pause().stop().destroy();
        } finally {
            // Closing the socket releases the port. settle() then runs the pending work with the
            // tab already destroyed. No assertion follows, so the test checks only that nothing
            // throws before backend() is called again.
            held.close();
        }
        settle();
        TestSupport.backend();
    }

    @Test
    public void backendDownLeavesListsEmptyAndScreensShowFailureTexts() throws Exception {
        // With the backend stopped, a login under a fresh nanoTime user name shows the
        // network-failure toast and leaves the login screen open. The three grids of the tab
        // together hold 0 items.
        TestSupport.stopBackend();
        try {
            ActivityController<MainActivity322> main = Robolectric.buildActivity(MainActivity322.class).setup();
            main.get().findViewById(R.id.layoutTools).performClick();
            ActivityController<LoginActivity322> login = Robolectric.buildActivity(LoginActivity322.class).setup();
            ((EditText) login.get().findViewById(R.id.etPhone)).setText("u" + System.nanoTime());
            ((EditText) login.get().findViewById(R.id.etPass)).setText("pw123456");
            login.get().findViewById(R.id.tvLo).performClick();
            assertTrue(waitUntil(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(login.get().isFinishing());
            settle();
            View tab = tab(main);
            assertEquals(0, count(tab, R.id.recyclerViewVr) + count(tab, R.id.recyclerViewGn) + count(tab, R.id.recyclerViewGwTab));
            login.close();
            main.close();

            // The splash loads the config once the privacy terms are accepted.
            ActivityController<SlLanchActivity322> splash = Robolectric.buildActivity(SlLanchActivity322.class).setup();
            ((DialogFragment) splash.get().getSupportFragmentManager().findFragmentByTag("DialogPrivacy"))
                    .getDialog().findViewById(R.id.btOpen).performClick();
            // Accepting the terms with no backend running leads the splash to show the
            // init-failure text, which waitUntil polls for.
            assertTrue(waitUntil(() -> texts(splash.get().getWindow().getDecorView()).contains("初始化失败，请退出应用重新进入！")));
            splash.close();
        } finally {
            TestSupport.backend();
        }
    }

    /** The main screen on tab 1, once its three grids have filled from the backend. */
    private static ActivityController<MainActivity322> openStreetTab() throws Exception {
        // config() runs before the main activity is built. The wait needs at least one item in
        // each of the three grids, and settle() then lets pending work finish.
        TestSupport.config();
        ActivityController<MainActivity322> main = Robolectric.buildActivity(MainActivity322.class).setup();
        main.get().findViewById(R.id.layoutTools).performClick();
        View tab = tab(main);
        assertTrue(waitUntil(() -> count(tab, R.id.recyclerViewVr) > 0 && count(tab, R.id.recyclerViewGn) > 0
                && count(tab, R.id.recyclerViewGwTab) > 0));
        settle();
        return main;
    }

    private static View tab(ActivityController<MainActivity322> main) {
        // If findFragmentByTag("f1") returns null, this throws NullPointerException, and
        // requireView throws if the fragment has no view.
        return main.get().getSupportFragmentManager().findFragmentByTag("f1").requireView();
    }

    private static int count(View root, int gridId) {
        RecyclerView grid = root.findViewById(gridId);
        // A grid whose adapter is not set yet counts as 0, so the waits can poll before any data
        // arrives.
        return grid.getAdapter() == null ? 0 : grid.getAdapter().getItemCount();
    }
}
