// Stand-in for the Tencent IM SDK (V2TIM): a one-to-one conversation of the logged-in user.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    private final String userID;
    int unreadCount;
    V2TIMMessage lastMessage;
    boolean pinned;

    V2TIMConversation(String userID) {
        this.userID = userID;
    }

    public String getConversationID() {
        return "c2c_" + userID;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * The peer's nickname when this device was told of it, otherwise the user id.
     */
    public String getShowName() {
        V2TIMUserFullInfo info = V2TIMManager.getInstance().knownUser(userID);
        if (info != null && info.getNickName() != null && !info.getNickName().isEmpty()) {
            return info.getNickName();
        }
        return userID;
    }

    public String getFaceUrl() {
        V2TIMUserFullInfo info = V2TIMManager.getInstance().knownUser(userID);
        return info == null ? null : info.getFaceUrl();
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public boolean isPinned() {
        return pinned;
    }
}
