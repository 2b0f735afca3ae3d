package com.ixtalor.qingkcloud.bean;

/**
 * A row of a list: a programme with its name and picture. path is the page the row opens.
 */
public class RecommendContentBean {
    /**
     * programId with programType picks what the row opens. path is that page as the server sends
     * it.
     */
    private String programId;
    private String programType;
    private String programName;
    private String programImg;
    private String mallUrl;
    private String path;

    public String getProgramId() {
        return programId;
    }

    public String getProgramType() {
        return programType;
    }

    public String getProgramName() {
        return programName;
    }

    public String getProgramImg() {
        return programImg;
    }

    public String getMallUrl() {
        return mallUrl;
    }

    public String getPath() {
        return path;
    }
}
