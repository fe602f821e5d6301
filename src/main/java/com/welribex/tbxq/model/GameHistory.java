/*
 * Holds one game record as read-only strings, including a time value that must be parsed before
 * formatting and a link string.
 */
package com.welribex.tbxq.model;

/**
 * 游戏记录
 */
public class GameHistory {
    private String userId;
    private String image;
    private String nickname;
    //毫秒时间戳
    private String time;
    private String gameName;
    private String link;

    public String getUserId() {
        return userId;
    }

    public String getImage() {
        return image;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTime() {
        return time;
    }

    public String getGameName() {
        return gameName;
    }

    public String getLink() {
        return link;
    }
}
