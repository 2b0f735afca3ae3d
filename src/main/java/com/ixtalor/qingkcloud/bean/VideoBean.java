package com.ixtalor.qingkcloud.bean;

/**
 * A program as the player and the detail pages use it: a video, a category video, a live
 * channel copied from its LiveProgramBean, or an item of another page. The three play addresses are
 * the standard, high and super clarity streams.
 */
public class VideoBean {
    private String videoId;
    private String videoName;
    private String videoImg;
    private String programType;  // liveVideo, video, categoryVideo, modern, subject ...
    private String type;  // the program type the big controller reads
    private String columnId;
    private String channelId;
    private String channelName;
    private String componentId;
    private String audioId;
    private String collectId;  // id of the user's collection, empty when not collected
    private String containsQkMall;  // "1" shows the mall row
    private String showPv;  // "1" shows the play count
    private String playCount;
    private String isGrouping;  // "1" plays the next item of the group at the end
    private String isUsedImg;  // "1" shares flagImg
    private String flagImg;
    private String monthTime;
    private String platformUrl;  // page shared for this program
    private String SDUrl;
    private String HDUrl;
    private String SuperHDUrl;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getContainsQkMall() {
        return containsQkMall;
    }

    public void setContainsQkMall(String containsQkMall) {
        this.containsQkMall = containsQkMall;
    }

    public String getShowPv() {
        return showPv;
    }

    public void setShowPv(String showPv) {
        this.showPv = showPv;
    }

    public String getPlayCount() {
        return playCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public String getIsGrouping() {
        return isGrouping;
    }

    public void setIsGrouping(String isGrouping) {
        this.isGrouping = isGrouping;
    }

    public String getIsUsedImg() {
        return isUsedImg;
    }

    public void setIsUsedImg(String isUsedImg) {
        this.isUsedImg = isUsedImg;
    }

    public String getFlagImg() {
        return flagImg;
    }

    public void setFlagImg(String flagImg) {
        this.flagImg = flagImg;
    }

    public String getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(String monthTime) {
        this.monthTime = monthTime;
    }

    public String getPlatformUrl() {
        return platformUrl;
    }

    public void setPlatformUrl(String platformUrl) {
        this.platformUrl = platformUrl;
    }

    public String getSDUrl() {
        return SDUrl;
    }

    public void setSDUrl(String SDUrl) {
        this.SDUrl = SDUrl;
    }

    public String getHDUrl() {
        return HDUrl;
    }

    public void setHDUrl(String HDUrl) {
        this.HDUrl = HDUrl;
    }

    public String getSuperHDUrl() {
        return SuperHDUrl;
    }

    public void setSuperHDUrl(String SuperHDUrl) {
        this.SuperHDUrl = SuperHDUrl;
    }

}
