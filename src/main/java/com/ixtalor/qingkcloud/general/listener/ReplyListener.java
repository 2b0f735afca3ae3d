/*
 * Callbacks from a reply list: a praise action on a reply, and deletion at a position.
 */
package com.ixtalor.qingkcloud.general.listener;

import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.mvc.circle.adapter.ReplyAdapter;

public interface ReplyListener {
    void onReplyPraise(CommentBean bean,String action, ReplyAdapter.CommentItem item);
    void onReplyDeleted(int position);
}
