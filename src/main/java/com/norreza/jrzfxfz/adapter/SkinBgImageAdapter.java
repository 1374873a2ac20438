/*
 * Shows background images, loaded with Glide from each Background's image URL, each with a
 * selected tick and a crown on VIP items. If the item is VIP and SPUtils reports no VIP, a tap
 * opens UnLockAcivity instead of choosing it. Otherwise the tap toggles that image, deselects all
 * others, saves the URL (or null) through WatchSPUtils.setBgImage and posts a SkinBgImageEvent.
 * unlock(position) and vipUpdate let callers refresh rows after the lock or VIP state changes.
 */
package com.norreza.jrzfxfz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.leon.base.utils.SPUtils;
import com.leon.base.watch.model.Background;
import com.norreza.jrzfxfz.R;
import com.norreza.jrzfxfz.activity.UnLockAcivity;
import com.norreza.jrzfxfz.event.SkinBgImageEvent;
import com.norreza.jrzfxfz.utils.WatchSPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SkinBgImageAdapter extends RecyclerView.Adapter<SkinBgImageAdapter.ViewHolder> {

    private List<Background> list;
    private Context context;

    public SkinBgImageAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Background> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Setting isVip to 0 hides the crown and stops taps on this row from opening the unlock
     * screen. Only this row is redrawn. position must be a valid index into the current list.
     */
    public void unlock(int position) {
        list.get(position).setIsVip(0);
        notifyItemChanged(position);
    }

    /**
     * Redraws all rows so crown visibility reads the VIP state from SPUtils again.
     */
    public void vipUpdate() {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_skin_bg_image, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load(list.get(position).getImageUrl()).into(holder.background_image_iv);

        // selected_iv is the only mark of the chosen image.
        holder.selected_iv.setVisibility(list.get(position).isSelected() ? View.VISIBLE : View.GONE);

        // Crown is hidden for free items, or for VIP users who have also commented in the market
        holder.crown_iv.setVisibility(list.get(position).getIsVip() != 1 || SPUtils.getInstance(context).getVip() && SPUtils.getInstance(context).getMarketCommented() ? View.GONE : View.VISIBLE);

        holder.background_image_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tap gate checks only the VIP flag, while hiding the crown also needs the
                // market-comment flag. So a VIP user who has not commented sees a crown but can
                // still select the item.
                if (list.get(position).getIsVip() == 1 && !SPUtils.getInstance(context).getVip()) {
                    Intent intent = new Intent(context, UnLockAcivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // SkinBgImageAdapter sends type 1 and the music list sends type 2, both with
                    // the row position.
                    intent.putExtra("type", 1);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                } else {
                    // Unlike the colour lists, this is a toggle. Tapping the selected image
                    // deselects it, which leaves no image selected.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            list.get(position).setSelected(!list.get(position).isSelected());
                        } else {
                            list.get(i).setSelected(false);
                        }
                    }

                    // Null records that no background image is chosen. Otherwise the tapped item's
                    // URL is saved.
                    WatchSPUtils.getInstance().setBgImage(list.get(position).isSelected() ? list.get(position).getImageUrl() : null);
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new SkinBgImageEvent());
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero rows while no list is set.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView background_image_iv, selected_iv, crown_iv;

        public ViewHolder(View itemView) {
            super(itemView);
            background_image_iv = itemView.findViewById(R.id.background_image_iv);
            selected_iv = itemView.findViewById(R.id.selected_iv);
            crown_iv = itemView.findViewById(R.id.crown_iv);
        }

    }

}
