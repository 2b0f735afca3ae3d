package com.ixtalor.qingkcloud.bean;

/**
 * A circle: its name and picture, and what its detail page shows and shares. The server spells
 * the circle fields circel, except circleDescription.
 */
public class CircleBean {
    //圈子id
    private String circelId;
    //圈名称
    private String circelName;
    //圈图片
    private String circelImg;
    //圈子简介
    private String circleDescription;
    //是否允许用户发表话题, "1" allows it
    private String customerPublish;
    //分享时是否带图片, "1" shares circelImg
    private String isUsedImg;
    //平台url
    private String platformUrl;

    /**
     * The getters keep the server's circel spelling of their fields.
     */
    public String getCircelId() {
        return circelId;
    }

    public String getCircelName() {
        return circelName;
    }

    public String getCircelImg() {
        return circelImg;
    }

    public String getCircleDescription() {
        return circleDescription;
    }

    /**
     * customerPublish and isUsedImg are string flags, not booleans: only "1" turns them on, and
     * anything else, null included, means off.
     */
    public String getCustomerPublish() {
        return customerPublish;
    }

    public String getIsUsedImg() {
        return isUsedImg;
    }

    public String getPlatformUrl() {
        return platformUrl;
    }
}
