package com.ixtalor.qingkcloud.bean;

/**
 * A circle.
 */
public class CircleBean {
    private String circelId;
    private String circelName;
    private String circelImg;

    public String getCircelId() {
        return circelId;
    }

    public String getCircelName() {
        return circelName;
    }

    public String getCircelImg() {
        return circelImg;
    }
}
