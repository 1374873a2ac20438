package com.norreza.jrzfxfz.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an adapter in a RecyclerView, as the app does, and hands out its laid-out rows; records
 * the events posted meanwhile.
 */
public class Rows {

    final Context context = RuntimeEnvironment.getApplication();
    final List<Object> events = new ArrayList<>();
    final RecyclerView recyclerView = new RecyclerView(context);

    Rows(RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    /** The row at position, bound to the adapter's current state. */
    View row(int position) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 20000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    View view(int position, int id) {
        return row(position).findViewById(id);
    }

    void tap(int position, int id) {
        view(position, id).performClick();
    }

    SharedPreferences watch() {
        return context.getSharedPreferences("watch", Context.MODE_PRIVATE);
    }
}
