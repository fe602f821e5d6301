/*
 * Holds one ad slot entry as the server sends it: picture, type, title and a parameter, all
 * strings; only the parameter can be changed after parsing.
 */
package com.welribex.commonlibrary.model;

/**
 * 广告位（position 111 顶部横幅，112 游戏）
 */
public class FloatBanner {
    private String image;
    //1 打开网页
    private String type;
    private String title;
    private String param;

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
