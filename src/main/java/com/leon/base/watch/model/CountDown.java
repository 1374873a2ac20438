package com.leon.base.watch.model;

/**
 * A countdown preset: its time as shown, such as "05:00", and its name.
 */
public class CountDown {

    private String timeStr;
    private String name;
    private boolean selected;

    public CountDown(String timeStr, String name) {
        this.timeStr = timeStr;
        this.name = name;
    }

    public String getTimeStr() {
        return timeStr;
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
