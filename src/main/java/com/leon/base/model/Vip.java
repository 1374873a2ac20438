package com.leon.base.model;

/**
 * A VIP plan: its name (permanent), its price (annual), the original price, the price per unit
 * and that unit; isRecommend "1" marks the recommended plan.
 */
public class Vip {

    private long id;
    private String permanent;
    private String annual;
    private String originalPrice;
    private String viewPrice;
    private String viewUnit;
    private String isRecommend;
    private boolean selected;

    public Vip(long id, String permanent, String annual, String originalPrice, String viewPrice, String viewUnit, String isRecommend) {
        this.id = id;
        this.permanent = permanent;
        this.annual = annual;
        this.originalPrice = originalPrice;
        this.viewPrice = viewPrice;
        this.viewUnit = viewUnit;
        this.isRecommend = isRecommend;
    }

    public long getId() {
        return id;
    }

    public String getPermanent() {
        return permanent;
    }

    public String getAnnual() {
        return annual;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getViewPrice() {
        return viewPrice;
    }

    public String getViewUnit() {
        return viewUnit;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
