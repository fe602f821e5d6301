// Stand-in for TUIKit TUIChat's message parser.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomFlowerMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Picks the bean of an IM message. A custom message names its kind in a JSON "businessID"; "flower"
 * is the app's flower message.
 */
public class ChatMessageParser {
    public static final String BUSINESS_ID_FLOWER = "flower";

    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        TUIMessageBean bean;
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                && BUSINESS_ID_FLOWER.equals(businessIdOf(message))) {
            bean = new CustomFlowerMessageBean();
        } else {
            bean = new TextMessageBean();
        }
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }

    private static String businessIdOf(V2TIMMessage message) {
        byte[] data = message.getCustomElem().getData();
        if (data == null) {
            return "";
        }
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("businessID");
        } catch (JSONException e) {
            return "";
        }
    }
}
