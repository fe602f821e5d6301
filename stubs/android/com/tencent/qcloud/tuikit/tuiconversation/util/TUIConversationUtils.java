// Stand-in for TUIKit TUIConversation's utilities: opens the one-to-one chat page for a conversation.
package com.tencent.qcloud.tuikit.tuiconversation.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public class TUIConversationUtils {

    /**
     * Tells the IM of the peer (name and avatar) and opens TUIC2CChatActivity. Only one-to-one
     * chats are kept. Needs TUILogin.login first, which gives the context to start it with.
     */
    public static void startChatActivity(ConversationInfo conversationInfo) {
        Context context = TUILogin.getAppContext();
        if (context == null) {
            throw new IllegalStateException("TUILogin.login was not called");
        }
        String iconPath = TextUtils.isEmpty(conversationInfo.getIconPath()) ? null : conversationInfo.getIconPath();
        V2TIMManager.getInstance().rememberUser(conversationInfo.getId(), conversationInfo.getTitle(), iconPath);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        chatInfo.setConversationid(conversationInfo.getConversationId());
        chatInfo.setTopChat(conversationInfo.isTop());
        Intent intent = new Intent(context, TUIC2CChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
