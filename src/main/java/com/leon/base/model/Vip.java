/*
 * Holds one VIP plan as UnLockAcivity builds it from a row of the vips array, with the id parsed
 * to a long and every price and the recommend flag kept as the strings given. Only selected can
 * change after construction, so a list can mark the chosen plan on the same object.
 */
package com.leon.base.model;

/**
 * A VIP plan: its name, its price, the original price, the price per unit and that unit;
 * isRecommend "1" marks the recommended plan.
 */
public class Vip {

    private long id;
    private String name;
    private String price;
    private String originalPrice;
    private String viewPrice;
    private String viewUnit;
    private String isRecommend;
    /**
     * Not set by the constructor, so each new plan starts unselected.
     */
    private boolean selected;

    /**
     * The arguments follow the fields of a vips row after its id: name, price, original price,
     * price per unit, unit, recommend flag.
     */
    public Vip(long id, String name, String price, String originalPrice, String viewPrice, String viewUnit, String isRecommend) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.originalPrice = originalPrice;
        this.viewPrice = viewPrice;
        this.viewUnit = viewUnit;
        this.isRecommend = isRecommend;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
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
