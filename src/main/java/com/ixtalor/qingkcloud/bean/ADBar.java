package com.ixtalor.qingkcloud.bean;

/**
 * An ad banner: the ads of a position, in a style, with the pictures' width/height ratio, seconds
 * per ad, and whether only one ad shows.
 */
public class ADBar {
    /**
     * All values stay the server's strings, so nothing here checks that widthheight or time are
     * numbers.
     */
    private String position;
    private String style;
    private String widthheight;
    private String time;
    /**
     * This is a boolean, unlike the "1" string flags of the other beans, and its getter is
     * getSingleAd.
     */
    private boolean singleAd;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getWidthheight() {
        return widthheight;
    }

    public void setWidthheight(String widthheight) {
        this.widthheight = widthheight;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean getSingleAd() {
        return singleAd;
    }

    public void setSingleAd(boolean singleAd) {
        this.singleAd = singleAd;
    }
}
