package com.norreza.jrzfxfz.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.model.Vip;
import com.norreza.jrzfxfz.R;
import com.norreza.jrzfxfz.adapter.VipAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The unlock screen that a locked item opens, with int extras "type" (1 background, 2 clock music,
 * 3 alarm music) and "position": it says the item is for VIP members and lists the VIP plans.
 */
public class UnLockAcivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock);

        List<Vip> vips = new ArrayList<>();
        for (String[] row : MainActivity.rows(getResources(), R.array.vips)) {
            vips.add(new Vip(Long.parseLong(row[0]), row[1], row[2], row[3], row[4], row[5], row[6]));
        }
        VipAdapter vipAdapter = new VipAdapter(this);
        vipAdapter.setList(vips);
        ((RecyclerView) findViewById(R.id.vip_rv)).setAdapter(vipAdapter);
    }
}
