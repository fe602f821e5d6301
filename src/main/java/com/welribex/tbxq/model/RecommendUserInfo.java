/*
 * Holds a recommendation card's user in flat form: ints for gender and age, strings for height and
 * marriage time, a list of interest names, a photo count and six verification and membership
 * flags. All values are read-only, and the primitive fields read 0 or false when absent.
 */
package com.welribex.tbxq.model;

import java.util.List;

/**
 * 推荐卡片上的用户
 */
public class RecommendUserInfo {
    private String userId;
    private String nickname;
    private String image;
    /**
     * gender is a bare int; this class defines no codes for it.
     */
    private int gender;
    private int age;
    /**
     * height is a string even though age is an int, so it can be shown as given but needs parsing
     * before any comparison.
     */
    private String height;
    private String marryTime;
    private List<String> interest;
    private int lifePhotoCount;
    private boolean isReal;
    private boolean isVIP;
    private boolean isEducation;
    private boolean isCar;
    private boolean isHome;
    private boolean isEnterprise;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImage() {
        return image;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getMarryTime() {
        return marryTime;
    }

    public List<String> getInterest() {
        return interest;
    }

    public int getLifePhotoCount() {
        return lifePhotoCount;
    }

    public boolean isIsReal() {
        return isReal;
    }

    public boolean isIsVIP() {
        return isVIP;
    }

    public boolean isIsEducation() {
        return isEducation;
    }

    public boolean isIsCar() {
        return isCar;
    }

    public boolean isIsHome() {
        return isHome;
    }

    public boolean isIsEnterprise() {
        return isEnterprise;
    }
}
