/*
 * Shows Size items as a row of labels and lets the user pick one. setList hands in the list, which
 * the adapter keeps and changes directly. onBindViewHolder draws the selected label as black text
 * on a light background and every other label as white on a dark one. A tap makes the tapped item
 * the only selected one, redraws all rows, passes the item's index to WatchSPUtils.setWatchSize
 * and posts a SkinChangeEvent on the default EventBus so subscribers can react.
 */
package com.norreza.jrzfxfz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.watch.model.Size;
import com.norreza.jrzfxfz.R;
import com.norreza.jrzfxfz.event.SkinChangeEvent;
import com.norreza.jrzfxfz.utils.WatchSPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.ViewHolder> {

    /**
     * Kept by reference, so the click handler's selection flags change the caller's Size objects.
     * It stays null until setList is called.
     */
    private List<Size> list;
    private Context context;

    public SizeAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Size> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_size, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.name_tv.setText(list.get(position).getName());

        holder.name_tv.setTextColor(context.getResources().getColor(list.get(position).isSelected() ? R.color.black : R.color.white));
        holder.name_tv.setBackground(context.getResources().getDrawable(list.get(position).isSelected() ? R.drawable.shape_corner_4_solid_ffffff : R.drawable.shape_corner_4_solid_292929));

        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting the tapped one keeps at most one item
                // selected. Tapping the item that is already selected leaves it selected.
                for (Size s : list) {
                    s.setSelected(false);
                }
                list.get(position).setSelected(true);
                // A full refresh is used because the row that was selected before, wherever it
                // sits, also has to be redrawn.
                notifyDataSetChanged();

                WatchSPUtils.getInstance().setWatchSize(list.get(position).getIndex());
                // The event carries no data, so subscribers must read the new size from somewhere
                // other than the event.
                EventBus.getDefault().post(new SkinChangeEvent());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before setList is called.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;
        TextView name_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            name_tv = itemView.findViewById(R.id.name_tv);
        }

    }

}
