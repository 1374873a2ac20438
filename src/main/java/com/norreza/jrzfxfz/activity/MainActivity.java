/*
 * Builds every settings list of the launcher from string-array resources and binds each list to
 * its RecyclerView. rows() splits each array item on ";", and onCreate turns the fields into model
 * objects by position; UnLockAcivity reuses rows() for its plans. Lists that share an array get
 * separate objects built from the same row, so selecting an item in one list does not mark its
 * twin. setContentView must run first, because show() looks each list up in that layout.
 */
package com.norreza.jrzfxfz.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.watch.model.Background;
import com.leon.base.watch.model.Color;
import com.leon.base.watch.model.CountDown;
import com.leon.base.watch.model.Display;
import com.leon.base.watch.model.Music;
import com.leon.base.watch.model.Size;
import com.norreza.jrzfxfz.R;
import com.norreza.jrzfxfz.adapter.BackgroundAdapter;
import com.norreza.jrzfxfz.adapter.ColorAdapter;
import com.norreza.jrzfxfz.adapter.CountDownAdapter;
import com.norreza.jrzfxfz.adapter.DisplayAdapter;
import com.norreza.jrzfxfz.adapter.MusicAdapter;
import com.norreza.jrzfxfz.adapter.SizeAdapter;
import com.norreza.jrzfxfz.adapter.SkinBgColorAdapter;
import com.norreza.jrzfxfz.adapter.SkinBgImageAdapter;
import com.norreza.jrzfxfz.adapter.SkinBgMusicAdapter;
import com.norreza.jrzfxfz.adapter.SkinTextColorAdapter;
import com.norreza.jrzfxfz.adapter.SkinTextSizeAdapter;
import com.norreza.jrzfxfz.model.SkinBgColor;
import com.norreza.jrzfxfz.model.SkinTextColor;
import com.norreza.jrzfxfz.model.SkinTextSize;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: every settings list, one under another, with the items of res/values/arrays.xml.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        List<Background> backgrounds = new ArrayList<>();
        List<Background> skinBgImages = new ArrayList<>();
        // Each row yields two distinct Background objects, so selecting or unlocking one in the
        // background list leaves the skin image list untouched; a non-integer field 1 makes
        // parseInt throw and onCreate fail.
        for (String[] row : rows(getResources(), R.array.backgrounds)) {
            backgrounds.add(new Background(row[0], Integer.parseInt(row[1])));
            skinBgImages.add(new Background(row[0], Integer.parseInt(row[1])));
        }
        List<Color> colors = new ArrayList<>();
        List<SkinBgColor> skinBgColors = new ArrayList<>();
        List<SkinTextColor> skinTextColors = new ArrayList<>();
        for (String[] row : rows(getResources(), R.array.colors)) {
            // getIdentifier returns 0 when no drawable has that name, so a misspelled field 0
            // yields a swatch id of 0 rather than an error.
            int drawable_id = getResources().getIdentifier(row[0], "drawable", getPackageName());
            int index = Integer.parseInt(row[1]);
            colors.add(new Color(drawable_id, index));
            skinBgColors.add(new SkinBgColor(drawable_id, index));
            skinTextColors.add(new SkinTextColor(drawable_id, index));
        }
        List<CountDown> countDowns = new ArrayList<>();
        for (String[] row : rows(getResources(), R.array.count_downs)) {
            countDowns.add(new CountDown(row[0], row[1]));
        }
        List<Display> displays = new ArrayList<>();
        // Display items are not split; the whole item is the name, and only its order carries
        // meaning.
        for (String name : getResources().getStringArray(R.array.displays)) {
            displays.add(new Display(name));
        }
        List<Size> sizes = new ArrayList<>();
        List<SkinTextSize> skinTextSizes = new ArrayList<>();
        for (String[] row : rows(getResources(), R.array.sizes)) {
            // Field 0 is the label and field 1 the stored index; for example, "A;3" gives name "A"
            // and index 3.
            int index = Integer.parseInt(row[1]);
            sizes.add(new Size(row[0], index));
            skinTextSizes.add(new SkinTextSize(row[0], index));
        }

        BackgroundAdapter backgroundAdapter = new BackgroundAdapter(this);
        backgroundAdapter.setList(backgrounds);
        show(R.id.background_rv, backgroundAdapter);
        ColorAdapter colorAdapter = new ColorAdapter(this);
        colorAdapter.setList(colors);
        show(R.id.digit_color_rv, colorAdapter);
        CountDownAdapter countDownAdapter = new CountDownAdapter(this);
        countDownAdapter.setList(countDowns);
        show(R.id.count_down_rv, countDownAdapter);
        DisplayAdapter displayAdapter = new DisplayAdapter(this);
        displayAdapter.setList(displays);
        show(R.id.display_rv, displayAdapter);
        // The two music lists differ only in the second constructor argument, 1 or 5, and each
        // calls music() so they hold separate Music objects.
        MusicAdapter clockMusicAdapter = new MusicAdapter(this, 1);
        clockMusicAdapter.setList(music());
        show(R.id.clock_music_rv, clockMusicAdapter);
        MusicAdapter alarmMusicAdapter = new MusicAdapter(this, 5);
        alarmMusicAdapter.setList(music());
        show(R.id.alarm_music_rv, alarmMusicAdapter);
        SizeAdapter sizeAdapter = new SizeAdapter(this);
        sizeAdapter.setList(sizes);
        show(R.id.size_rv, sizeAdapter);
        SkinBgColorAdapter skinBgColorAdapter = new SkinBgColorAdapter(this);
        skinBgColorAdapter.setList(skinBgColors);
        show(R.id.skin_bg_color_rv, skinBgColorAdapter);
        SkinBgImageAdapter skinBgImageAdapter = new SkinBgImageAdapter(this);
        skinBgImageAdapter.setList(skinBgImages);
        show(R.id.skin_bg_image_rv, skinBgImageAdapter);
        SkinBgMusicAdapter skinBgMusicAdapter = new SkinBgMusicAdapter(this);
        skinBgMusicAdapter.setList(music());
        show(R.id.skin_bg_music_rv, skinBgMusicAdapter);
        SkinTextColorAdapter skinTextColorAdapter = new SkinTextColorAdapter(this);
        skinTextColorAdapter.setList(skinTextColors);
        show(R.id.skin_text_color_rv, skinTextColorAdapter);
        SkinTextSizeAdapter skinTextSizeAdapter = new SkinTextSizeAdapter(this);
        skinTextSizeAdapter.setList(skinTextSizes);
        show(R.id.skin_text_size_rv, skinTextSizeAdapter);
    }

    /**
     * Builds a fresh list on every call, so the three lists that use it never share a Music object
     * or its selected and playing state.
     */
    private List<Music> music() {
        List<Music> music = new ArrayList<>();
        for (String[] row : rows(getResources(), R.array.music)) {
            music.add(new Music(row[0], row[1], row[2], Integer.parseInt(row[3])));
        }
        return music;
    }

    /**
     * The cast is unchecked, so the id must name a RecyclerView in activity_main; any other view
     * type throws ClassCastException.
     */
    private void show(int id, RecyclerView.Adapter<?> adapter) {
        ((RecyclerView) findViewById(id)).setAdapter(adapter);
    }

    /**
     * The items of a string array, each split into its ";"-parted fields.
     */
    static List<String[]> rows(Resources resources, int id) {
        List<String[]> rows = new ArrayList<>();
        for (String item : resources.getStringArray(id)) {
            // A limit of -1 keeps trailing empty fields: "a;b;" splits into "a", "b" and "",
            // whereas the default limit drops the last one and makes row[2] throw.
            rows.add(item.split(";", -1));
        }
        return rows;
    }
}
