/*
 * Callbacks from a comment list item: a praise action on a comment, and deletion of the comment at
 * a list position.
 */
package com.ixtalor.qingkcloud.general.listener;

import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.general.baseadpater.CommentListItemAdapter;

public interface CommentActionListener {

    void loadPrise(CommentBean bean, String action, CommentListItemAdapter.CommentItem item);
    void deleteComment(int position);
}
