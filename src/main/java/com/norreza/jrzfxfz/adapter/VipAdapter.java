/*
 * Shows membership plans as cards, with the selected plan drawn on a different background. Each
 * card shows the plan's name and price, its original price struck through, a per-unit price, and a
 * badge for recommended plans. A tap makes the tapped plan the only selected one, redraws all
 * cards and reports the position to the optional OnVipItemSelectListener. getSelectedVip lets a
 * caller read back the chosen plan's id.
 */
package com.norreza.jrzfxfz.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.model.Vip;
import com.norreza.jrzfxfz.R;
import com.norreza.jrzfxfz.listener.OnVipItemSelectListener;

import java.util.List;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.ViewHolder> {

    private List<Vip> list;
    private Context context;
    /**
     * Set through setOnVipItemSelectListener. It may stay null, in which case taps only change the
     * selection.
     */
    private OnVipItemSelectListener onVipItemSelectListener;

    public VipAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Vip> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params,
        // and RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.item_layout.setBackground(context.getDrawable(list.get(position).isSelected() ? R.drawable.shape_corner_8_solid_0df3d6 : R.drawable.shape_corner_8_solid_dae8fe));
        holder.name_tv.setText(list.get(position).getName());
        holder.price_tv.setText(list.get(position).getPrice());

        holder.origin_price_tv.setText(" ¥" + list.get(position).getOriginalPrice() + " ");
        // ORing keeps the existing paint flags and adds strike-through. A recycled holder that
        // already has the bit gets the same result.
        holder.origin_price_tv.setPaintFlags(holder.origin_price_tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A view price of "0.5" with unit "天" shows as "0.5元/天".
        holder.view_price_tv.setText(list.get(position).getViewPrice() + "元/" + list.get(position).getViewUnit());

        // The badge is shown only when getIsRecommend is exactly the string "1".
        holder.recommend_iv.setVisibility(list.get(position).getIsRecommend().equals("1") ? View.VISIBLE : View.GONE);

        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every plan's flag first keeps exactly one plan selected after a tap.
                for (Vip vip : list) {
                    vip.setSelected(false);
                }
                list.get(position).setSelected(true);
                notifyDataSetChanged();

                // The listener receives the position, not the plan. The caller looks the plan up
                // itself or calls getSelectedVip.
                if (onVipItemSelectListener != null) {
                    onVipItemSelectListener.onItemSelect(position);
                }
            }
        });

    }

    /**
     * Returns the id of the first selected plan, or 0 when none is selected, so callers must treat
     * 0 as no choice. setList must have been called first, because this method loops over the list
     * without a null check.
     */
    public long getSelectedVip() {
        long id = 0;
        for (Vip vip : list) {
            if (vip.isSelected()) {
                id = vip.getId();
                break;
            }
        }
        return id;
    }

    @Override
    public int getItemCount() {
        // Zero rows while no list is set.
        return list == null ? 0 : list.size();
    }

    public void setOnVipItemSelectListener(OnVipItemSelectListener onVipItemSelectListener) {
        this.onVipItemSelectListener = onVipItemSelectListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        FrameLayout item_layout;
        TextView name_tv, price_tv, origin_price_tv, view_price_tv;
        ImageView recommend_iv;

        public ViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            name_tv = itemView.findViewById(R.id.name_tv);
            price_tv = itemView.findViewById(R.id.price_tv);
            origin_price_tv = itemView.findViewById(R.id.origin_price_tv);
            view_price_tv = itemView.findViewById(R.id.view_price_tv);
            recommend_iv = itemView.findViewById(R.id.recommend_iv);
        }

    }

}
