package com.ixtalor.qingkcloud.bean;

/**
 * A subject (专题): its title, picture or video header, intro and share data. Its recommendation
 * groups come in the "list" of the same answer and are read as SubjectSubGroup.
 */
public class Subject {
    private String subjectId;
    private String subjectTitle;
    //专题类型 pic 图片头部, 其他 视频头部
    private String subjectType;
    /**
     * subjectImg serves the "pic" header. Any other subjectType, null included, takes the video
     * header from videoUrl and videoImg.
     */
    private String subjectImg;
    private String videoUrl;
    private String videoImg;
    private String description;
    private String platformUrl;
    //分享时是否带图 1 是
    private String isUsedImg;
    /**
     * This is the share text, and isUsedImg "1" adds the picture.
     */
    private String shareContent;

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getDescription() {
        return description;
    }

    public String getPlatformUrl() {
        return platformUrl;
    }

    public String getIsUsedImg() {
        return isUsedImg;
    }

    public String getShareContent() {
        return shareContent;
    }
}
