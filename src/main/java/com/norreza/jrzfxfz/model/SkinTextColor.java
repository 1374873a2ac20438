package com.norreza.jrzfxfz.model;

/**
 * A text colour: the drawable of its swatch, whose selected state marks the choice, and the index the
 * watch stores.
 */
public class SkinTextColor {

    private int drawable_id;
    private int color_index;
    private boolean selected;

    public SkinTextColor(int drawable_id, int color_index) {
        this.drawable_id = drawable_id;
        this.color_index = color_index;
    }

    public int getDrawable_id() {
        return drawable_id;
    }

    public int getColor_index() {
        return color_index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
