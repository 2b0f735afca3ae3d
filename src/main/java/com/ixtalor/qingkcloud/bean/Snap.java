package com.ixtalor.qingkcloud.bean;

/**
 * A snapshot campaign ("paike"), or one of its works: a work carries its id, title, picture,
 * author, praise count and content type under the same bean.
 */
public class Snap {
    //作品id
    private String id;
    //作品类型 1图片 2视频
    private String contentType;
    /**
     * One bean serves both campaign and work, so the fields of the other kind stay null.
     */
    private String snapTitle;
    private String subTitle;
    private String snapImg;
    //活动简介
    private String summary;
    //活动详情 (HTML)
    private String snapContent;
    //作品数
    private String worksNum;
    private String customerName;
    private String praiseCount;
    private String createTime;
    /**
     * Only "1" adds the picture to the share. shareContent and platformUrl are the text and page
     * shared.
     */
    private String isUsedImg;
    private String shareContent;
    private String platformUrl;

    public String getId() {
        return id;
    }

    /**
     * contentType "1" is a picture work and "2" a video work. A campaign has none.
     */
    public String getContentType() {
        return contentType;
    }

    public String getSnapTitle() {
        return snapTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSnapImg() {
        return snapImg;
    }

    public String getSummary() {
        return summary;
    }

    public String getSnapContent() {
        return snapContent;
    }

    public String getWorksNum() {
        return worksNum;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getCreateTime() {
        return createTime;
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
