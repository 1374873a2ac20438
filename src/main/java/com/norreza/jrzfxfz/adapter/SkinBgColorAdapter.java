/*
 * Lists background colour swatches as buttons and lets one be chosen. Each button's background
 * comes from the item's getDrawable_id, and the button's selected state follows the item's flag. A
 * tap makes the tapped swatch the only selected item and passes its getBg_color_index to
 * WatchSPUtils.setBgColorIndex. It then redraws every row and posts a SkinBgColorEvent, which
 * carries no data, on the default EventBus.
 */
package com.norreza.jrzfxfz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.norreza.jrzfxfz.R;
import com.norreza.jrzfxfz.event.SkinBgColorEvent;
import com.norreza.jrzfxfz.model.SkinBgColor;
import com.norreza.jrzfxfz.utils.WatchSPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SkinBgColorAdapter extends RecyclerView.Adapter<SkinBgColorAdapter.ViewHolder> {

    private List<SkinBgColor> list;
    private Context context;

    public SkinBgColorAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<SkinBgColor> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_skin_bg_color, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.color_btn.setBackground(context.getResources().getDrawable(list.get(position).getDrawable_id()));
        // The button's selected state is the only thing in this adapter that marks the chosen
        // swatch.
        holder.color_btn.setSelected(list.get(position).isSelected());
        holder.color_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All flags are reset first, so exactly one swatch is selected after any tap,
                // including a tap on the current choice.
                for (SkinBgColor s : list) {
                    s.setSelected(false);
                }
                list.get(position).setSelected(true);

                WatchSPUtils.getInstance().setBgColorIndex(list.get(position).getBg_color_index());
                // A full redraw lets the swatch that was selected before drop its selected state.
                notifyDataSetChanged();

                EventBus.getDefault().post(new SkinBgColorEvent());

            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives zero rows until setList supplies a list.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        Button color_btn;

        public ViewHolder(View itemView) {
            super(itemView);
            color_btn = itemView.findViewById(R.id.color_btn);
        }

    }

}
