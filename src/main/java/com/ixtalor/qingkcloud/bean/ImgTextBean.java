package com.ixtalor.qingkcloud.bean;

/**
 * An item of an image-text live feed: when and by whom it was posted, its text, whether it is
 * pinned (isTop "1"), and its pictures or video thumbnails. contentImg and videoImg are
 * comma-joined urls (a picture may carry its size as "?width=W&height=H"); videoId holds one id per
 * thumbnail of videoImg, in the same order.
 */
public class ImgTextBean {
    private String createTime;
    private String heaerName;
    private String heaerIcon;
    private String content;
    private String isTop;
    /**
     * A picture url may end in "?width=640&height=480", which gives its 4:3 ratio before it loads.
     */
    private String contentImg;
    private String videoImg;
    /**
     * Pair videoId and videoImg by index after splitting both on commas: the second thumbnail
     * plays the second id.
     */
    private String videoId;

    public String getCreateTime() {
        return createTime;
    }

    public String getHeaerName() {
        return heaerName;
    }

    public String getHeaerIcon() {
        return heaerIcon;
    }

    public String getContent() {
        return content;
    }

    public String getIsTop() {
        return isTop;
    }

    public String getContentImg() {
        return contentImg;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getVideoId() {
        return videoId;
    }
}
