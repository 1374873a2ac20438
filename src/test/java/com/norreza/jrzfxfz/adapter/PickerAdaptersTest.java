/*
 * Tests six single-choice adapters, each given two items whose stored values, 7 and 9, differ from
 * their positions, 0 and 1. This lets the assertions tell a saved value apart from a row number.
 * Every test taps row 0 and then row 1 through Rows. It checks that only row 1 shows as chosen,
 * through visibility, selected state or text colour, and that the "watch" preferences hold 9. The
 * five tests that post events also check that two event classes were recorded. The count-down test
 * instead checks resource colours and the positions handed to its listener.
 */
package com.norreza.jrzfxfz.adapter;

import static com.norreza.jrzfxfz.adapter.Rows.context;
import static com.norreza.jrzfxfz.adapter.Rows.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.leon.base.watch.model.Color;
import com.leon.base.watch.model.CountDown;
import com.leon.base.watch.model.Size;
import com.norreza.jrzfxfz.R;
import com.norreza.jrzfxfz.event.SkinBgColorEvent;
import com.norreza.jrzfxfz.event.SkinChangeEvent;
import com.norreza.jrzfxfz.event.SkinTextColorEvent;
import com.norreza.jrzfxfz.event.SkinTextSizeEvent;
import com.norreza.jrzfxfz.model.SkinBgColor;
import com.norreza.jrzfxfz.model.SkinTextColor;
import com.norreza.jrzfxfz.model.SkinTextSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The single-choice lists: a tap selects one item, saves the item's own index and posts its event.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerAdaptersTest {

    /**
     * According to the assertions, the size pickers give the chosen row BLACK text and the other
     * rows WHITE.
     */
    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0xFFFFFFFF;

    @Test
    public void digitColourTapSelectsOneSavesItsIndexAndPostsSkinChange() {
        ColorAdapter adapter = new ColorAdapter(context());
        // The second argument, 7 or 9, is the value that gets saved; the drawable only supplies
        // the swatch.
        adapter.setList(Arrays.asList(new Color(R.drawable.swatch_red, 7), new Color(R.drawable.swatch_blue, 9)));
        Rows rows = new Rows(adapter);

        rows.tap(0, R.id.item_layout);
        rows.tap(1, R.id.item_layout);

        assertEquals(View.GONE, rows.visibility(0, R.id.select_iv));
        assertEquals(View.VISIBLE, rows.visibility(1, R.id.select_iv));
        // 9 belongs to item 1, and the getInt default of 0 matches neither item, so a missing
        // write fails the test.
        assertEquals(9, prefs("watch").getInt("digit_color", 0));
        // One event is posted per tap, including the tap on the row that is later deselected, and
        // the classes are recorded in the order they were posted.
        assertEquals(Arrays.asList(SkinChangeEvent.class, SkinChangeEvent.class), rows.events);
    }

    @Test
    public void sizeTapSelectsOneSavesItsIndexAndPostsSkinChange() {
        SizeAdapter adapter = new SizeAdapter(context());
        adapter.setList(Arrays.asList(new Size("Small", 7), new Size("Large", 9)));
        Rows rows = new Rows(adapter);

        rows.tap(0, R.id.item_layout);
        rows.tap(1, R.id.item_layout);

        // Row 0 is checked after row 1 is chosen, so a tap must also rebind the previously chosen
        // row back to white.
        assertEquals(WHITE, ((TextView) rows.view(0, R.id.name_tv)).getCurrentTextColor());
        assertEquals(BLACK, ((TextView) rows.view(1, R.id.name_tv)).getCurrentTextColor());
        assertEquals(9, prefs("watch").getInt("watch_size", 0));
        assertEquals(Arrays.asList(SkinChangeEvent.class, SkinChangeEvent.class), rows.events);
    }

    @Test
    public void skinBgColourTapSelectsOneSavesItsIndexAndPostsItsEvent() {
        SkinBgColorAdapter adapter = new SkinBgColorAdapter(context());
        adapter.setList(Arrays.asList(new SkinBgColor(R.drawable.swatch_red, 7), new SkinBgColor(R.drawable.swatch_blue, 9)));
        Rows rows = new Rows(adapter);

        // The swatch adapters react to color_btn rather than item_layout; Rows.view finds that
        // button inside the row.
        rows.tap(0, R.id.color_btn);
        rows.tap(1, R.id.color_btn);

        // Selection on the swatches is shown through View.isSelected rather than through a
        // separate icon.
        assertFalse(rows.view(0, R.id.color_btn).isSelected());
        assertTrue(rows.view(1, R.id.color_btn).isSelected());
        assertEquals(9, prefs("watch").getInt("bg_color_index", 0));
        assertEquals(Arrays.asList(SkinBgColorEvent.class, SkinBgColorEvent.class), rows.events);
    }

    @Test
    public void skinTextColourTapSelectsOneSavesItsIndexAndPostsItsEvent() {
        SkinTextColorAdapter adapter = new SkinTextColorAdapter(context());
        adapter.setList(Arrays.asList(new SkinTextColor(R.drawable.swatch_red, 7), new SkinTextColor(R.drawable.swatch_blue, 9)));
        Rows rows = new Rows(adapter);

        rows.tap(0, R.id.color_btn);
        rows.tap(1, R.id.color_btn);

        assertFalse(rows.view(0, R.id.color_btn).isSelected());
        assertTrue(rows.view(1, R.id.color_btn).isSelected());
        assertEquals(9, prefs("watch").getInt("text_color_index", 0));
        assertEquals(Arrays.asList(SkinTextColorEvent.class, SkinTextColorEvent.class), rows.events);
    }

    @Test
    public void skinTextSizeTapSelectsOneSavesItsIndexAndPostsItsEvent() {
        SkinTextSizeAdapter adapter = new SkinTextSizeAdapter(context());
        adapter.setList(Arrays.asList(new SkinTextSize("Small", 7), new SkinTextSize("Large", 9)));
        Rows rows = new Rows(adapter);

        // The text-size adapter both takes the click and shows its state on text_size_tv itself.
        rows.tap(0, R.id.text_size_tv);
        rows.tap(1, R.id.text_size_tv);

        assertEquals(WHITE, ((TextView) rows.view(0, R.id.text_size_tv)).getCurrentTextColor());
        assertEquals(BLACK, ((TextView) rows.view(1, R.id.text_size_tv)).getCurrentTextColor());
        assertEquals(9, prefs("watch").getInt("text_size_index", 0));
        assertEquals(Arrays.asList(SkinTextSizeEvent.class, SkinTextSizeEvent.class), rows.events);
    }

    @Test
    public void countDownTapHighlightsOnePresetAndTellsTheListener() {
        CountDownAdapter adapter = new CountDownAdapter(context());
        adapter.setList(Arrays.asList(new CountDown("01:00", "Plank"), new CountDown("05:00", "Tea")));
        List<Integer> clicked = new ArrayList<>();
        // clicked::add records each position the adapter passes to its listener.
        adapter.setOnCountDownAdapterListener(clicked::add);
        Rows rows = new Rows(adapter);

        rows.tap(0, R.id.item_layout);
        rows.tap(1, R.id.item_layout);

        // The expected colours are read from resources, so the test follows any change to those
        // colour values.
        int selected = context().getColor(R.color.item_count_down_selected);
        int normal = context().getColor(R.color.item_count_down_normal);
        assertEquals(normal, ((TextView) rows.view(0, R.id.time_tv)).getCurrentTextColor());
        assertEquals(selected, ((TextView) rows.view(1, R.id.time_tv)).getCurrentTextColor());
        // On the chosen row, both the time and the name take the selected colour.
        assertEquals(selected, ((TextView) rows.view(1, R.id.name_tv)).getCurrentTextColor());
        // The listener receives the positions 0 and 1, not anything stored in the CountDown items.
        assertEquals(Arrays.asList(0, 1), clicked);
    }
}
