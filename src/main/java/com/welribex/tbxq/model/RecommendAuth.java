/*
 * Holds one verification badge for a profile page. Unlike most of the models, every field has a
 * setter, so callers build these items themselves, pairing an id with a state flag, an icon value
 * and a display name.
 */
package com.welribex.tbxq.model;

/**
 * 用户详情页的认证项
 */
public class RecommendAuth {
    //0实名 1照片 2学历 3车辆 4企业 5房产
    private int id;
    private boolean state;
    private int icon;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
