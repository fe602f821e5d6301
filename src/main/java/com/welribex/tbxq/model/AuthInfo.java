/*
 * Describes one linked third-party account. isDel is the only field with a setter, so it is the
 * only value a caller can change on an existing object.
 */
package com.welribex.tbxq.model;

/**
 * 第三方账号绑定信息
 */
public class AuthInfo {
    //4微信 5微核 7QQ 8支付宝 9新浪
    private String loginType;
    private boolean isDel;
    private String thirdPartyUserAccount;

    public String getLoginType() {
        return loginType;
    }

    public boolean isIsDel() {
        return isDel;
    }

    public void setIsDel(boolean isDel) {
        this.isDel = isDel;
    }

    public String getThirdPartyUserAccount() {
        return thirdPartyUserAccount;
    }
}
