/*
 * Handles the answer to a BlendDetailActivity detail request by parsing the broadcast into the
 * activity's liveBroadBean and handing it to the video layout, or by switching the page to its
 * error views. It also sets the activity's cancelLoading flag, which BlendLoadListener checks
 * before it hides the loading view.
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

class BlendDetailLoadCallback implements DataLoadCallback {
    final BlendDetailActivity activity;

    BlendDetailLoadCallback(BlendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadList(List responseList) {

    }

    @Override
    public void systemError(Request request, String msg, Exception e) {
        PrintLog.printError("LiveVideoBroadDetailActivity: ", "获取详情接口异常：" + e.getMessage());
        // On a request failure cancelLoading is not touched; the error view gets false and the
        // video layout gets its network error state.
        activity.showErrorView(false);
        activity.blendVideoLayout.onNetError();
    }

    @Override
    public void retLoad(String json) {

    }

    @Override
    public void loadString(String resultInfo) {
        // This is set before parsing, so even a response that turns out empty lets
        // BlendLoadListener.loadDataSuccess hide the loading view.
        activity.cancelLoading=true;
        String resultsInfo = GsonUtils.getNoteJsonString(resultInfo, "results");
        String bodyInfo = GsonUtils.getNoteJsonString(resultsInfo, "body");
        Gson gson = new Gson();
        activity.liveBroadBean = gson.fromJson(bodyInfo, LiveBroadBean.class);
        // A bean without a modernId counts as a failed load. For example, a body whose modernId
        // isEmpty reports as empty goes to the error views below, and so does a null body string,
        // for which Gson returns null.
        if(activity.liveBroadBean != null && !CommonUtils.isEmpty(activity.liveBroadBean.getModernId())){
            activity.blendVideoLayout.setBeanData(activity.liveBroadBean);
            // The video shown (a replay's id when the broadcast is a replay) is where the next-replay
            // lookup starts.
            activity.currentVideoId = activity.liveBroadBean.getVideoId();
            // The visit is recorded under type mixLive, with the current time as epoch
            // milliseconds written as a decimal string.
            CommonUtils.addVisitHistory(activity,activity.liveBroadBean.getModernId(),activity.liveBroadBean.getModernTitle(),"mixLive",activity.liveBroadBean.getModernImg()
                    ,Long.toString(Calendar.getInstance().getTime().getTime()));
        }else{
            activity.blendVideoLayout.onNetError();
            activity.showErrorView(true);
        }
    }
}
