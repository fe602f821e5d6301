/*
 * A flower-gift chat message whose processing step reads nothing from the raw message, and whose
 * display string is always one fixed Chinese sentence.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 送花消息
 */
public class CustomFlowerMessageBean extends TUIMessageBean {
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

    }

    @Override
    public String onGetDisplayString() {
        return "这朵玫瑰是送给你的，希望它可以传达我的心意";
    }
}
