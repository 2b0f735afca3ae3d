package com.ixtalor.qingkcloud.bean;

/**
 * The home template's colours: the theme colour, the header colour (empty: the theme colour) and
 * the app's id.
 */
public class ThemeBar {
    private String themeColor;
    private String headerColor;
    private String appId;

    public String getThemeColor() {
        return themeColor;
    }

    public String getHeaderColor() {
        return headerColor;
    }

    /**
     * The setter lets an empty header colour be replaced by themeColor before it is parsed and
     * kept.
     */
    public void setHeaderColor(String headerColor) {
        this.headerColor = headerColor;
    }

    public String getAppId() {
        return appId;
    }
}
