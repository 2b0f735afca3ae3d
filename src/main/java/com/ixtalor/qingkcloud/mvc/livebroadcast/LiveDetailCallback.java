/*
 * Receives the detail response for LiveVideoBroadDetailActivity, stores the parsed broadcast on
 * the activity and feeds it to both the video presenter and the intro and comment presenter. On
 * success and on failure alike, the loading view is hidden and initCommentLayout runs, which picks
 * the comment area's state from liveBroadBean.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.LiveBroadBean;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.Calendar;
import java.util.List;

import okhttp3.Request;

class LiveDetailCallback implements DataLoadCallback {
    final LiveVideoBroadDetailActivity activity;

    LiveDetailCallback(LiveVideoBroadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadList(List responseList) {

    }

    @Override
    public void systemError(Request request, String msg, Exception e) {
        PrintLog.printError("LiveVideoBroadDetailActivity: ", "获取详情接口异常：" + e.getMessage());
        // On failure liveBroadBean keeps its earlier value, so when no detail has been loaded yet,
        // initCommentLayout takes its null branch.
        activity.showLoadingView(false,activity.liveBroadIntroCommentPresent);
        activity.liveViewBroadVideoPresenter.onNetError();
        activity.initCommentLayout();
    }

    @Override
    public void retLoad(String json) {

    }

    @Override
    public void loadString(String resultInfo) {
        String resultsInfo = GsonUtils.getNoteJsonString(resultInfo, "results");
        String bodyInfo = GsonUtils.getNoteJsonString(resultsInfo, "body");
        Gson gson = new Gson();
        activity.liveBroadBean = gson.fromJson(bodyInfo, LiveBroadBean.class);
        //初始化整个评论简介区域
        activity.showLoadingView(false,activity.liveBroadIntroCommentPresent);
        // This must follow the assignment above, since initCommentLayout decides the comment
        // area's state from liveBroadBean.
        activity.initCommentLayout();
        if(activity.liveBroadBean != null && !CommonUtils.isEmpty(activity.liveBroadBean.getModernId())){
            activity.liveViewBroadVideoPresenter.setBeanData(activity.liveBroadBean);
            activity.liveBroadIntroCommentPresent.setBeanData(activity.liveBroadBean);
            // The video id becomes both the starting point for getNextVideoDetail and the
            // programId, replacing the broadcast id that initData put there.
            activity.currentVideoId = activity.liveBroadBean.getVideoId();
            activity.programId=activity.currentVideoId;
            activity.showLoadingDialog(false);
            CommonUtils.addVisitHistory(activity,activity.liveBroadBean.getModernId(),activity.liveBroadBean.getModernTitle(),"modern"
                    ,activity.liveBroadBean.getModernImg(),Calendar.getInstance().getTime().getTime()+"");
        }else{
            activity.liveViewBroadVideoPresenter.onNetError();
        }
    }
}
