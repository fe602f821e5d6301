/*
 * Holds the full profile of a user in the liked-me and liked lists, grouped into nested objects.
 * BaseInfo holds profile facts, Life holds photo entries, Interest holds interest names and Voice
 * holds a recorded introduction. All fields are read-only, and each group starts as null, so a
 * caller must check a group before reaching into it.
 */
package com.welribex.tbxq.model;

import java.util.ArrayList;

/**
 * 喜欢我的、我喜欢的用户及其详情
 */
public class RecommendInfo {
    private String userId;
    private String nickname;
    private String age;
    private String image;
    private String sign;
    /**
     * Three primitive flags that read false when absent. Their getters use the get prefix, unlike
     * the is-prefixed getters in ContrastUser and RecommendUserInfo.
     */
    private boolean isReal;
    private boolean isVIP;
    private boolean isPhotoVerified;
    private BaseInfo baseInfo;
    private Life life;
    private Interest interest;
    private Voice voice;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAge() {
        return age;
    }

    public String getImage() {
        return image;
    }

    public String getSign() {
        return sign;
    }

    public boolean getIsReal() {
        return isReal;
    }

    public boolean getIsVIP() {
        return isVIP;
    }

    public boolean getIsPhotoVerified() {
        return isPhotoVerified;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public Life getLife() {
        return life;
    }

    public Interest getInterest() {
        return interest;
    }

    public Voice getVoice() {
        return voice;
    }

    /**
     * Unlike ContrastUser.BaseInfo, height and weight are ints here and read 0 when missing; home
     * and car ownership sit in this group as booleans.
     */
    public static class BaseInfo {
        private String occupation;
        private String income;
        private String education;
        private String city;
        private String hometown;
        private String emotion;
        private String starSign;
        private String marryTime;
        private int height;
        private int weight;
        private boolean isHome;
        private boolean isCar;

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

        public String getEmotion() {
            return emotion;
        }

        public String getStarSign() {
            return starSign;
        }

        public String getMarryTime() {
            return marryTime;
        }

        public int getHeight() {
            return height;
        }

        public int getWeight() {
            return weight;
        }

        public boolean getIsHome() {
            return isHome;
        }

        public boolean getIsCar() {
            return isCar;
        }
    }

    /**
     * The photo list sits in its own object. Reaching an image takes getLife(), then getList(),
     * then each item's getImage(), and either of the first two can return null.
     */
    public static class Life {
        private ArrayList<LifePhotoList> list;

        public ArrayList<LifePhotoList> getList() {
            return list;
        }

        public static class LifePhotoList {
            private String image;

            public String getImage() {
                return image;
            }
        }
    }

    /**
     * Wrapped the same way as Life; each InterestItem carries only a name.
     */
    public static class Interest {
        private ArrayList<InterestItem> list;

        public ArrayList<InterestItem> getList() {
            return list;
        }

        public static class InterestItem {
            private String interestName;

            public String getInterestName() {
                return interestName;
            }
        }
    }

    /**
     * Holds the voice text and the address of its recording as two strings.
     */
    public static class Voice {
        private String content;
        private String contentUrl;

        public String getContent() {
            return content;
        }

        public String getContentUrl() {
            return contentUrl;
        }
    }
}
