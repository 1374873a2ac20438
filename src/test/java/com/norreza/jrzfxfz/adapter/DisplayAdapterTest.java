/*
 * Drives DisplayAdapter over nine rows through Rows and checks how taps turn into selections,
 * stored settings and posted events. The rows are grouped by position: 0 and 1 form the week pair,
 * 2 and 3 the calendar pair and 4 and 5 the hour pair. Each pair keeps exactly one row selected
 * and stores 1 or 2. Rows 6, 7 and 8 are independent switches for the tagline, seconds and battery
 * flags.
 */
package com.norreza.jrzfxfz.adapter;

import static com.norreza.jrzfxfz.adapter.Rows.context;
import static com.norreza.jrzfxfz.adapter.Rows.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.leon.base.watch.model.Display;
import com.norreza.jrzfxfz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DisplayAdapterTest {

    private final List<Display> list = new ArrayList<>();
    private final Rows rows;

    public DisplayAdapterTest() {
        // Only the positions matter; the names play no part in the checks.
        for (int i = 0; i < 9; i++) {
            list.add(new Display("row " + i));
        }
        DisplayAdapter adapter = new DisplayAdapter(context());
        adapter.setList(list);
        rows = new Rows(adapter);
    }

    /** Which row of the pair that starts at first is selected, 1 or 2, after checking that one is. */
    private int selectedOfPair(int first) {
        // The two flags must differ, so the check fails when both rows or neither row is selected.
        assertTrue(list.get(first).isSelected() != list.get(first + 1).isSelected());
        return list.get(first).isSelected() ? 1 : 2;
    }

    @Test
    public void eachPairKeepsOneRowSelectedAndStoresItsModel() {
        SharedPreferences watch = prefs("watch");
        rows.tap(0, R.id.item_layout);
        assertEquals(1, selectedOfPair(0));
        assertEquals(1, watch.getInt("week_model", 0));
        // 0xFF000000 is opaque black, the text colour expected on row 0 once it is selected.
        assertEquals(0xFF000000, ((TextView) rows.view(0, R.id.display_tv)).getCurrentTextColor());

        // Tapping the row that is already selected hands the selection to the other row and stores
        // 2, so a tap toggles within the pair rather than only selecting.
        rows.tap(0, R.id.item_layout);
        assertEquals(2, selectedOfPair(0));
        assertEquals(2, watch.getInt("week_model", 0));
        rows.tap(1, R.id.item_layout);
        assertEquals(1, selectedOfPair(0));
        assertEquals(1, watch.getInt("week_model", 0));

        rows.tap(3, R.id.item_layout);
        assertEquals(2, selectedOfPair(2));
        assertEquals(2, watch.getInt("calendar_model", 0));
        rows.tap(3, R.id.item_layout);
        assertEquals(1, watch.getInt("calendar_model", 0));
        rows.tap(2, R.id.item_layout);
        assertEquals(2, selectedOfPair(2));
        assertEquals(2, watch.getInt("calendar_model", 0));
        // Six taps give six events: every tap posts one, including those that reselect within a
        // pair.
        assertEquals(6, rows.events.size());
    }

    @Test
    public void hourPairResetsThe12HourFlip() {
        SharedPreferences watch = prefs("watch");
        // Trace: 4 selects row 4, 5 moves to row 5, 5 again toggles back to row 4, and 4 again
        // toggles to row 5, which stores 2; setting the flag to true before each tap makes each
        // tap prove that it clears the flag.
        for (int row : new int[]{4, 5, 5, 4}) {
            watch.edit().putBoolean("hour_12_flip", true).commit();
            rows.tap(row, R.id.item_layout);
            assertFalse(watch.getBoolean("hour_12_flip", true));
        }
        assertEquals(2, selectedOfPair(4));
        assertEquals(2, watch.getInt("hour_model", 0));
    }

    @Test
    public void switchRowsToggleTheirFlags() {
        SharedPreferences watch = prefs("watch");
        // Row 7 is tapped twice, so second_show ends false, while the tagline and battery rows,
        // tapped once each, end true.
        rows.tap(6, R.id.item_layout);
        rows.tap(7, R.id.item_layout);
        rows.tap(8, R.id.item_layout);
        rows.tap(7, R.id.item_layout);
        assertTrue(watch.getBoolean("tagline_show", false));
        assertFalse(watch.getBoolean("second_show", true));
        assertTrue(watch.getBoolean("battery_show", false));
        assertTrue(list.get(6).isSelected() && !list.get(7).isSelected() && list.get(8).isSelected());
    }
}
