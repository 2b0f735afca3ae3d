/*
 * Comment section of a live-broadcast page: it ties a WorkCommentModel to a refreshable ListView
 * and answers the model's callbacks by updating rows, footer and refresh state. The context must
 * be a BaseDetailActivity, since the layout casts it to one to open the comment input and to hide
 * the page's loading view. initData creates commentModel, which refresh, load-more, posting,
 * praise and delete all go through. The refresh listener and addComment check it for null; the
 * other paths use it directly. The adapter sends row deletes back here through
 * CommentActionListener.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.bean.LiveBroadBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.baseadpater.CommentListItemAdapter;
import com.ixtalor.qingkcloud.general.listener.CommentActionListener;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.mvc.paike.model.WorkCommentModel;

import java.util.List;

/**
 * The comments of a live broadcast: a list that refreshes and loads more, with a head part for
 * other views (intro, playback, mall) above the "评论" title, and a bar that opens the comment
 * input of the page. Praise, reply and delete work on its rows.
 */
public class CommentLayout extends RelativeLayout implements WorkCommentModel.IComment, CommentActionListener {
    private final Context context;
    private final ListView commentListView;
    private final XRefreshView xRefreshView;
    private final RelativeLayout otherHeadLayout;
    private final TextView headTitle;
    private final CommentListItemAdapter commentAdapter;
    /**
     * The "no comments" footer; non-null only between noDataListener and the next hasDataListener,
     * so it is in the list at most once.
     */
    private View footView;
    /**
     * Null until initData; each call to initData replaces it with a model for the given broadcast.
     */
    private WorkCommentModel commentModel;
    /** The bar that opens the comment input. */
    public TextView commentContentTextview;

    public CommentLayout(Context context, String pageType) {
        super(context);
        this.context = context;
        // Inflated with attachToRoot true, so the layout's views become children of this view and
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.comment_layout, this, true);
        xRefreshView = (XRefreshView) findViewById(R.id.comment_refresh);
        commentListView = (ListView) findViewById(R.id.comment_list);
        // The head is inflated against the list for its layout params but not attached.
        // addHeaderView makes it the first list item, above all comments, and it is added before
        // setAdapter, which older Android versions require.
        View head = LayoutInflater.from(context).inflate(R.layout.comment_head, commentListView, false);
        otherHeadLayout = (RelativeLayout) head.findViewById(R.id.comment_other_head);
        headTitle = (TextView) head.findViewById(R.id.comment_head_title);
        commentListView.addHeaderView(head);
        commentAdapter = new CommentListItemAdapter(context);
        // Delete clicks on rows come back to deleteComment here.
        commentAdapter.setOnDeleteClickListener(this);
        commentListView.setAdapter(commentAdapter);
        CommonUtils.setXrefreshViewBasicProperty(xRefreshView, true);
        // Pulls and load-more requests do nothing until initData has created the model.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                if (commentModel != null) {
                    commentModel.refreshData();
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (commentModel != null) {
                    commentModel.loadMoreData();
                }
            }
        });
        commentContentTextview = (TextView) findViewById(R.id.comment_content_textview);
        commentContentTextview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseDetailActivity) CommentLayout.this.context).replayAction(null);
            }
        });
    }

    /** The part above the comment title where the page puts its own views. */
    public RelativeLayout getOtherHeadLayout() {
        return otherHeadLayout;
    }

    public void showHeadTitle(boolean show) {
        headTitle.setVisibility(show ? VISIBLE : GONE);
    }

    /** Loads the comments of the broadcast; the page's loading layer goes when they are there. */
    public void initData(LiveBroadBean bean) {
        // The bean's modernId and the literal "modern" go to the model; the model reports back to
        // this layout through the IComment callbacks below.
        commentModel = new WorkCommentModel((BaseDetailActivity) context, bean.getModernId(), "modern");
        commentModel.setCommentInterface(this);
        commentModel.loadCommentData();
    }

    /** Posts a comment (a reply when replyId is not empty) on the broadcast. */
    public void addComment(String replyId, String content, String replyName) {
        if (commentModel != null) {
            // Before initData this does nothing. The layout passes itself as the action listener
            // for the post.
            commentModel.postCommentData(replyId, content, replyName, this);
        }
    }

    @Override
    public void hasDataListener(List<CommentBean> commentGroup, int count) {
        ((BaseDetailActivity) context).showLoadingView(false);
        // Leaving the empty state: the footer is removed so it doesn't show under real rows.
        if (footView != null) {
            commentListView.removeFooterView(footView);
            footView = null;
        }
        commentAdapter.setResultList(commentGroup);
        commentAdapter.notifyDataSetChanged();
        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
        // Load-more turns off once the shown rows reach the total: 20 rows of count 20 stops it,
        // while 20 of 35 keeps it on.
        xRefreshView.setLoadComplete(commentGroup.size() >= count);
    }

    @Override
    public void noDataListener() {
        ((BaseDetailActivity) context).showLoadingView(false);
        // The guard keeps repeated empty answers from stacking several footers.
        if (footView == null) {
            footView = LayoutInflater.from(context).inflate(R.layout.comment_nocontent, commentListView, false);
            commentListView.addFooterView(footView);
        }
        // Clears the rows, so a list deleted down to nothing shows empty with the footer.
        commentAdapter.setResultList(null);
        commentAdapter.notifyDataSetChanged();
        xRefreshView.stopRefresh();
        // No rows means nothing more to load.
        xRefreshView.setLoadComplete(true);
    }

    @Override
    public void netErrorListener() {
        ((BaseDetailActivity) context).showLoadingView(false);
        // Both are stopped because the failure may come from either a refresh or a load-more.
        xRefreshView.netErrorStopRefresh();
        xRefreshView.netErrorStopLoad();
    }

    @Override
    public void commitDataListenwe() {
        // Reloads through refreshData, as a pull does, so the list reflects the change.
        commentModel.refreshData();
    }

    @Override
    public void addCommentListener() {
    }

    @Override
    public void updateCommentText() {
    }

    @Override
    public void loadPrise(CommentBean bean, String action, CommentListItemAdapter.CommentItem item) {
        // The model gets the comment and its row item; like the other row actions, this needs
        // initData to have run.
        commentModel.praiseComment(bean, item);
    }

    @Override
    public void deleteComment(int position) {
        // The position is looked up in the adapter and cast to CommentBean; only its id goes to
        // the model.
        commentModel.deleteComment(((CommentBean) commentAdapter.getItem(position)).getCommentId());
    }
}
