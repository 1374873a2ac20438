/*
 * Shows background music choices as round covers. Row 0 is a fixed "no music" entry. If the item
 * is VIP and SPUtils reports no VIP, a tap opens UnLockAcivity with type 2 and the position.
 * Otherwise the tapped row becomes the only selected one and its playing flag flips.
 * MusicPlayUtils then plays or stops to match, and the choice is saved through
 * WatchSPUtils.setBgMusic. The item flags and the shared MusicPlayUtils instance are kept in step:
 * each tap resets every other row to not playing and not selected.
 */
package com.norreza.jrzfxfz.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.leon.base.utils.SPUtils;
import com.leon.base.watch.model.Music;
import com.norreza.jrzfxfz.R;
import com.norreza.jrzfxfz.activity.UnLockAcivity;
import com.norreza.jrzfxfz.listener.OnMusicPlayListener;
import com.norreza.jrzfxfz.utils.MusicPlayUtils;
import com.norreza.jrzfxfz.utils.WatchSPUtils;
import com.norreza.jrzfxfz.widget.AudioWaveView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SkinBgMusicAdapter extends RecyclerView.Adapter<SkinBgMusicAdapter.ViewHolder> {

    private List<Music> list;
    private Context context;

    public SkinBgMusicAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Music> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Clears the VIP flag so the crown hides and taps on this row no longer open the unlock
     * screen. Only this row is redrawn.
     */
    public void unlock(int position) {
        list.get(position).setIsVip(0);
        notifyItemChanged(position);
    }

    /**
     * Redraws all rows so crown visibility reads SPUtils again.
     */
    public void vipUpdate() {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_skin_bg_music, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Row 0 ignores its image URL and playing flag. It uses a local cover, never shows the
        // wave, and keeps a gray border even when selected.
        if (position == 0) {
            holder.cover_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_music_cover_non));
            holder.wave_v.setVisibility(View.GONE);
            holder.cover_iv.setBorderColor(context.getResources().getColor(R.color.gray));
        } else {
            Glide.with(context).load(list.get(position).getImageUrl()).into(holder.cover_iv);
            // The wave follows the item's playing flag, not the player itself. The onPlayStop
            // callback below clears that flag.
            holder.wave_v.setVisibility(list.get(position).isPlaying() ? View.VISIBLE : View.GONE);
            holder.cover_iv.setBorderColor(context.getResources().getColor(list.get(position).isSelected() ? R.color.white : R.color.gray));
        }

        // Crown is hidden for free items, or for VIP users who have also commented in the market
        holder.crown_iv.setVisibility(list.get(position).getIsVip() != 1 || SPUtils.getInstance(context).getVip() && SPUtils.getInstance(context).getMarketCommented() ? View.GONE : View.VISIBLE);

        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same gate as the image list. The crown rule above also needs the market-comment
                // flag, but this check does not.
                if (list.get(position).getIsVip() == 1 && !SPUtils.getInstance(context).getVip()) {
                    Intent intent = new Intent(context, UnLockAcivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type", 2);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                } else {
                    // Selection here is not a toggle: the tapped row always ends up selected, and
                    // only its playing flag flips. For example, tapping row 3 while it plays keeps
                    // it selected, sets isPlaying to false, and leads to stop() below.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            list.get(i).setSelected(true);
                            list.get(i).setPlaying(!list.get(i).isPlaying());
                        } else {
                            list.get(i).setPlaying(false);
                            list.get(i).setSelected(false);
                        }
                    }

                    // Row 0's playing flag is also flipped above, but this branch ignores it and
                    // always stops playback.
                    if (position == 0) {
                        MusicPlayUtils.getInstance().stop();
                    } else {
                        if (list.get(position).isPlaying()) {
                            // The listener clears this row's playing flag and redraws only this
                            // row, so the wave disappears when MusicPlayUtils reports that
                            // playback stopped.
                            MusicPlayUtils.getInstance().play(list.get(position).getAudioUrl(), true, new OnMusicPlayListener() {
                                @Override
                                public void onPlayStop() {
                                    Log.d("music_adapter", "停止播放");
                                    list.get(position).setPlaying(false);
                                    notifyItemChanged(position);
                                }
                            });
                        } else {
                            MusicPlayUtils.getInstance().stop();
                        }
                    }

                    // Row 0 clears the saved background music. Other rows save their audio URL
                    // through setBgMusic, even when the tap only paused them.
                    if (position == 0) {
                        WatchSPUtils.getInstance().setBgMusic(null);
                    } else
                        WatchSPUtils.getInstance().setBgMusic(list.get(position).getAudioUrl());

                    // A full redraw is needed because the row that was selected or playing before
                    // may be anywhere in the list.
                    notifyDataSetChanged();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero rows until setList is called.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        FrameLayout item_layout;
        CircleImageView cover_iv;
        AudioWaveView wave_v;
        ImageView crown_iv;

        public ViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            cover_iv = itemView.findViewById(R.id.cover_iv);
            wave_v = itemView.findViewById(R.id.wave_v);
            crown_iv = itemView.findViewById(R.id.crown_iv);
        }

    }

}
