/*
 * Handles the raw string reply to a praise request by reading the ret code inside results. On code
 * 100 it passes body.praiseCount to the callback, and on code 210 it shows an already-praised
 * toast. On a system error it reports a count of "0".
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.model;

import android.widget.Toast;

import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.List;

import okhttp3.Request;

class PraiseCallback implements DataLoadCallback {
    final LiveViewBroadModel viewBroadModel;
    final LoadLiveVideoBroadDetailCallBack callBack;

    PraiseCallback(LiveViewBroadModel viewBroadModel, LoadLiveVideoBroadDetailCallBack callBack) {

        this.viewBroadModel = viewBroadModel;
        this.callBack = callBack;
    }

    @Override
    public void loadList(List list) {

    }

    @Override
    public void retLoad(String ret) {

    }

    @Override
    public void loadString(String str) {
        String resultsStr = GsonUtils.getNoteJsonString(str,"results");
        String code=GsonUtils.getNoteJsonString(resultsStr,"ret");
        PrintLog.printError("LiveViewBroadModel:","code:"+code);
        String msg=GsonUtils.getNoteJsonString(resultsStr,"msg");
        // An empty ret code, or any code other than 100 or 210, produces neither a callback nor a
        // toast.
        if(!CommonUtils.isEmpty(code)){
            if("100".equals(code)){//成功
                String bodyJson=GsonUtils.getNoteJsonString(resultsStr,"body");
                String praiseCount=GsonUtils.getNoteJsonString(bodyJson,"praiseCount");
                callBack.loadPrise(praiseCount);
            }else if("210".equals(code)){//已经赞过了
                ToaskShow.showToast(viewBroadModel.context, "您已经赞过了呢", Toast.LENGTH_LONG);
            }
        }
    }

    @Override
    public void systemError(Request request, String errorTitle, Exception e) {
        // A failed request still calls back, so the view receives "0" as the praise count.
        callBack.loadPrise("0");
    }
}
