/*
 * Holds one app's display data as plain mutable properties that other code fills through the
 * setters and reads back through the getters, with no validation or conversion in between. Every
 * field except the show flag is a String, so counts such as page views, news and fans are stored
 * as text, and a caller that needs arithmetic must parse them itself. A fresh instance has every
 * String null and the flag false until something sets them.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

public class AppBean {
    private String appId;
    private String appIcon;
    /**
     * Page views, news count and fans count are separate fields, and setting one never changes
     * another.
     */
    private String allPv;
    /**
     * Under JavaBeans naming, isShow() and setShow() describe a boolean property called show, not
     * isShow.
     */
    private boolean isShow;
    private String appName;
    /**
     * The attention status is free text; no fixed set of values is enforced here.
     */
    private String attentionStatus;
    private String newsCount;
    private String fansCount;
    private String appDescription;
    private String appUrl;
    private String followName;
    /**
     * The four follow fields are set and read one by one, and nothing here keeps them consistent
     * with appId or with each other.
     */
    private String followDes;
    private String followId;
    private String followImg;
    /**
     * isUsedImg is a String, not a boolean, so whoever sets and reads it decides what counts as
     * yes or no.
     */
    private String isUsedImg;

    public AppBean() {
        // refers to Hack from this class
        Class<Hack> hackClass = Hack.class;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAllPv() {
        return allPv;
    }

    public void setAllPv(String allPv) {
        this.allPv = allPv;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(String attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public String getNewsCount() {
        return newsCount;
    }

    public void setNewsCount(String newsCount) {
        this.newsCount = newsCount;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getFollowName() {
        return followName;
    }

    public void setFollowName(String followName) {
        this.followName = followName;
    }

    public String getFollowDes() {
        return followDes;
    }

    public void setFollowDes(String followDes) {
        this.followDes = followDes;
    }

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public String getFollowImg() {
        return followImg;
    }

    public void setFollowImg(String followImg) {
        this.followImg = followImg;
    }

    public String getIsUsedImg() {
        return isUsedImg;
    }

    public void setIsUsedImg(String isUsedImg) {
        this.isUsedImg = isUsedImg;
    }
}
