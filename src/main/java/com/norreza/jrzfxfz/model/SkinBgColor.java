package com.norreza.jrzfxfz.model;

/**
 * A background colour: the drawable of its swatch, whose selected state marks the choice, and the index the
 * watch stores.
 */
public class SkinBgColor {

    private int drawable_id;
    private int bg_color_index;
    private boolean selected;

    public SkinBgColor(int drawable_id, int bg_color_index) {
        this.drawable_id = drawable_id;
        this.bg_color_index = bg_color_index;
    }

    public int getDrawable_id() {
        return drawable_id;
    }

    public int getBg_color_index() {
        return bg_color_index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
