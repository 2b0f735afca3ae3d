/*
 * Handles the answer to the subject detail request by writing straight into the
 * SubjectDetailActivity's fields. A parsed Subject switches the page between its picture and video
 * layouts, builds the intro, parses the sub-group list and starts the recommended layout. An empty
 * answer or a failed request instead adds a NetErrorLayout whose retry listener calls back into
 * the page. The isRefresh flag, which the pull-to-refresh listeners set, decides whether a load
 * ends by showing the loading tip or by stopping a refresh view.
 */
package com.ixtalor.qingkcloud.mvc.subject;

import android.graphics.Bitmap;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Subject;
import com.ixtalor.qingkcloud.bean.SubjectSubGroup;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.List;

import okhttp3.Request;

class DetailLoadCallback implements DataLoadCallback  {
    final SubjectDetailActivity activity;

    DetailLoadCallback(SubjectDetailActivity subjectDetailActivity) {
        this.activity = subjectDetailActivity;
        // references the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void loadList(List list) {

    }

    @Override
    public void systemError(Request request, String msg, Exception e) {
        PrintLog.printError("LiveVideoBroadDetailActivity: ", "获取详情接口异常：" + e.getMessage());
        activity.showLoadingView(false);
        // isPic keeps the value from the last successful load, so the refresh view stopped here
        // matches the layout that load made visible.
        if (activity.isPic) {
            activity.xRefreshView.netErrorStopRefresh();
        } else {
            activity.subejctVideoXRefreshView.netErrorStopRefresh();
        }
        NetErrorLayout netErrorLayout = new NetErrorLayout(activity, new DetailErrorRetryListener(this));
        activity.loadedtip.addView(netErrorLayout);
    }

    @Override
    public void retLoad(String data) {

    }

    @Override
    public void loadString(String result) {
        // Read in two steps: first the "results" member of the answer, then that member's "body".
        // resultBodyStr is read again below for "list".
        String resultBodyStr = GsonUtils.getNoteJsonString(GsonUtils.getNoteJsonString(result, "results"), "body");
        Gson gson = new Gson();
        activity.subject = gson.fromJson(resultBodyStr, Subject.class);
        // A subject without a title counts as no data and takes the empty branch, the same as a
        // null parse result.
        if (activity.subject != null && activity.subject.getSubjectTitle() != null) {
            // Only the exact type "pic" selects the picture layout; any other type, null included,
            // takes the video path.
            if ("pic".equals(activity.subject.getSubjectType())) {
                activity.isPic = true;
                activity.subejctVideoLayout.setVisibility(View.GONE);
                activity.subejctPicLayout.setVisibility(View.VISIBLE);
                activity.leftTitleTextView.setText(activity.subject.getSubjectTitle());
                PrintLog.printError(activity.TAG, "img1111:" + activity.subject.getSubjectImg());
                // The image is loaded only for a non-empty URL, and one mipmap serves as both
                // placeholder and error image.
                if (!CommonUtils.isEmpty(activity.subject.getSubjectImg())) {
                    Picasso.with(activity).load(activity.subject.getSubjectImg()).placeholder(R.mipmap.livevideo_videoviewbg).error(R.mipmap.livevideo_videoviewbg).config(Bitmap.Config.RGB_565).into(activity.subjectImagefile);
                }
            } else {
                activity.isPic = false;
                activity.subejctVideoLayout.setVisibility(View.VISIBLE);
                activity.subejctPicLayout.setVisibility(View.GONE);
                // The player gets a VideoBean built here from the subject's video URL as the SD
                // URL, a fixed video id and the program type "subject".
                VideoBean videoBean = new VideoBean();
                videoBean.setSDUrl(activity.subject.getVideoUrl());
                videoBean.setVideoId("11111");
                videoBean.setProgramType("subject");
                // Share data is set only on the video path, before the player builds its
                // controller, which takes it; the player's share sheet opens over the page.
                activity.setShareData(activity.subject);
                activity.playVideoView.initData(videoBean);
                activity.playVideoView.setVideoViewBackground(activity.subject.getVideoImg());
                activity.playVideoView.setRootLayout(activity.subjectTotalLayout);
            }
            activity.initIntroLayout();
            String subGroupList = GsonUtils.getNoteJsonString(resultBodyStr, "list");
            // This list must be set before initRecommendLayout, because SubjectGroupLoadCallback
            // compares its counters with this list's size.
            activity.subjectSubGroupList = GsonUtils.parserJsonToArrayBeans(subGroupList, SubjectSubGroup.class);
            // A first load shows the loading tip over loadedtip and records a visit with the
            // current time as a millisecond string; a pull-to-refresh load instead stops the
            // refresh view that isPic selects.
            if (!activity.isRefresh) {
                activity.showLoadingView(true, activity.loadedtip);
                activity.loadedtip.setVisibility(View.VISIBLE);
                CommonUtils.addVisitHistory(activity, activity.subjectId, activity.subject.getSubjectTitle(), "subject", activity.subject.getSubjectImg(), Calendar.getInstance().getTime().getTime() + "");
            } else {
                if (activity.isPic) {
                    activity.xRefreshView.stopRefresh();
                } else {
                    activity.subejctVideoXRefreshView.stopRefresh();
                }
            }
            //添加推荐列表
            activity.initRecommendLayout();
        } else {
            //无数据
            NetErrorLayout netErrorLayout = new NetErrorLayout(activity, new DetailEmptyRetryListener(this));
            netErrorLayout.setErrorTips(activity.getResources().getString(R.string.nocontent_zixun));
            activity.loadedtip.addView(netErrorLayout);
            activity.detailSharePart.setVisibility(View.GONE);
            activity.loadedtip.setVisibility(View.VISIBLE);
            // This branch does not update isPic, so the value it already held picks the refresh
            // view.
            if (activity.isPic) {
                activity.xRefreshView.stopRefresh();
            } else {
                activity.subejctVideoXRefreshView.stopRefresh();
            }
        }
    }
}
