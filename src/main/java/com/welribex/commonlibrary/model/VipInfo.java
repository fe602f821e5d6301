/*
 * Describes one VIP plan from the server: id, name, total and unit price with its unit, and a
 * discount text; every value is a string and there are no setters, so callers only read them.
 */
package com.welribex.commonlibrary.model;

/**
 * VIP套餐
 */
public class VipInfo {
    private String id;
    private String name;
    private String price;
    private String unitPrice;
    private String unit;
    //优惠说明，"无"为没有
    private String disCountDes;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getUnit() {
        return unit;
    }

    public String getDisCountDes() {
        return disCountDes;
    }
}
