/*
 * Lists digit colour swatches, each drawn from a drawable resource id, with a tick on the selected
 * one. A click makes that swatch the only selected item in the shared list. It then stores the
 * swatch's index as the digit colour in WatchSPUtils and posts a SkinChangeEvent on the default
 * EventBus.
 */
package com.norreza.jrzfxfz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.watch.model.Color;
import com.norreza.jrzfxfz.R;
import com.norreza.jrzfxfz.event.SkinChangeEvent;
import com.norreza.jrzfxfz.utils.WatchSPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {

    private List<Color> list;
    private Context context;

    public ColorAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Color> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // getDrawable_id must be a valid drawable resource id, or Resources.getDrawable throws
        // NotFoundException.
        holder.drawable_view.setBackground(context.getResources().getDrawable(list.get(position).getDrawable_id()));

        holder.select_iv.setVisibility(list.get(position).isSelected() ? View.VISIBLE : View.GONE);

        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first means at most one swatch stays selected.
                // notifyDataSetChanged rebinds all rows because the previously ticked swatch may
                // be anywhere in the list.
                for (Color color : list) {
                    color.setSelected(false);
                }
                list.get(position).setSelected(true);
                notifyDataSetChanged();

                // Stores the colour's own index field, not its list position, so reordering the
                // list does not change the saved value.
                WatchSPUtils.getInstance().setDigitColor(list.get(position).getIndex());
                EventBus.getDefault().post(new SkinChangeEvent());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout item_layout;
        View drawable_view;
        ImageView select_iv;

        public ViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.item_layout);
            drawable_view = view.findViewById(R.id.drawable_view);
            select_iv = view.findViewById(R.id.select_iv);
        }
    }

}
