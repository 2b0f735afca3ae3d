/*
 * Handles the praise and delete actions on comment rows. Each action builds a new WorkCommentModel
 * from the hosting activity's programId and programType, with the activity as its IComment
 * receiver. The results therefore go back to the activity, not to this listener.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.baseadpater.CommentListItemAdapter;
import com.ixtalor.qingkcloud.general.listener.CommentActionListener;
import com.ixtalor.qingkcloud.mvc.paike.model.WorkCommentModel;

/**
 * Praise and delete on the comment rows of the live detail layout, for the program of its page.
 */
class CommentDeleteListener implements CommentActionListener {
    final DetailInfoLayout layout;

    CommentDeleteListener(DetailInfoLayout layout) {
        this.layout = layout;
    }

    /**
     * The layout's context must be a BaseDetailActivity that also implements
     * WorkCommentModel.IComment, or one of the two casts throws ClassCastException.
     */
    private WorkCommentModel model() {
        BaseDetailActivity activity = (BaseDetailActivity) layout.getContext();
        WorkCommentModel model = new WorkCommentModel(activity, activity.programId, activity.programType);
        model.setCommentInterface((WorkCommentModel.IComment) activity);
        return model;
    }

    @Override
    public void loadPrise(CommentBean bean, String action, CommentListItemAdapter.CommentItem item) {
        model().praiseComment(bean, item);
    }

    @Override
    public void deleteComment(int position) {
        // The position given here leaves out the list's header views, but ListView positions
        // include them, so the header count is added. For example, with one header, row 0 is item
        // 1.
        CommentBean bean = (CommentBean) layout.commentListView.getItemAtPosition(position + layout.commentListView.getHeaderViewsCount());
        model().deleteComment(bean.getCommentId());
    }
}
