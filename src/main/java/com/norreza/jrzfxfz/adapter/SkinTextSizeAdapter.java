/*
 * Shows text size options as labels and lets one be chosen. Each label shows the item's name. The
 * selected label is black on a light background, and the others are white on a translucent one. A
 * tap makes the tapped option the only selected one and passes its getText_size_index to
 * WatchSPUtils.setTextSizeIndex. It then redraws every row and posts a SkinTextSizeEvent, which
 * carries no data.
 */
package com.norreza.jrzfxfz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norreza.jrzfxfz.R;
import com.norreza.jrzfxfz.event.SkinTextSizeEvent;
import com.norreza.jrzfxfz.model.SkinTextSize;
import com.norreza.jrzfxfz.utils.WatchSPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SkinTextSizeAdapter extends RecyclerView.Adapter<SkinTextSizeAdapter.ViewHolder> {

    /**
     * Kept by reference, so selection flags are written into the caller's SkinTextSize objects.
     */
    private List<SkinTextSize> list;
    private Context context;

    public SkinTextSizeAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<SkinTextSize> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_skin_text_size, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.text_size_tv.setText(list.get(position).getName());
        // The background and the text colour are both picked from the same isSelected flag, so the
        // two always change together.
        holder.text_size_tv.setBackground(context.getResources().getDrawable(list.get(position).isSelected() ? R.drawable.shape_corner_5_solid_ffffff : R.drawable.shape_corner_5_solid_40ffffff));
        holder.text_size_tv.setTextColor(context.getResources().getColor(list.get(position).isSelected() ? R.color.black : R.color.white));

        holder.text_size_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing every flag before marking the tapped item keeps the choice single. A
                // repeat tap keeps the same item selected.
                for (SkinTextSize s : list) {
                    s.setSelected(false);
                }
                list.get(position).setSelected(true);

                WatchSPUtils.getInstance().setTextSizeIndex(list.get(position).getText_size_index());
                // A full refresh redraws the previously selected row, wherever it is.
                notifyDataSetChanged();

                EventBus.getDefault().post(new SkinTextSizeEvent());

            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero rows until a list is set.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView text_size_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            text_size_tv = itemView.findViewById(R.id.text_size_tv);
        }

    }

}
