/*
 * Follows a locked background from the launcher to the unlock screen. The tap must start
 * UnLockAcivity with type 1 and position 2, leave the item unselected and write nothing to the
 * watch preferences. The captured Intent then launches UnLockAcivity, whose plan list must show
 * three rows and report the chosen plan.
 */
package com.norreza.jrzfxfz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norreza.jrzfxfz.R;
import com.norreza.jrzfxfz.adapter.VipAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnLockAcivityTest {

    @Test
    public void lockedBackgroundOpensTheUnlockScreenWhosePlansSelect() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView backgrounds = main.findViewById(R.id.background_rv);
        // Position 2 must be a locked item in the backgrounds array, or no unlock screen opens.
        backgrounds.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UnLockAcivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals(2, intent.getIntExtra("position", 0));
        // Runs pending main-thread work so that any rebind caused by the tap has happened before
        // the selection mark is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, backgrounds.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.selected_iv).getVisibility());
        assertTrue(main.getSharedPreferences("watch", Context.MODE_PRIVATE).getAll().isEmpty());

        UnLockAcivity unlock = Robolectric.buildActivity(UnLockAcivity.class, intent).setup().get();
        RecyclerView plans = unlock.findViewById(R.id.vip_rv);
        // Three rows means every plan in the vips array was laid out.
        assertEquals(3, plans.getChildCount());
        plans.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tap is at position 1 but the expected value is 2, so this check depends on the
        // second vips row and not on the position alone.
        assertEquals(2, ((VipAdapter) plans.getAdapter()).getSelectedVip());
    }
}
