/*
 * Starts on the list screen for type 1 and id 0 and checks that the right-hand icon starts the
 * keyword search screen, then runs that screen from the same intent. Two searches follow. One
 * keyword has exactly one match, shown by name with the empty view gone; the other has none, which
 * leaves the adapter empty and makes the empty view visible. Results arrive later, so each check
 * waits on the adapter's item count.
 */
package com.dalmelin.pj333;

import static com.dalmelin.pj333.TestSupport.texts;
import static com.dalmelin.pj333.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelin.pj333.activity.AddressLKSearchActivity322;
import com.dalmelin.pj333.activity.DataLisActivity322;
import com.yangjiu.wexditu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A spot list's search icon opens the keyword search of that list's spots. */
@RunWith(RobolectricTestRunner.class)
public class SpotSearchTest {

    @Test
    public void searchIconThenKeywordListsMatchingSpots() throws Exception {
        TestSupport.backend();
        // type is put as an int and id as a long, the same types read back from a country intent
        // in StreetListsTest with getIntExtra and getLongExtra.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DataLisActivity322.class)
                .putExtra("type", 1).putExtra("id", 0L);
        ActivityController<DataLisActivity322> list = Robolectric.buildActivity(DataLisActivity322.class, intent).setup();
        list.get().findViewById(R.id.ivRightImage).performClick();
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(AddressLKSearchActivity322.class.getName(), next.getComponent().getClassName());

        // The search screen is built from the intent the list started, so whatever extras the list
        // put in it reach the search.
        ActivityController<AddressLKSearchActivity322> search = Robolectric.buildActivity(AddressLKSearchActivity322.class, next).setup();
        View root = search.get().getWindow().getDecorView();
        RecyclerView results = root.findViewById(R.id.recyclerView);
        ((EditText) root.findViewById(R.id.etSearch)).setText("故宫");
        root.findViewById(R.id.tvSearch).performClick();
        assertTrue(waitUntil(() -> results.getAdapter().getItemCount() == 1));
        assertTrue(texts(results).contains("故宫博物院"));
        assertEquals(View.GONE, root.findViewById(R.id.tvEmpty).getVisibility());

        ((EditText) root.findViewById(R.id.etSearch)).setText("没有这个景点");
        root.findViewById(R.id.tvSearch).performClick();
        assertTrue(waitUntil(() -> results.getAdapter().getItemCount() == 0));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvEmpty).getVisibility());
        // close() runs the remaining lifecycle steps of each controller.
        search.close();
        list.close();
    }
}
