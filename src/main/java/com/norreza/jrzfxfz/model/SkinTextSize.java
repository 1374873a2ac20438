/*
 * Pairs a size label with the index written to the watch settings; MainActivity builds one from
 * each sizes row, next to a Size built from the same row, and only selected changes afterwards.
 */
package com.norreza.jrzfxfz.model;

/**
 * A text size: its name and the index the watch stores.
 */
public class SkinTextSize {

    private String name;
    private int text_size_index;
    private boolean selected;

    public SkinTextSize(String name, int text_size_index) {
        this.name = name;
        this.text_size_index = text_size_index;
    }

    public String getName() {
        return name;
    }

    public int getText_size_index() {
        return text_size_index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
