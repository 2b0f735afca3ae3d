/*
 * Builds the detail pane of a program page and keeps it in step with its BaseDetailActivity. Both
 * public constructors go through a private one. That constructor inflates the pane, puts the
 * title, info line, column row, mall strip and write button into the comment list's header, and
 * passes pull-to-refresh and load-more to the activity. After that, setColumnId starts a request
 * whose ColumnListCallback fills columnVideos and calls showColumnList. Comment pages arrive
 * through setCommentlistData, hasNoData or loadCommentError, and praise and delete taps go to a
 * WorkCommentModel.
 */
package com.ixtalor.qingkcloud.mvc.video;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.baseadpater.CommentListItemAdapter;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.commonview.RefreshListener;
import com.ixtalor.qingkcloud.general.listener.ActionPairListener;
import com.ixtalor.qingkcloud.general.listener.CommentActionListener;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.mvc.paike.model.WorkCommentModel;
import com.ixtalor.qingkcloud.mvc.video.qkmall.LoadQkMallListCallBack;
import com.ixtalor.qingkcloud.mvc.video.qkmall.QkmallLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Detail part of a video (or audio) page: its title, play count and date, the other programs of
 * its column to choose from, the goods of the mall recommended with it, and its comments, which
 * refresh, load more, are praised, answered and deleted here.
 */
public class VideoDetailInfoLayout extends RelativeLayout implements CommentActionListener {
    private final BaseDetailActivity activity;
    private final String programType;
    /**
     * This may be null. When set, its onStart runs at the end of every showColumnList, so once per
     * redraw of the column row.
     */
    private final ActionPairListener loadCompeleteBack;
    private VideoBean currentVideo;
    private String columnId;
    private String channelId;
    private String curProgramID;
    private String httpTag;
    /**
     * It defaults to "1", so the play count shows unless setShowPV says otherwise.
     */
    private String showPV = "1";
    private String showQkmall;
    private String monthTime;
    /**
     * The list is package-visible so ColumnListCallback can replace it, and only showColumnList
     * reads it.
     */
    List<VideoBean> columnVideos = new ArrayList<VideoBean>();

    private final XRefreshView xRefreshView;
    private final ListView commentListView;
    private final CommentListItemAdapter commentAdapter;
    private final TextView titleView;
    private final TextView infoView;
    private final View columnPart;
    private final LinearLayout columnList;
    private final QkmallLayout qkmallLayout;
    /**
     * This is non-null exactly while the no-comments footer is attached to the list.
     */
    private View footView;
    private NetErrorLayout errorLayout;

    public VideoDetailInfoLayout(BaseDetailActivity activity, VideoBean video, String programType,
                                 ActionPairListener loadCompeleteBack) {
        this(activity, programType, loadCompeleteBack);
        if (video != null) {
            setCurrentVideo(video);
            setColumnId(video.getColumnId());
        }
    }

    public VideoDetailInfoLayout(BaseDetailActivity activity, String programId, String programType, String columnId,
                                 String channelId, ActionPairListener loadCompeleteBack) {
        this(activity, programType, loadCompeleteBack);
        this.channelId = channelId;
        // The program id is set before the column id, so the current program is already known when
        // the column's programs come back and need highlighting.
        setCurProgramID(programId);
        setColumnId(columnId);
    }

