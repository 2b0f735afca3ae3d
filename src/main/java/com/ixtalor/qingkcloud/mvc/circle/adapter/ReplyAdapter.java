package com.ixtalor.qingkcloud.mvc.circle.adapter;

/**
 * The replies under a topic. ReplyListener hands back the CommentItem (the views of one reply row)
 * whose praise was tapped; nothing in the program builds this list yet.
 */
public class ReplyAdapter {

    /** The views of one reply row. */
    public static class CommentItem {
    }
}
