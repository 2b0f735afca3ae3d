/*
 * Sends a praise request for one program through ApiRequest. PraiseCallback parses the reply and
 * either reports the new praise count or shows a notice using this model's context.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.model;

import android.content.Context;

import com.ixtalor.qingkcloud.general.request.ApiRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 点赞与观看次数
 */
public class LiveViewBroadModel {

    Context context;

    public LiveViewBroadModel(Context context){
        this.context=context;
    }


    public void pushPrise(String programId,String programType,final LoadLiveVideoBroadDetailCallBack callBack){
        ApiRequest mdataSource = new ApiRequest(context);
        Map<String,String> params=new HashMap<>();
        params.put("model","praise");
        params.put("method","add");
        params.put("programId",programId);
        params.put("programType",programType);
        mdataSource.startRequest(params,new PraiseCallback(this,callBack));
    }

    public void addVisit(){

    }
}