    private VideoDetailInfoLayout(BaseDetailActivity activity, String programType, ActionPairListener loadCompeleteBack) {
        super(activity);
        this.activity = activity;
        this.programType = programType;
        this.loadCompeleteBack = loadCompeleteBack;
        LayoutInflater.from(activity).inflate(R.layout.video_detail_layout, this, true);
        xRefreshView = (XRefreshView) findViewById(R.id.video_detail_refresh);
        commentListView = (ListView) findViewById(R.id.video_detail_list);
        // The list is passed only for layout parameters; the head is attached later as a list
        // header.
        View head = LayoutInflater.from(activity).inflate(R.layout.video_detail_head, commentListView, false);
        titleView = (TextView) head.findViewById(R.id.video_detail_title);
        infoView = (TextView) head.findViewById(R.id.video_detail_info);
        columnPart = head.findViewById(R.id.video_detail_column_part);
        columnList = (LinearLayout) head.findViewById(R.id.video_detail_column_list);
        // The mall strip, hidden until goods come, goes below the column's programs.
        qkmallLayout = new QkmallLayout(activity);
        qkmallLayout.setVisibility(GONE);
        qkmallLayout.setMargins();
        ((LinearLayout) head).addView(qkmallLayout, 2,
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (225 * AutoUtils.getPercentHeight1px())));
        head.findViewById(R.id.video_detail_write).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoDetailInfoLayout.this.activity.replayAction(null);
            }
        });
        // The header goes in before setAdapter, which older Android versions require.
        commentListView.addHeaderView(head);
        commentAdapter = new CommentListItemAdapter(activity);
        commentAdapter.setOnDeleteClickListener(this);
        commentListView.setAdapter(commentAdapter);
        CommonUtils.setXrefreshViewBasicProperty(xRefreshView, true);
        // Both gestures are passed on to the activity, and the layout makes no comment request
        // itself. The spinners are stopped only in setCommentlistData, hasNoData and
        // loadCommentError.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                VideoDetailInfoLayout.this.activity.refreshCommentData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                VideoDetailInfoLayout.this.activity.loadMoreComment();
            }
        });
    }

    public void setHttpTag(String httpTag) {
        this.httpTag = httpTag;
    }

    /** "1" shows how often the program was played. */
    public void setShowPV(String showPV) {
        this.showPV = showPV;
        // The info line is rebuilt at once with the new setting.
        showInfo();
    }

    /** "1" when the program has goods of the mall to show. */
    public void setShowQkmall(String showQkmall) {
        this.showQkmall = showQkmall;
    }

    /** The goods of the mall for the program (when showQkmall is "1"); the strip shows when there are any. */
    public void loadGoodsList() {
        // Any value but "1", null included, sends no request and leaves the strip as it is.
        if ("1".equals(showQkmall)) {
            // The goods are asked for by curProgramID, so the current program must be set first.
            qkmallLayout.initData(curProgramID, programType, new LoadQkMallListCallBack() {
                @Override
                public void loadList(List list, Boolean isLoadMore) {
                    // An empty answer hides the strip again, even if an earlier answer had shown
                    // it.
                    qkmallLayout.setVisibility(list.isEmpty() ? GONE : VISIBLE);
                }
            });
        }
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setNowMonthTime(String monthTime) {
        this.monthTime = monthTime;
        showInfo();
    }

    /** The program now shown: its title, count and date. */
    public void setCurrentVideo(VideoBean video) {
        currentVideo = video;
        // The title is written before setCurProgramID and showInfo, so the column row and the info
        // line follow in the same call.
        titleView.setText(video.getVideoName());
        setCurProgramID(video.getVideoId());
        showInfo();
    }

    private void showInfo() {
        StringBuilder info = new StringBuilder();
        // For example, with showPV "1" and a play count of "120" the line starts "播放 120 次". A
        // month text is appended after four spaces, or stands alone when there is no count.
        if (currentVideo != null && "1".equals(showPV) && !CommonUtils.isEmpty(currentVideo.getPlayCount())) {
            info.append("播放 ").append(currentVideo.getPlayCount()).append(" 次");
        }
        if (!CommonUtils.isEmpty(monthTime)) {
            info.append(info.length() > 0 ? "    " : "").append(monthTime);
        }
        infoView.setText(info);
    }

    /** Loads the programs of the column, for choosing another one. */
    public void setColumnId(String columnId) {
        // Nothing is requested for an empty id, for "-1", or for the id already stored, so
        // repeated calls with the same column send one request.
        if (CommonUtils.isEmpty(columnId) || "-1".equals(columnId) || columnId.equals(this.columnId)) {
            return;
        }
        this.columnId = columnId;
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", programType);
        params.put("method", "columnList");
        params.put("columnId", columnId);
        // Without a tag from setHttpTag, the request is grouped under "VideoDetailInfoLayout".
        OkHttpUtils.get().tag(httpTag == null ? "VideoDetailInfoLayout" : httpTag).params(params).build()
                .execute(new ColumnListCallback(this));
    }

    /** Marks the program now played in the column list. */
    public void setCurProgramID(String programId) {
        curProgramID = programId;
        // The column row is redrawn so the highlight moves to the new program.
        showColumnList();
    }

    final void showColumnList() {
        columnList.removeAllViews();
        // The part is visible only with two or more programs. With zero or one it is hidden,
        // though the loop below still rebuilds its items.
        columnPart.setVisibility(columnVideos.size() > 1 ? VISIBLE : GONE);
        for (final VideoBean video : columnVideos) {
            TextView item = (TextView) LayoutInflater.from(activity).inflate(R.layout.video_column_item, columnList, false);
            item.setText(video.getVideoName());
            // The current program gets the theme background and no click listener, so tapping it
            // does nothing.
            if (video.getVideoId().equals(curProgramID)) {
                CommonUtils.setThemeTextViewBackground(activity, item);
            } else {
                item.setTextColor(Color.parseColor("#333333"));
                // Every other program is drawn dark grey and opens through the activity's
                // loadSelectedVideo.
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.loadSelectedVideo(video);
                    }
                });
            }
            columnList.addView(item);
        }
        if (loadCompeleteBack != null) {
            loadCompeleteBack.onStart();
        }
    }

    public void setCommentlistData(List<CommentBean> dataList, int dataCount) {
        if (footView != null) {
            commentListView.removeFooterView(footView);
            footView = null;
        }
        commentAdapter.setResultList(dataList);
        commentAdapter.notifyDataSetChanged();
        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
        // Loading more is turned off once the shown comments reach the total: 20 of 35 keeps it
        // on, while 35 of 35 ends it.
        xRefreshView.setLoadComplete(dataList.size() >= dataCount);
    }

    public void hasNoData() {
        // The footer is added at most once, however often this is called.
        if (footView == null) {
            footView = LayoutInflater.from(activity).inflate(R.layout.comment_nocontent, commentListView, false);
            commentListView.addFooterView(footView);
        }
        commentAdapter.setResultList(null);
        commentAdapter.notifyDataSetChanged();
        xRefreshView.stopRefresh();
        xRefreshView.setLoadComplete(true);
    }

    public void loadCommentError() {
        // Both spinners are stopped in their error form, since either a refresh or a load-more may
        // have failed.
        xRefreshView.netErrorStopRefresh();
        xRefreshView.netErrorStopLoad();
    }

    /** Scrolls the list to the first comment. */
    public void jumpToListPosition() {
        // Selecting the index equal to the header count lands on the first comment. With the one
        // head added here, that is position 1.
        commentListView.setSelection(commentListView.getHeaderViewsCount());
    }

    /** The error layer; forceShow says there is no such program rather than no network. */
    public void showErrorLayout(Boolean forceShow) {
        // The error layer is built once and laid over the whole pane. Its retry shows the list
        // again and asks the activity to refresh.
        if (errorLayout == null) {
            errorLayout = new NetErrorLayout(activity, new RefreshListener() {
                @Override
                public void refresh() {
                    xRefreshView.setVisibility(VISIBLE);
                    activity.onRefresh();
                }
            });
            addView(errorLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            errorLayout.setShowErrorView(true);
        }
        if (forceShow) {
            // forceShow swaps in the no-such-video text and hides the loading image; otherwise the
            // layer's own tips stay.
            errorLayout.setErrorTips(activity.getString(R.string.nocontent_video));
            errorLayout.hiddLoadImg();
        }
        xRefreshView.setVisibility(GONE);
        activity.showLoadingView(false);
        activity.onNetError();
    }

    private WorkCommentModel commentModel() {
        // A fresh model is built for each action, from the activity's programId and programType
        // rather than this layout's curProgramID.
        WorkCommentModel model = new WorkCommentModel(activity, activity.programId, activity.programType);
        // The activity is registered as the comment interface only when it implements IComment.
        if (activity instanceof WorkCommentModel.IComment) {
            model.setCommentInterface((WorkCommentModel.IComment) activity);
        }
        return model;
    }

    @Override
    public void loadPrise(CommentBean bean, String action, CommentListItemAdapter.CommentItem item) {
        commentModel().praiseComment(bean, item);
    }

    @Override
    public void deleteComment(int position) {
        commentModel().deleteComment(((CommentBean) commentAdapter.getItem(position)).getCommentId());
    }
}
