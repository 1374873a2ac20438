/*
 * Hosts an adapter in a real RecyclerView under Robolectric and returns views of its bound rows,
 * laying them out on demand. On construction it registers itself with the default EventBus so that
 * every event posted afterwards is recorded by class. Tests create one instance per adapter after
 * setList, then call tap, visibility or view.
 */
package com.norreza.jrzfxfz.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an adapter in a RecyclerView, as the app does, and hands out its laid-out rows; records
 * the classes of the events posted meanwhile.
 */
public class Rows {

    /**
     * Filled by onEvent in posting order; EventBus's default mode delivers on the posting thread,
     * which here is the test thread.
     */
    final List<Class<?>> events = new ArrayList<>();
    final RecyclerView recyclerView = new RecyclerView(context());

    Rows(RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context()));
        recyclerView.setAdapter(adapter);
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event.getClass());
    }

    /** The view id of the row at position, bound to the adapter's current state. */
    View view(int position, int id) {
        // The view is measured and laid out on every call so that rows rebound after a tap are
        // current; 20000 px is tall enough to lay out every row of these short lists, so the view
        // holder lookup finds each position.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 20000);
        View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        // When the id belongs to the row's root view, findViewById on that root would be
        // unnecessary, so the row itself is returned.
        return row.getId() == id ? row : row.findViewById(id);
    }

    int visibility(int position, int id) {
        return view(position, id).getVisibility();
    }

    void tap(int position, int id) {
        view(position, id).performClick();
    }

    static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs(String name) {
        return context().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static Intent started() {
        // Takes the next started activity intent recorded by the shadow application and removes it
        // from the queue, so each call returns the following one.
        return shadowOf(context()).getNextStartedActivity();
    }
}
