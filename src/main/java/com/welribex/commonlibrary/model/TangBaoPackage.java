/*
 * Describes one top-up package as the server sends it; all five values are strings with no
 * setters, so a caller must parse price and amounts before calculating with them.
 */
package com.welribex.commonlibrary.model;

/**
 * 糖宝充值套餐
 */
public class TangBaoPackage {
    private String id;
    private String price;
    private String currency;
    //首充赠送，"0"为无
    private String activeCurrency;
    //折扣，"0"为无
    private String discountNum;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getActiveCurrency() {
        return activeCurrency;
    }

    public String getDiscountNum() {
        return discountNum;
    }
}
