// Stand-in for TUIKit TUIChat's text message bean; also shows a plain label for a custom message that has no bean.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class TextMessageBean extends TUIMessageBean {
    private String text;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            text = v2TIMMessage.getTextElem().getText();
        } else {
            text = "[自定义消息]";
        }
    }

    @Override
    public String onGetDisplayString() {
        return text;
    }
}
