/*
 * Lists music tracks with covers and names, and plays a preview of the clicked track, for clock or
 * alarm music depending on music_type. Row 0 works as a no-music entry: it shows a fixed cover and
 * never the wave, and clicking it stops playback and stores a null URL. Clicks on VIP items while
 * SPUtils reports no VIP open UnLockAcivity with the row position. Other clicks update the
 * selected and playing flags of every item, start or stop MusicPlayUtils, and save the audio URL
 * in WatchSPUtils under the alarm or music key.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.ViewHolder> {

    private List<Music> list;
    private Context context;
    /**
     * Any value other than 1 or 5 is accepted: the unlock screen then gets type 3 and no URL is
     * saved.
     */
    private int music_type;//1、时钟音乐 5、闹铃音乐

    public MusicAdapter(Context context, int music_type) {
        this.context = context;
        this.music_type = music_type;
    }

    public void setList(List<Music> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Sets the item's VIP flag to 0, which hides its crown and lets it be picked without the
     * unlock screen. The position is an index into the current list.
     */
    public void unlock(int position) {
        list.get(position).setIsVip(0);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Row 0 keeps a built-in cover and a gray border, and never shows the wave, even though
        // clicks still flip its playing flag.
        if (position == 0) {
            holder.cover_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_music_cover_non));
            holder.wave_v.setVisibility(View.GONE);
            holder.cover_iv.setBorderColor(context.getResources().getColor(R.color.gray));
        } else {
            Glide.with(context).load(list.get(position).getImageUrl()).into(holder.cover_iv);

            // The wave marks the row whose playing flag is set, and the white border marks the
            // selected row. These can differ: after a second tap stops playback, the row stays
            // selected but shows no wave.
            holder.wave_v.setVisibility(list.get(position).isPlaying() ? View.VISIBLE : View.GONE);
            holder.cover_iv.setBorderColor(context.getResources().getColor(list.get(position).isSelected() ? R.color.white : R.color.gray));


        }

        holder.crown_iv.setVisibility(list.get(position).getIsVip() == 1 && !SPUtils.getInstance(context).getVip() ? View.VISIBLE : View.GONE);

        holder.name_tv.setTextColor(context.getResources().getColor(list.get(position).isSelected() ? R.color.white : R.color.gray));
        holder.name_tv.setText(list.get(position).getName());

        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getIsVip() == 1 && !SPUtils.getInstance(context).getVip()) {
                    Intent intent = new Intent(context, UnLockAcivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The unlock screen receives type 2 for clock music and 3 otherwise, along
                    // with the row position.
                    intent.putExtra("type", music_type == 1 ? 2 : 3);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                } else {
                    // One pass selects the clicked row and flips its playing flag, and clears both
                    // flags on every other row. For example, tapping row 3 while it plays leaves
                    // it selected but not playing, so the code below stops the player; tapping it
                    // again starts it.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            list.get(i).setSelected(true);
                            list.get(i).setPlaying(!list.get(i).isPlaying());
                        } else {
                            list.get(i).setPlaying(false);
                            list.get(i).setSelected(false);
                        }
                    }

                    if (position == 0) {
                        MusicPlayUtils.getInstance().stop();
                    } else {
                        if (list.get(position).isPlaying()) {
                            // The second argument is true only for clock music. The stop callback
                            // clears the playing flag of the row captured at click time and
                            // redraws only that row.
                            MusicPlayUtils.getInstance().play(list.get(position).getAudioUrl(), music_type == 1, new OnMusicPlayListener() {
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

                    // The URL is saved on every non-VIP click, including one that stops playback,
                    // so the selected row's URL is stored whether or not it is playing.
                    if (music_type == 5) {
                        if (position == 0) {
                            WatchSPUtils.getInstance().setAlarmUrl(null);
                        } else {
                            WatchSPUtils.getInstance().setAlarmUrl(list.get(position).getAudioUrl());
                        }
                    } else if (music_type == 1) {
                        if (position == 0) {
                            WatchSPUtils.getInstance().setMusicUrl(null);
                        } else {
                            WatchSPUtils.getInstance().setMusicUrl(list.get(position).getAudioUrl());
                        }
                    }
                    // A click can change the selection and playing state of two rows, so every row
                    // is rebound.
                    notifyDataSetChanged();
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
        CircleImageView cover_iv;
        AudioWaveView wave_v;
        TextView name_tv;
        ImageView crown_iv;

        public ViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.item_layout);
            cover_iv = view.findViewById(R.id.cover_iv);
            wave_v = view.findViewById(R.id.wave_v);
            name_tv = view.findViewById(R.id.name_tv);
            crown_iv = view.findViewById(R.id.crown_iv);
        }
    }

}
