package com.leon.base.watch.model;

/**
 * A display option; its meaning is its position in DisplayAdapter's list.
 */
public class Display {

    private String name;
    private boolean selected;

    public Display(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
