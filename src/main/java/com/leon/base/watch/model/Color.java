package com.leon.base.watch.model;

/**
 * A digit colour: the drawable of its swatch and the index the watch stores.
 */
public class Color {

    private int drawable_id;
    private int index;
    private boolean selected;

    public Color(int drawable_id, int index) {
        this.drawable_id = drawable_id;
        this.index = index;
    }

    public int getDrawable_id() {
        return drawable_id;
    }

    public int getIndex() {
        return index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
