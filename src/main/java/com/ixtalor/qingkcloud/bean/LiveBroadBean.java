/*
 * Holds one media item's listing and detail data as String properties filled and read through
 * plain accessors: identifiers, images, title, status, counts, start and end times, content and
 * share text. No accessor checks or converts its value, so times and counts stay in whatever text
 * form was stored, and every property is null until set. The setters are independent, so nothing
 * here keeps related fields consistent, such as the start and end times or the praise flag and the
 * praise count.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

public class LiveBroadBean {
    private String modernId;
    private String modernImg;
    private String modernTitle;
    /**
     * showPv and visitNum have separate accessors, so setting one leaves the other unchanged.
     */
    private String showPv;
    private String modernStatus;
    private String visitNum;
    private String type;//类型
    private String platformUrl;//平台url
    private String smallImg;//小图
    private String videoId;//视频id
    /**
     * numType is stored as given, and nothing in this class interprets its value.
     */
    private String numType;
    private String latestTime;
    private String itemsCount;
    /**
     * Start and end times are unparsed strings, so comparing them needs parsing by the caller, and
     * nothing here ensures the start comes before the end.
     */
    private String modernStartTime;
    private String modernEndTime;
    /**
     * content and detailContent are separate, so filling one does not fill the other.
     */
    private String content;
    private String detailContent;
    private String shareContent;//分享说明
    /**
     * containsQkMall is a String rather than a boolean, so which value means true is decided
     * outside this class.
     */
    private String containsQkMall;
    /**
     * isPraise and praiseNum are set separately, so changing the flag does not update the count
     * and a caller toggling a praise must set both.
     */
    private String isPraise;
    private String playNum;
    private String praiseNum;
    /**
     * isUsedImg is also text, with no fixed values enforced here.
     */
    private String isUsedImg;

    public LiveBroadBean() {
        // refers to Hack from this class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * itemsCount and latestTime accept any string, including null or empty text, and return it
     * unchanged.
     */
    public String getItemsCount() {
        return itemsCount;
    }
    public void setItemsCount(String itemsCount) {
        this.itemsCount = itemsCount;
    }

    public String getLatestTime() {
        return latestTime;
    }
    public void setLatestTime(String latestTime) {
        this.latestTime = latestTime;
    }

    public String getNumType() {
        return numType;
    }

    public void setNumType(String numType) {
        this.numType = numType;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    public String getPlatformUrl() {
        return platformUrl;
    }

    public void setPlatformUrl(String platformUrl) {
        this.platformUrl = platformUrl;
    }

    public String getShowPv() {
        return showPv;
    }

    public void setShowPv(String showPv) {
        this.showPv = showPv;
    }

    public String getModernId() {
        return modernId;
    }

    public void setModernId(String modernId) {
        this.modernId = modernId;
    }

    public String getModernImg() {
        return modernImg;
    }

    public void setModernImg(String modernImg) {
        this.modernImg = modernImg;
    }

    public String getModernTitle() {
        return modernTitle;
    }

    public void setModernTitle(String modernTitle) {
        this.modernTitle = modernTitle;
    }

    public String getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(String visitNum) {
        this.visitNum = visitNum;
    }

    public String getModernStatus() {
        return modernStatus;
    }

    public void setModernStatus(String modernStatus) {
        this.modernStatus = modernStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getModernStartTime() {
        return modernStartTime;
    }

    public void setModernStartTime(String modernStartTime) {
        this.modernStartTime = modernStartTime;
    }

    public String getModernEndTime() {
        return modernEndTime;
    }

    public void setModernEndTime(String modernEndTime) {
        this.modernEndTime = modernEndTime;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public String getContainsQkMall() {
        return containsQkMall;
    }

    public void setContainsQkMall(String containsQkMall) {
        this.containsQkMall = containsQkMall;
    }

    public String getIsUsedImg() {
        return isUsedImg;
    }

    public void setIsUsedImg(String isUsedImg) {
        this.isUsedImg = isUsedImg;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getDetailContent() {
        return detailContent;
    }

    public void setDetailContent(String detailContent) {
        this.detailContent = detailContent;
    }
}
