/*
 * Holds a profile as a top-level object with flat fields plus nested objects for base data, each
 * verification, the voice entry and the life and interest lists. Every nested class is
 * Serializable too, so a whole profile can be written with Java serialization. Setters exist only
 * for userId, nickname, image, age, sign, isReal and baseInfo, and for most BaseInfo fields;
 * everything else is read-only.
 */
package com.welribex.commonlibrary.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user's profile as the server sends it (own detail, other user's detail, user lists). The
 * login answer uses the same class for token, userId and status.
 */
public class UserDetailInfo implements Serializable {

    private String token;
    private String userId;
    //登录状态 1资料未完善 2资料已完善
    private String status;
    private String nickname;
    private String nicknameStatus;
    private String image;
    private String imageStatus;
    /**
     * Boxed Integer and Boolean fields stay null when unset, so code unboxing gender, height or
     * any flag must check for null first.
     */
    private Integer gender;
    /**
     * age and birthday are separate strings and setAge changes only age, so nothing keeps the two
     * consistent.
     */
    private String age;
    private String birthday;
    /**
     * This height is an Integer while BaseInfo.height is a String; the two are separate values.
     */
    private Integer height;
    private String sign;
    private String signStatus;
    private String completeness;
    private Boolean isReal;
    private Boolean VIP;
    private String vipEndDateNew;
    private Boolean voiceVerified;
    private Boolean photoVerified;
    /**
     * isEducation, isCar and isHome are boxed flags read through isEducation(), isCar() and
     * isHome(); the matching details live in the Auth objects education, car and home.
     */
    private Boolean isEducation;
    private Boolean isCar;
    private Boolean isHome;
    private Boolean authCompany;
    private BaseInfo baseInfo;
    private Real real;
    private Photo photo;
    /**
     * education, home, car and company share one class, so degree and position exist on all four.
     */
    private Auth education;
    private Auth home;
    private Auth car;
    private Auth company;
    private Voice voice;
    private Life life;
    private Interest interest;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNicknameStatus() {
        return nicknameStatus;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageStatus() {
        return imageStatus;
    }

    public Integer getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public Integer getHeight() {
        return height;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public String getCompleteness() {
        return completeness;
    }

    public Boolean getIsReal() {
        return isReal;
    }

    public void setIsReal(Boolean isReal) {
        this.isReal = isReal;
    }

    public Boolean getVIP() {
        return VIP;
    }

    public String getVipEndDateNew() {
        return vipEndDateNew;
    }

    public Boolean getVoiceVerified() {
        return voiceVerified;
    }

    public Boolean getPhotoVerified() {
        return photoVerified;
    }

    public Boolean isEducation() {
        return isEducation;
    }

    public Boolean isCar() {
        return isCar;
    }

    public Boolean isHome() {
        return isHome;
    }

    public Boolean getAuthCompany() {
        return authCompany;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public Real getReal() {
        return real;
    }

    public Photo getPhoto() {
        return photo;
    }

    public Auth getEducation() {
        return education;
    }

    public Auth getHome() {
        return home;
    }

    public Auth getCar() {
        return car;
    }

    public Auth getCompany() {
        return company;
    }

    public Voice getVoice() {
        return voice;
    }

    public Life getLife() {
        return life;
    }

    public Interest getInterest() {
        return interest;
    }

    /**
     * Base data is kept as strings except home and car, which are primitive booleans and so
     * default to false; they are independent of the outer isHome and isCar.
     */
    public static class BaseInfo implements Serializable {
        //生日（毫秒时间戳）
        private String birthday;
        private String height;
        private String weight;
        private String occupation;
        private String income;
        private String education;
        private String city;
        private String hometown;
        private String marryTime;
        private String emotion;
        private String starSign;
        private boolean home;
        private boolean car;

        public String getBirthday() {
            return birthday;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getOccupation() {
            return occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getHometown() {
            return hometown;
        }

        public void setHometown(String hometown) {
            this.hometown = hometown;
        }

        public String getMarryTime() {
            return marryTime;
        }

        public void setMarryTime(String marryTime) {
            this.marryTime = marryTime;
        }

        public String getEmotion() {
            return emotion;
        }

        public void setEmotion(String emotion) {
            this.emotion = emotion;
        }

        public String getStarSign() {
            return starSign;
        }

        public boolean getHome() {
            return home;
        }

        public void setHome(boolean home) {
            this.home = home;
        }

        public boolean getCar() {
            return car;
        }

        public void setCar(boolean car) {
            this.car = car;
        }
    }

    /**
     * 实名认证 状态：1未通过 2已通过 3审核中
     */
    public static class Real implements Serializable {
        /**
         * Status is a String, so compare it with equals against "1", "2" or "3", never with ==.
         */
        private String status;
        private String name;
        private String cardId;
        private String updateTime;

        public String getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getCardId() {
            return cardId;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }

    /**
     * 照片认证 状态：1未通过 2已通过 3审核中
     */
    public static class Photo implements Serializable {
        /**
         * updateTime here is a long, while Real keeps its updateTime as a String.
         */
        private String status;
        private String image;
        private long updateTime;

        public String getStatus() {
            return status;
        }

        public String getImage() {
            return image;
        }

        public long getUpdateTime() {
            return updateTime;
        }
    }

    /**
     * 学历、房产、车辆、企业认证 状态：1审核中 2已通过 3未通过
     */
    public static class Auth implements Serializable {
        /**
         * The status numbers for 1 and 3 run the other way round from Real and Photo, so one
         * status check cannot serve both kinds.
         */
        private String status;
        private String name;
        //学历
        private String degree;
        //职位
        private String position;
        private long updateTime;

        public String getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getDegree() {
            return degree;
        }

        public String getPosition() {
            return position;
        }

        public long getUpdateTime() {
            return updateTime;
        }
    }

    public static class Voice implements Serializable {
        /**
         * All four values are strings, status included, so it is compared as text like the other
         * review states.
         */
        private String contentId;
        private String content;
        private String contentUrl;
        private String status;

        public String getContentId() {
            return contentId;
        }

        public String getContent() {
            return content;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public String getStatus() {
            return status;
        }
    }

    public static class Life implements Serializable {
        /**
         * The list stays null when unset; each LifePhotoList is one element with its own image and
         * status, not a list itself.
         */
        private ArrayList<LifePhotoList> list;

        public ArrayList<LifePhotoList> getList() {
            return list;
        }

        public static class LifePhotoList implements Serializable {
            private String image;
            private String status;

            public String getImage() {
                return image;
            }

            public String getStatus() {
                return status;
            }
        }
    }

    public static class Interest implements Serializable {
        /**
         * Same wrapper shape as Life; each InterestItem carries only a name, and the list stays
         * null when unset.
         */
        private ArrayList<InterestItem> list;

        public ArrayList<InterestItem> getList() {
            return list;
        }

        public static class InterestItem implements Serializable {
            private String interestName;

            public String getInterestName() {
                return interestName;
            }
        }
    }
}
