/*
 * Holds one activity listing as read-only strings. This includes the price and two time fields,
 * which callers must parse themselves before any arithmetic or formatting.
 */
package com.welribex.tbxq.model;

/**
 * 活动
 */
public class ActivityInfo {
    private String id;
    private String title;
    private String cover;
    private String city;
    //价格（分），"0"为免费
    private String price;
    //活动开始时间（毫秒时间戳）
    private String executionStartDate;
    //报名时间（毫秒时间戳）
    private String operationDate;
    /**
     * status is an opaque string; this class defines no values for it.
     */
    private String status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getCity() {
        return city;
    }

    public String getPrice() {
        return price;
    }

    public String getExecutionStartDate() {
        return executionStartDate;
    }

    public String getOperationDate() {
        return operationDate;
    }

    public String getStatus() {
        return status;
    }
}
