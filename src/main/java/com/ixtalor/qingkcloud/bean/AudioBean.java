/*
 * An on-demand audio program as it is parsed from the detail answer, holding its ids, name,
 * picture, channel, play count and play address. Every field can only be read except SDUrl, which
 * also has a setter.
 */
package com.ixtalor.qingkcloud.bean;

/**
 * An on-demand audio program as its detail answers it.
 */
public class AudioBean {
    private String audioId;
    private String audioName;
    private String audioImg;
    private String channelName;
    private String collectId;  // id of the user's collection, empty when not collected
    private String columnId;
    private String componentId;
    private String isUsedImg;
    private String monthTime;
    private String platformUrl;
    private String playCount;
    private String showPv;
    /**
     * The capitalised name is the answer's key; the play address for the standard clarity.
     */
    private String SDUrl;

    public String getAudioId() {
        return audioId;
    }

    public String getAudioName() {
        return audioName;
    }

    public String getAudioImg() {
        return audioImg;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCollectId() {
        return collectId;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getComponentId() {
        return componentId;
    }

    public String getIsUsedImg() {
        return isUsedImg;
    }

    public String getMonthTime() {
        return monthTime;
    }

    public String getPlatformUrl() {
        return platformUrl;
    }

    public String getPlayCount() {
        return playCount;
    }

    public String getShowPv() {
        return showPv;
    }

    public String getSDUrl() {
        return SDUrl;
    }

    /**
     * The only setter, so the play address can be replaced after the bean is filled, for example
     * with a resolved stream address.
     */
    public void setSDUrl(String SDUrl) {
        this.SDUrl = SDUrl;
    }
}
