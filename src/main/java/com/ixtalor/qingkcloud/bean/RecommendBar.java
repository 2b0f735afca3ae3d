package com.ixtalor.qingkcloud.bean;

/**
 * Title line of a recommendation group: its title, its kind and where "more" leads.
 */
public class RecommendBar {
    private String title;
    private String recommendType;
    private String more;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    /**
     * more is where the group's "more" entry leads, kept as the server's string.
     */
    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }
}
