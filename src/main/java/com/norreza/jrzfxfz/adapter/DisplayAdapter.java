/*
 * Shows display options as text chips: white with black text when selected, dark with white text
 * otherwise. The list is read by fixed index. Positions 0 and 1 form an exclusive pair for the
 * week mode, 2 and 3 for the calendar mode, and 4 and 5 for the hour mode. Positions 6 to 8 are
 * independent switches for the tagline, seconds and battery. Every click writes the new choice to
 * WatchSPUtils, rebinds all rows and posts a SkinChangeEvent on the default EventBus.
 */
package com.norreza.jrzfxfz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.watch.model.Display;
import com.norreza.jrzfxfz.R;
import com.norreza.jrzfxfz.event.SkinChangeEvent;
import com.norreza.jrzfxfz.listener.OnDisplayListener;
import com.norreza.jrzfxfz.utils.WatchSPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DisplayAdapter extends RecyclerView.Adapter<DisplayAdapter.ViewHolder> {

    /**
     * Clicks read partner entries by fixed number (0 reads 1, 4 reads 5), so the list must keep
     * the order and length these cases expect. If a partner index is missing, list.get throws.
     */
    private List<Display> list;
    private Context context;
    private OnDisplayListener onDisplayListener;

    public DisplayAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Display> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_display, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.display_tv.setText(list.get(position).getName());
        holder.display_tv.setTextColor(context.getResources().getColor(list.get(position).isSelected() ? R.color.black : R.color.white));
        holder.display_tv.setBackground(context.getResources().getDrawable(list.get(position).isSelected() ? R.drawable.shape_corner_4_solid_ffffff : R.drawable.shape_corner_4_solid_292929));
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking either member of a pair flips the pair instead of just selecting the
                // clicked chip. For example, tapping 0 while it is already selected moves the
                // selection to 1 and stores week mode 2. The first item of a pair always maps to
                // mode 1 and the second to mode 2.
                switch (position) {
                    case 0:
                        if (list.get(0).isSelected()) {
                            list.get(0).setSelected(false);
                            list.get(1).setSelected(true);
                            WatchSPUtils.getInstance().setWeekModel(2);
                        } else {
                            list.get(0).setSelected(true);
                            list.get(1).setSelected(false);
                            WatchSPUtils.getInstance().setWeekModel(1);
                        }
                        break;
                    // Mirrors case 0. Whatever ends up selected, the week mode is 1 when index 0
                    // is on and 2 when index 1 is on.
                    case 1:
                        if (list.get(1).isSelected()) {
                            list.get(1).setSelected(false);
                            list.get(0).setSelected(true);
                            WatchSPUtils.getInstance().setWeekModel(1);
                        } else {
                            list.get(1).setSelected(true);
                            list.get(0).setSelected(false);
                            WatchSPUtils.getInstance().setWeekModel(2);
                        }
                        break;
                    // Same pair logic for the calendar mode, using indices 2 and 3.
                    case 2:
                        if (list.get(2).isSelected()) {
                            list.get(2).setSelected(false);
                            list.get(3).setSelected(true);
                            WatchSPUtils.getInstance().setCalendarModel(2);
                        } else {
                            list.get(2).setSelected(true);
                            list.get(3).setSelected(false);
                            WatchSPUtils.getInstance().setCalendarModel(1);
                        }
                        break;
                    case 3:
                        if (list.get(3).isSelected()) {
                            list.get(3).setSelected(false);
                            list.get(2).setSelected(true);
                            WatchSPUtils.getInstance().setCalendarModel(1);

                        } else {
                            list.get(3).setSelected(true);
                            list.get(2).setSelected(false);
                            WatchSPUtils.getInstance().setCalendarModel(2);
                        }
                        break;
                    case 4:
                        // Any click on the hour pair resets the 12-hour flip flag to false before
                        // the hour mode is stored.
                        WatchSPUtils.getInstance().setHour12Flip(false);
                        if (list.get(4).isSelected()) {
                            list.get(4).setSelected(false);
                            list.get(5).setSelected(true);
                            WatchSPUtils.getInstance().setHourModel(2);

                        } else {
                            list.get(4).setSelected(true);
                            list.get(5).setSelected(false);
                            WatchSPUtils.getInstance().setHourModel(1);
                        }
                        break;
                    case 5:
                        // Same reset as case 4, so both members of the hour pair clear the flip
                        // flag.
                        WatchSPUtils.getInstance().setHour12Flip(false);
                        if (list.get(5).isSelected()) {
                            list.get(5).setSelected(false);
                            list.get(4).setSelected(true);
                            WatchSPUtils.getInstance().setHourModel(1);

                        } else {
                            list.get(5).setSelected(true);
                            list.get(4).setSelected(false);
                            WatchSPUtils.getInstance().setHourModel(2);
                        }
                        break;
                    // Indices 6 to 8 toggle independently. The stored flag is read back after the
                    // flip, so the saved value always matches the chip; for example, tapping an
                    // off chip saves true.
                    case 6:
                        list.get(6).setSelected(!list.get(6).isSelected());
                        WatchSPUtils.getInstance().setTaglineShow(list.get(6).isSelected());
                        break;
                    case 7:
                        list.get(7).setSelected(!list.get(7).isSelected());
                        WatchSPUtils.getInstance().setSecondShow(list.get(7).isSelected());
                        break;
                    case 8:
                        list.get(8).setSelected(!list.get(8).isSelected());
                        WatchSPUtils.getInstance().setBatteryShow(list.get(8).isSelected());
                        break;
                }
                // A pair click changes two items, so all rows are rebound. The event is posted
                // only after the preference has been written.
                notifyDataSetChanged();
                EventBus.getDefault().post(new SkinChangeEvent());

            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView display_tv;

        public ViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.item_layout);
            display_tv = view.findViewById(R.id.display_tv);
        }
    }

    public void setOnDisplayListener(OnDisplayListener onDisplayListener) {
        this.onDisplayListener = onDisplayListener;
    }
}
