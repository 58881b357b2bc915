/*
 * Tests the main screen's bottom tabs and its back-press dialog. TABS and ICONS hold the four tab
 * buttons and their icon views in page order. The tab test clicks tabs out of order. After each
 * click it checks the pager page and that the fragment tagged "f" plus that page is resumed. It
 * also checks that only the clicked tab shows its selected icon. The back test presses back twice:
 * the first dialog is answered no, the second yes.
 */
package com.dalmelin.pj333;

import static com.dalmelin.pj333.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dalmelin.pj333.activity.MainActivity322;
import com.yangjiu.wexditu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Main screen: the tab buttons switch the pager page and icons; back asks before closing. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private static final int[] TABS = {R.id.layoutMap, R.id.layoutTools, R.id.layoutHorizontal, R.id.layoutMine};
    private static final int[] ICONS = {R.id.ivMap, R.id.ivTools, R.id.ivHorizontal, R.id.ivMine};
    /**
     * Row 0 holds the unselected icons and row 1 the selected ones, each in tab order.
     */
    private static final int[][] ICON_RES = {
            {R.mipmap.mainicon1_n, R.mipmap.iconmain2_n, R.mipmap.north_n, R.mipmap.iconmain4_n},
            {R.mipmap.mainicon1_s, R.mipmap.iconmain2_s, R.mipmap.north_s, R.mipmap.iconmain4_s}};

    @Test
    public void tabsSwitchPagesAndIcons() throws Exception {
        TestSupport.backend();
        ActivityController<MainActivity322> controller = Robolectric.buildActivity(MainActivity322.class).setup();
        MainActivity322 main = controller.get();
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        // The order 3, 1, 2, 0 moves to a different page on every click and ends on page 0, so the
        // start page is checked after the pager has left it.
        for (int tab : new int[]{3, 1, 2, 0}) {
            main.findViewById(TABS[tab]).performClick();
            settle();
            assertEquals(tab, pager.getCurrentItem());
            assertTrue(main.getSupportFragmentManager().findFragmentByTag("f" + tab).isResumed());
            for (int i = 0; i < ICONS.length; i++) {
                ImageView icon = main.findViewById(ICONS[i]);
                // Row 1 is used for the clicked tab and row 0 for the others. On tab 2, for
                // example, icon 2 must come from north_s and icon 0 from mainicon1_n.
                assertEquals("icon " + i + " on tab " + tab, ICON_RES[i == tab ? 1 : 0][i],
                        shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }
        controller.pause().stop().destroy();
    }

    @Test
    public void backAsksThenCloses() throws Exception {
        TestSupport.backend();
        ActivityController<MainActivity322> controller = Robolectric.buildActivity(MainActivity322.class).setup();
        MainActivity322 main = controller.get();
        main.onBackPressed();
        settle();
        // The dialog is found by tag "DialogExit272". Pressing back alone must not finish the
        // activity, and answering no must not either.
        DialogFragment exit = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DialogExit272");
        assertFalse(main.isFinishing());
        exit.getDialog().findViewById(R.id.tvClickNo).performClick();
        settle();
        assertFalse(main.isFinishing());

        main.onBackPressed();
        settle();
        // After the second back press the dialog is looked up again rather than reusing the
        // earlier reference.
        exit = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DialogExit272");
        exit.getDialog().findViewById(R.id.tvClickYes).performClick();
        settle();
        assertTrue(main.isFinishing());
        controller.pause().stop().destroy();
    }
}
