/*
 * Describes one playable program with its ids, its name and picture, its collection state, its
 * display flags and three play addresses, one per clarity. Most fields have a setter as well as a
 * getter, so a screen can build one from another bean field by field. videoImg, audioId,
 * containsQkMall and monthTime can only be read, so they come from the parsed answer. channelName
 * and componentId can only be written, and nothing in this class reads them back.
 */
package com.ixtalor.qingkcloud.bean;

/**
 * A program as the player and the detail pages use it: a video, a category video, a live channel
 * copied from its LiveProgramBean, or an item of another page; type is the program type the big
 * controller reads. collectId is empty while the user has not collected it; the "1" flags:
 * containsQkMall shows the mall, showPv the play count, isGrouping plays on, isUsedImg shares flagImg.
 */
public class VideoBean {
    private String videoId;
    private String videoName;
    private String videoImg;
    /**
     * programType and type are separate fields with separate setters, so copying one does not fill
     * the other.
     */
    private String programType;
    private String type;
    private String columnId;
    private String channelId;
    /**
     * Set only and never read here; reading it needs a new getter.
     */
    private String channelName;
    /**
     * Also set only, like channelName.
     */
    private String componentId;
    private String audioId;
    /**
     * Callers test for empty to decide between collecting and uncollecting, and store the new id
     * through the setter after a collect.
     */
    private String collectId;
    private String containsQkMall;
    private String showPv;
    private String playCount;
    /**
     * Kept as the string "1" rather than a boolean, like the other flags, so callers compare
     * strings.
     */
    private String isGrouping;
    private String isUsedImg;
    private String flagImg;
    private String monthTime;
    private String platformUrl;
    /**
     * Named like LiveProgramBean's SDUrl, HDUrl and SuperHDUrl so a live channel's three addresses
     * copy across one to one.
     */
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

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getAudioId() {
        return audioId;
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
