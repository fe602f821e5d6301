/*
 * Models a post, and with the same fields a comment or a reply. It is Serializable so a whole
 * object can travel in an intent extra, as TCVodPlayerActivity reads one from "firstTangWen". The
 * four counters and the like flag have setters, so a screen can update its own copy after a like
 * without reloading. The counters are strings, so any arithmetic on them needs parsing first.
 */
package com.welribex.tbxq.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 糖文，也用于评论和回复
 */
public class TangWen implements Serializable {
    private String id;
    private String userId;
    private String image;
    private String nickname;
    private String content;
    private String createTime;
    private String position;
    private String readCount;
    private String commentCount;
    private String likeCount;
    private String replyCount;
    private boolean isLike;
    /**
     * Media addresses for the post; how they are read depends on contentType.
     */
    private ArrayList<String> contentLink;
    //1图片 2视频
    private String contentType;
    private String cover;
    private String videoId;
    //回复所属的评论
    private String commentId;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getImage() {
        return image;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPosition() {
        return position;
    }

    public String getReadCount() {
        return readCount;
    }

    /**
     * Counter setters take strings. TCVodPlayerActivity writes the like count back as decimal text
     * after adding or removing one.
     */
    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public ArrayList<String> getContentLink() {
        return contentLink;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCover() {
        return cover;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getCommentId() {
        return commentId;
    }
}
