/*
 * Holds one line of balance history: a description, an optional counterpart nickname, a long date
 * and a currency string ready for display.
 */
package com.welribex.tbxq.model;

/**
 * 糖宝收支明细
 */
public class TBOrder {
    //以空格分隔，有对方昵称时第二个词为昵称
    private String describe;
    private String nickName;
    private long date;
    private String currencyString;

    public String getDescribe() {
        return describe;
    }

    public String getNickName() {
        return nickName;
    }

    public long getDate() {
        return date;
    }

    public String getCurrencyString() {
        return currencyString;
    }
}
