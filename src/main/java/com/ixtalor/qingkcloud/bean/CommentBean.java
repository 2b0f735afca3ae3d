package com.ixtalor.qingkcloud.bean;

/**
 * A comment on a program: who wrote it, what, when, how often it was praised, and the name of
 * the commenter it answers (empty for a comment of its own).
 */
public class CommentBean {
    private String commentId;
    private String customerId;
    private String customerName;
    private String customerImg;
    private String commentContent;
    private String commentTime;
    private String praiseCount;
    /**
     * This is empty for a top-level comment and holds the answered commenter's name for a reply.
     */
    private String replyName;

    public String getCommentId() {
        return commentId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerImg() {
        return customerImg;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    /**
     * The count can be replaced in place, e.g. "4" becoming "5" after a praise, without reloading
     * the comment.
     */
    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getReplyName() {
        return replyName;
    }
}
