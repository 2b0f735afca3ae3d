package com.ixtalor.qingkcloud.bean;

/**
 * A recommendation group: its id (the items come from subject/recomList), title and row style.
 */
public class SubjectSubGroup {
    private String recomId;
    private String recomTitle;
    private String viewStyle;

    /**
     * Groups are built by hand from the list entries. There are no setters, so a group never
     * changes after it is made.
     */
    public SubjectSubGroup(String recomId, String recomTitle, String viewStyle) {
        this.recomId = recomId;
        this.recomTitle = recomTitle;
        this.viewStyle = viewStyle;
    }

    public String getRecomId() {
        return recomId;
    }

    public String getRecomTitle() {
        return recomTitle;
    }

    public String getViewStyle() {
        return viewStyle;
    }
}
