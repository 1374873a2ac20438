/*
 * Shows countdown entries as a time text and a name, and styles the selected entry with its own
 * background and text colours. A click moves the single selection to that entry in the shared list
 * and reports its position to an optional OnCountDownAdapterListener. Nothing is written to
 * preferences and no event is posted here; what the click means is up to the listener.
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

import com.leon.base.watch.model.CountDown;
import com.norreza.jrzfxfz.R;
import com.norreza.jrzfxfz.listener.OnCountDownAdapterListener;

import java.util.List;

public class CountDownAdapter extends RecyclerView.Adapter<CountDownAdapter.ViewHolder> {

    /**
     * Held by reference from setList; clicks change the selection flags on these objects in place.
     * It is null until setList runs, which getItemCount reports as zero rows.
     */
    private List<CountDown> list;
    private Context context;
    private OnCountDownAdapterListener onCountDownAdapterListener;

    public CountDownAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<CountDown> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_count_down, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.time_tv.setText(list.get(position).getTimeStr());
        holder.name_tv.setText(list.get(position).getName());
        // The time background and both text colours follow isSelected, so the rebind after a click
        // restyles both the old and the new selection.
        holder.time_tv.setBackground(context.getResources().getDrawable(list.get(position).isSelected() ? R.drawable.shape_item_count_down_selected : R.drawable.shape_item_count_down_normal));
        holder.time_tv.setTextColor(context.getResources().getColor(list.get(position).isSelected() ? R.color.item_count_down_selected : R.color.item_count_down_normal));
        holder.name_tv.setTextColor(context.getResources().getColor(list.get(position).isSelected() ? R.color.item_count_down_selected : R.color.item_count_down_normal));

        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear-then-set leaves exactly one entry selected after any click, even if
                // several were flagged before.
                for (CountDown countDown : list) {
                    countDown.setSelected(false);
                }
                list.get(position).setSelected(true);
                notifyDataSetChanged();
                // The listener is optional; without one, a click still moves the highlight. It
                // receives a position, so the caller must index the same list it passed to
                // setList.
                if (onCountDownAdapterListener != null) {
                    onCountDownAdapterListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView time_tv, name_tv;

        public ViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.item_layout);
            time_tv = view.findViewById(R.id.time_tv);
            name_tv = view.findViewById(R.id.name_tv);
        }
    }

    /**
     * Can be set before or after setList, because the click handler reads this field only when a
     * click happens.
     */
    public void setOnCountDownAdapterListener(OnCountDownAdapterListener onCountDownAdapterListener) {
        this.onCountDownAdapterListener = onCountDownAdapterListener;
    }
}
