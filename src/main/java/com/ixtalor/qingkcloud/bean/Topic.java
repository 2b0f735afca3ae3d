/*
 * Describes one discussion topic together with its author, counts, flags, share data, circle and
 * program details, all as String properties set and read through plain accessors. No accessor
 * parses or checks its value, so counts, times and yes/no flags such as isTop or canDel stay in
 * whatever text form was stored, and each starts as null. The setters are independent, so nothing
 * keeps replyCount in step with replyTime, or isPraise with praiseCount. The circle fields are
 * declared after the first accessors, which does not change how they behave.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 话题详情
 */
public class Topic {
    //话题id
    private String topicId;
    //话题标题
    private String topicTitle;
    //图片
    private String contentImg;
    //文字内容
    private String contentText;
    //创建时间
    private String createTime;
    //跟帖时间
    private String replyTime;
    //跟帖总数
    private String replyCount;
    //访问次数
    private String visitCount;
    //话题类型
    private String topicType;
    //用户图片
    private String customerImg;
    //用户名称
    private String customerName;
    //是否推荐
    private String isRecommend;
    //是否置顶
    private String isTop;
    //是否推荐首页置顶
    private String isRecommendTop;
    //话题图片
    private String topicImgs;
    //应用名称
    private String appName;
    //贴名称
    private String bbsName;
    //点赞总数
    private String praiseCount;
    //状态
    private String status;
    //用户是否点赞
    private String isPraise;

    //分享
    private String shareImg;
    /**
     * Pairs with shareImg above, but each one is set and read on its own.
     */
    private String shareContent;

    //是否可删除
    private String canDel;
    
    /**
     * The program fields attach a program reference to a topic. They are filled separately from
     * topicId, and nothing checks that programId matches programName or programImg.
     */
    private String programId;//节目id
    private String platformUrl;//平台url
    private String programImg;//节目图
    private String programName;//节目名称
    /**
     * playCount is text like the other counts, so any arithmetic needs parsing by the caller.
     */
    private String playCount;//播放数
    /**
     * anthor is stored and returned as given, and nothing in this class reads it.
     */
    private String anthor;
    /**
     * isUsedImg is a String, so which value means yes is decided outside this class.
     */
    private String isUsedImg;

    /**
     * Sets no fields, so every property is null until a setter runs.
     */
    public Topic() {
        // refers to Hack from this class
        Class<Hack> hackClass = Hack.class;
    }

	public String getShareImg() {
		return shareImg;
	}

	public void setShareImg(String shareImg) {
		this.shareImg = shareImg;
	}


	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getVisitCount() {
		return visitCount;
	}

	public void setVisitCount(String visitCount) {
		this.visitCount = visitCount;
	}

	//圈子id
    private String circelId;
    //圈名称
    private String circelName;
    //圈图片
    private String circelImg;

    /**
     * These accessors work on the circle fields declared just above them, between the first
     * accessors and these.
     */
    public String getCircelId() {
        return circelId;
    }

    public void setCircelId(String circelId) {
        this.circelId = circelId;
    }

    public String getCircelName() {
        return circelName;
    }

    public void setCircelName(String circelName) {
        this.circelName = circelName;
    }

    public String getCircelImg() {
        return circelImg;
    }

    public void setCircelImg(String circelImg) {
        this.circelImg = circelImg;
    }

    /**
     * Setting praiseCount does not touch isPraise, so a caller recording a praise must update
     * both.
     */
    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    /**
     * canDel is text, and the accessors do not interpret it, so the caller decides which value
     * allows deletion.
     */
    public String getCanDel() {
        return canDel;
    }

    public void setCanDel(String canDel) {
        this.canDel = canDel;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getTopicId() {
		return topicId;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public String getTopicTitle() {
		return topicTitle;
	}

	public void setTopicTitle(String topicTitle) {
		this.topicTitle = topicTitle;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getContentText() {
		return contentText;
	}

	public void setContentText(String contentText) {
		this.contentText = contentText;
	}

	public String getPlatformUrl() {
		return platformUrl;
	}

	public void setPlatformUrl(String platformUrl) {
		this.platformUrl = platformUrl;
	}

	/**
	 * replyTime and replyCount are independent, so adding a reply means setting both.
	 */
	public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(String replyCount) {
		this.replyCount = replyCount;
	}

	public String getTopicType() {
		return topicType;
	}

	public void setTopicType(String topicType) {
		this.topicType = topicType;
	}

	/**
	 * contentImg and topicImgs are separate fields, so setting one leaves the other unchanged.
	 */
	public String getContentImg() {
		return contentImg;
	}

	public void setContentImg(String contentImg) {
		this.contentImg = contentImg;
	}

	public String getCustomerImg() {
		return customerImg;
	}

	public void setCustomerImg(String customerImg) {
		this.customerImg = customerImg;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * isRecommend, isTop and isRecommendTop are three separate text flags, and setting one never
	 * sets the others.
	 */
	public String getIsRecommend() {
		return isRecommend;
	}

	public void setIsRecommend(String isRecommend) {
		this.isRecommend = isRecommend;
	}

	public String getIsRecommendTop() {
		return isRecommendTop;
	}

	public void setIsRecommendTop(String isRecommendTop) {
		this.isRecommendTop = isRecommendTop;
	}

	public String getIsTop() {
		return isTop;
	}

	public void setIsTop(String isTop) {
		this.isTop = isTop;
	}

	/**
	 * topicImgs is a single String. If it lists several images, splitting them is up to the
	 * caller.
	 */
	public String getTopicImgs() {
		return topicImgs;
	}

	public void setTopicImgs(String topicImgs) {
		this.topicImgs = topicImgs;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getBbsName() {
		return bbsName;
	}

	public void setBbsName(String bbsName) {
		this.bbsName = bbsName;
	}

	public String getShareContent() {
			return shareContent;
		}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	/**
	 * playCount is returned exactly as stored, including null when it was never set.
	 */
	public String getPlayCount() {
		return playCount;
	}

	public void setPlayCount(String playCount) {
		this.playCount = playCount;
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

	public String getProgramName() {
		return programName;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}

	public String getAnthor() {
		return anthor;
	}

	public void setAnthor(String anthor) {
		this.anthor = anthor;
	}
	public String getIsUsedImg() {
		return isUsedImg;
	}

	public void setIsUsedImg(String isUsedImg) {
		this.isUsedImg = isUsedImg;
	}
}
