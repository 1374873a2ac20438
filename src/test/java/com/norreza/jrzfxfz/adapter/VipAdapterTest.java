/*
 * Checks that VipAdapter selects one plan at a time, reports row positions to its listener,
 * returns the chosen plan's id, and formats row 1's prices and recommend badge.
 */
package com.norreza.jrzfxfz.adapter;

import static com.norreza.jrzfxfz.adapter.Rows.context;
import static org.junit.Assert.assertEquals;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.leon.base.model.Vip;
import com.norreza.jrzfxfz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VipAdapterTest {

    @Test
    public void tapSelectsOnePlanTellsTheListenerAndGivesItsId() {
        VipAdapter adapter = new VipAdapter(context());
        // Going by the assertions, the fourth argument becomes the struck-through origin price,
        // the fifth and sixth form the per-unit price, and "1" in the last argument shows the
        // recommend badge.
        adapter.setList(Arrays.asList(new Vip(11, "Monthly", "¥12", "18", "12", "month", "0"),
                new Vip(22, "Yearly", "¥98", "198", "8", "month", "1")));
        List<Integer> selected = new ArrayList<>();
        adapter.setOnVipItemSelectListener(selected::add);
        Rows rows = new Rows(adapter);
        // Before any tap, getSelectedVip gives 0, which is neither plan's id.
        assertEquals(0, adapter.getSelectedVip());

        rows.tap(0, R.id.item_layout);
        rows.tap(1, R.id.item_layout);

        // getSelectedVip returns the plan's id, 22, while the listener received the positions.
        assertEquals(22, adapter.getSelectedVip());
        assertEquals(Arrays.asList(0, 1), selected);
        TextView originPrice = (TextView) rows.view(1, R.id.origin_price_tv);
        assertEquals(" ¥198 ", originPrice.getText().toString());
        // Masking with the flag checks only the strike-through bit, ignoring any other paint
        // flags.
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, originPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals("8元/month", ((TextView) rows.view(1, R.id.view_price_tv)).getText().toString());
        assertEquals(View.GONE, rows.visibility(0, R.id.recommend_iv));
        assertEquals(View.VISIBLE, rows.visibility(1, R.id.recommend_iv));
    }
}
