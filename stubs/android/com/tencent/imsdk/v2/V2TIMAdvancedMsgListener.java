// Stand-in for the Tencent IM SDK (V2TIM): listener told of messages that arrive for the logged-in user.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
