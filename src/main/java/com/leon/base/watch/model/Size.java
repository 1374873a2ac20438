package com.leon.base.watch.model;

/**
 * A clock size: its name and the index the watch stores.
 */
public class Size {

    private String name;
    private int index;
    private boolean selected;

    public Size(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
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
