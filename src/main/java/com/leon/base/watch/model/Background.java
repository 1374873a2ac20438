package com.leon.base.watch.model;

/**
 * A background image; isVip 1 marks an item locked for users who are not VIP.
 */
public class Background {

    private String imageUrl;
    private int isVip;
    private boolean selected;

    public Background(String imageUrl, int isVip) {
        this.imageUrl = imageUrl;
        this.isVip = isVip;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
