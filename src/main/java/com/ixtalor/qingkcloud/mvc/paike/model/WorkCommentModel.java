package com.ixtalor.qingkcloud.mvc.paike.model;

import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.baseadpater.CommentListItemAdapter;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * The comments of one program: loads them page by page, posts a comment or a reply, deletes the
 * user's own comment and praises one. Results go to the page through IComment.
 */
public class WorkCommentModel {
    private static final String TAG = "WorkCommentModel";
    private final BaseDetailActivity activity;
    private String programId;
    private final String programType;
    private IComment iComment;
    private ApiRequest<CommentBean> listRequest;

    /** What the page hears of its comments. */
    public interface IComment {
        /** Rows loaded so far, of count in all. */
        void hasDataListener(List<CommentBean> commentGroup, int count);

        void noDataListener();

        /** Loading, refreshing or loading more failed. */
        void netErrorListener();

        /** A comment was posted or deleted; the list should be loaded again. */
        void commitDataListenwe();

        void addCommentListener();

        void updateCommentText();
    }

    public WorkCommentModel(BaseDetailActivity activity, String programId, String programType) {
        this.activity = activity;
        this.programId = programId;
        this.programType = programType;
    }

    public void setCommentInterface(IComment iComment) {
        this.iComment = iComment;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
        // Dropping the request makes the next load build one for the new program, so no paging
        // from the old program carries over.
        listRequest = null;
    }

    /** The first page of comments. */
    public void loadCommentData() {
        refreshData();
    }

    public void refreshData() {
        listRequest().refresh(listCallback());
    }

    /** The next page, added to the rows loaded so far. */
    public void loadMoreData() {
        listRequest().loadMore(listCallback());
    }

    private ApiRequest<CommentBean> listRequest() {
        // The request is built once per program and reused, so refresh and loadMore act on the
        // same request.
        if (listRequest == null) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("model", "comment");
            params.put("method", "list");
            // A null programId is sent as the text "null", because String.valueOf takes it as an
            // Object.
            params.put("programId", String.valueOf(programId));
            params.put("programType", programType);
            // The key joins type and id: programType "video" and programId "42" give
            // "comment_video_42".
            listRequest = new ApiRequest<CommentBean>("comment_" + programType + "_" + programId, true, true, params,
                    activity, CommentBean.class, new TypeToken<List<CommentBean>>() {
            }.getType());
        }
        return listRequest;
    }

    private DataLoadCallback<CommentBean> listCallback() {
        // The callback keeps the request that was sent, so the total count still comes from it if
        // setProgramId replaces the field before the answer arrives.
        final ApiRequest<CommentBean> request = listRequest;
        return new DataLoadCallback<CommentBean>() {
            @Override
            public void loadList(List<CommentBean> list) {
                // With no listener set, the loaded rows are dropped.
                if (iComment == null) {
                    return;
                }
                if (list.isEmpty()) {
                    iComment.noDataListener();
                } else {
                    iComment.hasDataListener(list, request.getTotalCount());
                }
            }

            @Override
            public void retLoad(String msg) {
                PrintLog.printError(TAG, "comments: " + msg);
                if (iComment != null) {
                    iComment.netErrorListener();
                }
            }

            @Override
            public void systemError(Request request, String msg, Exception e) {
                // A system error is handled the same way as a failed load: it is logged and
                // reported as a network error.
                retLoad(msg);
            }
        };
    }

    /**
     * Posts a comment of the signed-in user; with a replayId it answers that comment (of
     * replayName). comment hears commitDataListenwe once it is stored.
     */
    public void postCommentData(String replayId, String contentStr, String replayName, final IComment comment) {
        Map<String, String> params = actionParams("add");
        params.put("programId", String.valueOf(programId));
        params.put("programType", programType);
        params.put("content", contentStr);
        // A plain comment, one that answers nothing, sends an empty replyId and an empty replyName
        // rather than leaving them out.
        params.put("replyId", replayId == null ? "" : replayId);
        params.put("replyName", replayName == null ? "" : replayName);
        // The Runnable runs only when the server answers with ret 100.
        send(params, "评论成功", new Runnable() {
            @Override
            public void run() {
                if (comment != null) {
                    comment.commitDataListenwe();
                }
            }
        });
    }

    /** Deletes the user's own comment; the page then loads the list again. */
    public void deleteComment(String commentId) {
        Map<String, String> params = actionParams("delete");
        params.put("commentId", commentId);
        send(params, "删除成功", new Runnable() {
            @Override
            public void run() {
                // Deleting notifies the listener set on the model, while posting notifies the
                // listener the caller passes in.
                if (iComment != null) {
                    iComment.commitDataListenwe();
                }
            }
        });
    }

    /** Praises a comment once; its row shows the new count. */
    public void praiseComment(final CommentBean bean, final CommentListItemAdapter.CommentItem item) {
        Map<String, String> params = actionParams("praise");
        params.put("commentId", bean.getCommentId());
        send(params, null, new Runnable() {
            @Override
            public void run() {
                // A count that isNumeric rejects starts from 0, so "12" becomes "13" and a
                // non-numeric count becomes "1".
                int count = CommonUtils.isNumeric(bean.getPraiseCount()) ? Integer.parseInt(bean.getPraiseCount()) : 0;
                bean.setPraiseCount(String.valueOf(count + 1));
                item.praiseView.setText(bean.getPraiseCount());
            }
        });
    }

    private Map<String, String> actionParams(String method) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "comment");
        params.put("method", method);
        // Every action is sent as the customer whose id is stored in the preferences.
        params.put("customerId", SharedPreUtils.getPreStringInfo(activity, CommonUtils.CUSTOMER_ID));
        return params;
    }

    /** Sends an action; on success shows okTip (if any) and runs done, else shows the server's msg. */
    private void send(Map<String, String> params, final String okTip, final Runnable done) {
        new ApiRequest<>(params, activity).sendRequest(new DataLoadCallback() {
            @Override
            public void loadString(String result) {
                // Success means results.ret is 100; any other ret shows results.msg without its
                // quotes, and done does not run.
                String results = GsonUtils.getNoteJsonString(result, "results");
                if ("100".equals(GsonUtils.getNoteJsonString(results, "ret"))) {
                    if (okTip != null) {
                        ToaskShow.showToast(activity, okTip, Toast.LENGTH_SHORT);
                    }
                    done.run();
                } else {
                    ToaskShow.showToast(activity, CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(results, "msg")),
                            Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void systemError(Request request, String msg, Exception e) {
                // A network failure shows a fixed message and never runs done.
                ToaskShow.showToast(activity, "网络连接已断开", Toast.LENGTH_SHORT);
            }
        });
    }
}
