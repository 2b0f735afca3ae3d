package com.ixtalor.qingkcloud.bean;

/**
 * The home template's title bar: its style ("pic" logo only, "text" title only, else both), the
 * logo, the title and whether the search button shows.
 */
public class TitleBar {
    /**
     * Any style other than "pic" or "text", null included, shows both logo and title.
     */
    private String style;
    private String logo;
    private String title;
    private boolean showSearch;

    public String getStyle() {
        return style;
    }

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public boolean getShowSearch() {
        return showSearch;
    }
}
