/*
 * Holds the recommendation filter: age and height bounds as strings, three multi-choice lists and
 * several single-value fields. Only the age bounds have setters, so they are the only values a
 * caller can change on an existing filter.
 */
package com.welribex.tbxq.model;

import java.util.List;

/**
 * 推荐筛选条件，空列表为不限
 */
public class RecommendFilter {
    /**
     * Boxed Integer flags, unlike the booleans in the user models, so null here is a separate
     * value from any number.
     */
    private Integer isVip;
    private String ageMin;
    private String ageMax;
    private String heightMin;
    private String heightMax;
    /**
     * An empty list means no limit, as the class note says. A null list is a separate case, and
     * these getters do not turn it into an empty list.
     */
    private List<String> education;
    private List<String> income;
    private List<String> emotion;
    private String city;
    private String hometown;
    private Integer isReal;
    private Integer isCar;
    private Integer isHome;

    public Integer getIsVip() {
        return isVip;
    }

    public String getAgeMin() {
        return ageMin;
    }

    public void setAgeMin(String ageMin) {
        this.ageMin = ageMin;
    }

    public String getAgeMax() {
        return ageMax;
    }

    public void setAgeMax(String ageMax) {
        this.ageMax = ageMax;
    }

    public String getHeightMin() {
        return heightMin;
    }

    public String getHeightMax() {
        return heightMax;
    }

    public List<String> getEducation() {
        return education;
    }

    public List<String> getIncome() {
        return income;
    }

    public List<String> getEmotion() {
        return emotion;
    }

    public String getCity() {
        return city;
    }

    public String getHometown() {
        return hometown;
    }

    public Integer getIsReal() {
        return isReal;
    }

    public Integer getIsCar() {
        return isCar;
    }

    public Integer getIsHome() {
        return isHome;
    }
}
