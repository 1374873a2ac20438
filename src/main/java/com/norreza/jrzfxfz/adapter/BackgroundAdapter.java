/*
 * Shows Background items as images in a RecyclerView and lets the user pick one as the watch
 * background. The list is kept by reference and changed in place: clicks flip selection flags and
 * unlock clears an item's VIP flag. A click on a VIP item while SPUtils reports no VIP opens
 * UnLockAcivity with type 1 and the row position, and does not select the item. Any other click
 * saves the image URL through WatchSPUtils and posts a SkinChangeEvent on the default EventBus.
 */
package com.norreza.jrzfxfz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.leon.base.utils.SPUtils;
import com.leon.base.watch.model.Background;
import com.norreza.jrzfxfz.R;
import com.norreza.jrzfxfz.activity.UnLockAcivity;
import com.norreza.jrzfxfz.event.SkinChangeEvent;
import com.norreza.jrzfxfz.utils.WatchSPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.ViewHolder> {

    /**
     * Shared with the caller, not copied, so selection changes are written straight into these
     * Background objects. It is null until setList runs, and getItemCount treats that as an empty
     * list.
     */
    private List<Background> list;
    private Context context;

    public BackgroundAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Background> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Sets the item's VIP flag to 0, which hides its crown and lets a click select it directly.
     * The position must be a valid index or list.get throws.
     */
    public void unlock(int position) {
        list.get(position).setIsVip(0);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Picks the GIF decoder by file suffix, matching only all-lowercase or all-uppercase:
        // "a.gif" and "a.GIF" animate, while "a.Gif" goes through the plain load path.
        if (list.get(position).getImageUrl().endsWith(".gif") || list.get(position).getImageUrl().endsWith(".GIF")) {
            Glide.with(context).asGif().load(list.get(position).getImageUrl()).error(R.drawable.default_img).placeholder(R.drawable.default_img).into(holder.background_iv);
        } else {
            Glide.with(context).load(list.get(position).getImageUrl()).error(R.drawable.default_img).placeholder(R.drawable.default_img).into(holder.background_iv);
        }

        // The crown shows only when the item's isVip is 1 and the SPUtils VIP flag is false, so a
        // VIP user sees no crowns.
        holder.crown_iv.setVisibility(list.get(position).getIsVip() == 1 && !SPUtils.getInstance(context).getVip() ? View.VISIBLE : View.GONE);

        holder.selected_iv.setVisibility(list.get(position).isSelected() ? View.VISIBLE : View.GONE);

        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getIsVip() == 1 && !SPUtils.getInstance(context).getVip()) {
                    Intent intent = new Intent(context, UnLockAcivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type", 1);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                } else {
                    // Clears every item before marking this one, so only one item stays selected.
                    // The full rebind also removes the tick from the old row wherever it is.
                    for (Background background : list) {
                        background.setSelected(false);
                    }
                    list.get(position).setSelected(true);
                    notifyDataSetChanged();
                    // The URL is saved before the event is posted, so handlers that read it back
                    // from WatchSPUtils see the new value.
                    WatchSPUtils.getInstance().setBackgroundUrl(list.get(position).getImageUrl());
                    EventBus.getDefault().post(new SkinChangeEvent());

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout item_layout;
        ImageView background_iv;
        ImageView selected_iv;
        ImageView crown_iv;

        public ViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.item_layout);
            background_iv = view.findViewById(R.id.background_iv);
            selected_iv = view.findViewById(R.id.selected_iv);
            crown_iv = view.findViewById(R.id.crown_iv);
        }
    }

}
