/*
 * Lists text colour swatches as buttons and lets one be chosen. Each button's background comes
 * from the item's getDrawable_id, and its selected state follows the item's flag. A tap makes the
 * tapped swatch the only selected item and passes its getColor_index to
 * WatchSPUtils.setTextColorIndex. It then redraws every row and posts a SkinTextColorEvent, which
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
import com.norreza.jrzfxfz.event.SkinTextColorEvent;
import com.norreza.jrzfxfz.model.SkinTextColor;
import com.norreza.jrzfxfz.utils.WatchSPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SkinTextColorAdapter extends RecyclerView.Adapter<SkinTextColorAdapter.ViewHolder> {

    /**
     * Kept by reference, so selection changes land in the caller's SkinTextColor objects.
     */
    private List<SkinTextColor> list;
    private Context context;

    public SkinTextColorAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<SkinTextColor> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_skin_text_color, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.color_btn.setBackground(context.getResources().getDrawable(list.get(position).getDrawable_id()));
        // The button's selected state is the only visual mark of the chosen colour in this
        // adapter.
        holder.color_btn.setSelected(list.get(position).isSelected());
        holder.color_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All flags are cleared first, so after any tap exactly one item is selected.
                for (SkinTextColor s : list) {
                    s.setSelected(false);
                }
                list.get(position).setSelected(true);

                WatchSPUtils.getInstance().setTextColorIndex(list.get(position).getColor_index());
                // A full redraw is needed so the swatch selected before loses its selected state.
                notifyDataSetChanged();

                EventBus.getDefault().post(new SkinTextColorEvent());


            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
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
