/*
 * Holds one mutually liked user as read-only fields. height is a boxed Integer, so it can be null
 * and must be checked before unboxing; isReal defaults to false.
 */
package com.welribex.tbxq.model;

/**
 * 互相喜欢的用户
 */
public class EachOtherLove {
    private String userId;
    private String image;
    private String age;
    private Integer height;
    private boolean isReal;

    public String getUserId() {
        return userId;
    }

    public String getImage() {
        return image;
    }

    public String getAge() {
        return age;
    }

    public Integer getHeight() {
        return height;
    }

    public boolean isIsReal() {
        return isReal;
    }
}
