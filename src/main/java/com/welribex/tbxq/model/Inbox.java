/*
 * Holds one inbox notification: the sender, the message text and a copy of the original post's
 * text and images. Two separate flags say whether the message and the original were deleted, so a
 * view can mark either part as gone and still show the other. type is a string, so checks against
 * its codes must compare strings.
 */
package com.welribex.tbxq.model;

import java.util.List;

/**
 * 收件箱消息 type：1赞了糖文 2评论糖文 3赞了评论 4回复评论 5赞了回复 6回复了回复
 */
public class Inbox {
    private String image;
    private String nickname;
    private String createTime;
    private String type;
    private String messageContent;
    private String originalId;
    private String originalContent;
    private List<String> originalImages;
    private boolean messageDeleted;
    private boolean originalDeleted;

    public String getImage() {
        return image;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getType() {
        return type;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getOriginalId() {
        return originalId;
    }

    public String getOriginalContent() {
        return originalContent;
    }

    public List<String> getOriginalImages() {
        return originalImages;
    }

    public boolean isMessageDeleted() {
        return messageDeleted;
    }

    public boolean isOriginalDeleted() {
        return originalDeleted;
    }
}
