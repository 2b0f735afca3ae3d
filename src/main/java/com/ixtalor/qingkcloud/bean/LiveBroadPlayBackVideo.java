package com.ixtalor.qingkcloud.bean;

/**
 * A replay (recorded video) of a live broadcast: its video id, name and picture.
 */
public class LiveBroadPlayBackVideo {
    /**
     * videoId plays the replay, and modernImg is the picture listed for it.
     */
    private String videoId;
    private String videoName;
    private String modernImg;

    public String getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getModernImg() {
        return modernImg;
    }
}
