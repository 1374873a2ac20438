package com.norreza.jrzfxfz.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.leon.base.watch.model.Color;
import com.norreza.jrzfxfz.R;
import com.norreza.jrzfxfz.event.SkinChangeEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ColorAdapterTest {

    @Test
    public void tapSelectsOneSwatchSavesItsIndexAndPostsSkinChange() {
        ColorAdapter adapter = new ColorAdapter(RuntimeEnvironment.getApplication());
        adapter.setList(Arrays.asList(new Color(R.drawable.swatch_red, 7), new Color(R.drawable.swatch_blue, 9)));
        Rows rows = new Rows(adapter);

        rows.tap(0, R.id.item_layout);
        rows.tap(1, R.id.item_layout);

        assertEquals(View.GONE, rows.view(0, R.id.select_iv).getVisibility());
        assertEquals(View.VISIBLE, rows.view(1, R.id.select_iv).getVisibility());
        assertEquals(9, rows.watch().getInt("digit_color", 0));
        assertEquals(2, rows.events.size());
        assertTrue(rows.events.get(1) instanceof SkinChangeEvent);
    }
}
