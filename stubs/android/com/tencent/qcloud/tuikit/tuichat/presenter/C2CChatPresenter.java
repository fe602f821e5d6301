// Stand-in for TUIKit TUIChat's one-to-one chat presenter: loads and sends the chat's messages through the IM stand-in.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

import java.util.List;

public class C2CChatPresenter {
    private static final int MESSAGE_PAGE_SIZE = 100;

    private ChatInfo chatInfo;

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    /**
     * Told when the peer types; no typing notice reaches this device-only IM.
     */
    public void setTypingListener(TypingListener typingListener) {
    }

    /**
     * The latest messages of the chat, newest first.
     */
    public void loadMessages(V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), MESSAGE_PAGE_SIZE, null, callback);
    }

    public void sendTextMessage(String text, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(message, chatInfo.getId(), null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, callback);
    }

    public void markMessagesRead() {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
    }

    public interface TypingListener {
    }
}
