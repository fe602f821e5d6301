/*
 * Carries a user shown for comparison: identity fields, a nested BaseInfo of profile strings, a
 * nested Auth of verification flags, an interest list and a life count. Only userId can be changed
 * after the object exists; everything else is read through getters. Nothing here initializes the
 * nested objects or the list, so they stay null unless supplied.
 */
package com.welribex.tbxq.model;

import java.util.List;

/**
 * 对比用户
 */
public class ContrastUser {
    private String userId;
    private String nickname;
    private String image;
    private String age;
    private BaseInfo baseInfo;
    private Auth auth;
    /**
     * Interest names as plain strings, not FavoriteItem objects.
     */
    private List<String> interest;
    private String signStatusName;
    private String voiceStatusName;
    /**
     * A primitive int, so it reads 0 rather than null when no value was supplied.
     */
    private int lifeCount;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImage() {
        return image;
    }

    public String getAge() {
        return age;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public Auth getAuth() {
        return auth;
    }

    public List<String> getInterest() {
        return interest;
    }

    public String getSignStatusName() {
        return signStatusName;
    }

    public String getVoiceStatusName() {
        return voiceStatusName;
    }

    public int getLifeCount() {
        return lifeCount;
    }

    /**
     * Every profile value, height and weight included, is kept as a string, so numeric comparison
     * needs parsing first.
     */
    public static class BaseInfo {
        //"-1"为未设置
        private String height;
        private String weight;
        private String occupation;
        private String income;
        private String education;
        private String city;
        private String hometown;
        private String marryTime;
        private String emotion;

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getIncome() {
            return income;
        }

        public String getEducation() {
            return education;
        }

        public String getCity() {
            return city;
        }

        public String getHometown() {
            return hometown;
        }

        public String getMarryTime() {
            return marryTime;
        }

        public String getEmotion() {
            return emotion;
        }
    }

    /**
     * Six primitive verification flags, each defaulting to false, so a flag that was never
     * supplied reads as not verified.
     */
    public static class Auth {
        private boolean isReal;
        private boolean isPhotoVerified;
        private boolean isEducation;
        private boolean isHome;
        private boolean isCar;
        private boolean isAuthCompany;

        public boolean isIsReal() {
            return isReal;
        }

        public boolean isIsPhotoVerified() {
            return isPhotoVerified;
        }

        public boolean isIsEducation() {
            return isEducation;
        }

        public boolean isIsHome() {
            return isHome;
        }

        public boolean isIsCar() {
            return isCar;
        }

        public boolean isIsAuthCompany() {
            return isAuthCompany;
        }
    }
}
