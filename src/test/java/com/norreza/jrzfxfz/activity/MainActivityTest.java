/*
 * Launches MainActivity under Robolectric and checks that every RecyclerView sharing a parent with
 * the size list has laid out at least one row, and that tapping a size row writes to the watch
 * preferences.
 */
package com.norreza.jrzfxfz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norreza.jrzfxfz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void everyListShowsRowsAndATapSavesItsSetting() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The lists are counted only among the siblings of size_rv, so a list placed under another
        // parent would not be counted.
        ViewGroup lists = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.size_rv).getParent());
        int shown = 0;
        for (int i = 0; i < lists.getChildCount(); i++) {
            if (lists.getChildAt(i) instanceof RecyclerView) {
                assertTrue(((RecyclerView) lists.getChildAt(i)).getChildCount() > 0);
                shown++;
            }
        }
        // Expects twelve lists, the number onCreate binds.
        assertEquals(12, shown);

        RecyclerView sizes = activity.findViewById(R.id.size_rv);
        sizes.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Position 2 is the third row; the expected 3 depends on that row of the sizes array.
        assertEquals(3, activity.getSharedPreferences("watch", Context.MODE_PRIVATE).getInt("watch_size", 0));
    }
}
