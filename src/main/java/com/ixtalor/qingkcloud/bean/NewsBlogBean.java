/*
 * Describes one news or blog entry for lists and detail pages: titles, channel, program,
 * component, image and URL fields, plus a nested Body object, all set and read through plain
 * accessors. Every property except body is a String stored as given, with no validation or
 * conversion, and each starts as null. The setters are independent, so nothing links related
 * fields such as newsId and newsblogId, or the two thumbnail images.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 新闻，博客类
 */
public class NewsBlogBean {
	private String icon;
	private String newsTitle;
	private String subTitle;
	private String channelId;
	private String channelName;// 栏目名称
	private String createTime;// 创建时间
	/**
	 * body is the only property that is not a String. The getter returns the same Body reference
	 * that was set, so changes made through it show up on this bean.
	 */
	private Body body;
	
	/**
	 * newsId and newsblogId are declared together but have separate accessors and are never kept
	 * in step.
	 */
	private String newsId, newsblogId;
	private String programId;//节目id
	private String programName;//节目名称
	private String programImg;//节目图
	private String programType;//节目类型id
	private String flagImgBak;
	private String detailsUrl;
	private String isUsedImg;
	/**
	 * thumbImg1 and thumbImg2 are independent, so either may be null while the other is set.
	 */
	private String thumbImg1;
	private String thumbImg2;
	private String programTypeName;
	private String shareContent;
	private String componentId;
	private String componentName;

	/**
	 * htmlurl and detailsUrl are separate properties, so setting one does not fill the other.
	 */
	private String htmlurl;

	public NewsBlogBean() {
		// refers to Hack from this class
		Class<Hack> hackClass = Hack.class;
	}

	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	public String getProgramName() {
		return programName;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}

	public String getProgramId() {
		return programId;
	}

	public void setProgramId(String programId) {
		this.programId = programId;
	}

	public String getProgramImg() {
		return programImg;
	}

	public void setProgramImg(String programImg) {
		this.programImg = programImg;
	}

	public String getProgramType() {
		return programType;
	}

	public void setProgramType(String programType) {
		this.programType = programType;
	}

	public String getComponentId() {
		return componentId;
	}

	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}

	public String getHtmlurl() {
		return htmlurl;
	}

	public void setHtmlurl(String htmlurl) {
		this.htmlurl = htmlurl;
	}

	public String getProgramTypeName() {
		return programTypeName;
	}

	public void setProgramTypeName(String programTypeName) {
		this.programTypeName = programTypeName;
	}

	/**
	 * Reads newsName, which is declared just below the accessors. That placement changes nothing
	 * in Java.
	 */
	public String getNewsName() {
		return newsName;
	}

	public void setNewsName(String newsName) {
		this.newsName = newsName;
	}

	/**
	 * Declared after its accessors but behaves like the other fields and starts as null.
	 */
	private String newsName;
	
	public String getNewsblogId() {
		return newsblogId;
	}

	public void setNewsblogId(String newsblogId) {
		this.newsblogId = newsblogId;
	}

	/**
	 * flagImgBak is stored and returned exactly as given, and this class does not interpret it.
	 */
	public String getFlagImgBak() {
		return flagImgBak;
	}

	public void setFlagImgBak(String flagImgBak) {
		this.flagImgBak = flagImgBak;
	}
	
	public Body getBody() {
		return body;
	}

	public void setBody(Body body) {
		this.body = body;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}
	public String getDetailsUrl() {
		return detailsUrl;
	}

	public void setDetailsUrl(String detailsUrl) {
		this.detailsUrl = detailsUrl;
	}
	public String getIsUsedImg() {
		return isUsedImg;
	}

	public void setIsUsedImg(String isUsedImg) {
		this.isUsedImg = isUsedImg;
	}
	public String getThumbImg1() {
		return thumbImg1;
	}

	public void setThumbImg1(String thumbImg1) {
		this.thumbImg1 = thumbImg1;
	}
	public String getThumbImg2() {
		return thumbImg2;
	}

	public void setThumbImg2(String thumbImg2) {
		this.thumbImg2 = thumbImg2;
	}
	public String getShareContent() {
		return shareContent;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}
}
