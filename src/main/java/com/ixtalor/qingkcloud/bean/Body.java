package com.ixtalor.qingkcloud.bean;

/**
 * The body of a detail answer: title, picture and the page of the platform (platformUrl) that
 * shows the content; isUsedImg "1" when the picture goes with a share.
 */
public class Body {
    private String title;
    private String flagImg;
    /**
     * This is compared as a string: only "1" takes flagImg into the share, and any other value
     * shares without a picture.
     */
    private String isUsedImg;
    private String shareContent;
    private String platformUrl;

    public String getTitle() {
        return title;
    }

    public String getFlagImg() {
        return flagImg;
    }

    public String getIsUsedImg() {
        return isUsedImg;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getPlatformUrl() {
        return platformUrl;
    }
}
