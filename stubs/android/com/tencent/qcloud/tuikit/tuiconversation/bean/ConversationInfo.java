// Stand-in for TUIKit TUIConversation's ConversationInfo: the conversation a chat is opened for.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

public class ConversationInfo {
    private String conversationId;
    private String id;
    private String title;
    private boolean top;
    private String iconPath;

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * The flag is dropped and there is no isGroup getter, unlike TUIKit's ConversationInfo, which
     * keeps it.
     */
    public void setGroup(boolean group) {
    }

    /**
     * The peer's IM user id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }
}
