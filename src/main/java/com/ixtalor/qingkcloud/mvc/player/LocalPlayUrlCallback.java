/*
 * Receives the HTTP response that carries a LocalVideoView's stream addresses, picks the address
 * for the requested quality and passes it to the view through setVideoURI. A failed request, or a
 * body that parses to no VideoBean, sends the hosting BaseDetailActivity down its error-url path.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.net.Uri;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.okhttp.callback.StringResponseCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import okhttp3.Call;

class LocalPlayUrlCallback extends StringResponseCallback {

    final LocalVideoView localView;
    final int quality;

    LocalPlayUrlCallback(LocalVideoView localVideoView, int quality) {
        this.localView = localVideoView;
        this.quality = quality;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onResponse(Object response) {
        parseUrl((String) response);
    }

    @Override
    public void onError(Call call, Exception e) {
        PrintLog.printError(localView.TAG, "获取播放地址失败:" + e.getMessage());
        ((BaseDetailActivity) localView.mContext).onReachErrorUrl();
    }

    /**
     * The address data is nested as results, then body, inside the JSON; Gson maps only that inner
     * body string to VideoBean.
     */
    public void parseUrl(String response) {
        PrintLog.printError(localView.TAG, "获取播放地址:" + response);
        String results = GsonUtils.getNoteJsonString(response, "results");
        String body = GsonUtils.getNoteJsonString(results, "body");
        VideoBean videoBean = new Gson().fromJson(body, VideoBean.class);
        if (videoBean == null) {
            PrintLog.printError(localView.TAG, "获取播放地址失败:签名错误");
            ((BaseDetailActivity) localView.mContext).onReachErrorUrl();
        } else {
            videoBean.setType("video");
            // Quality 0 takes the SD url as it is. Qualities 1 and 2 switch to HD or super HD only
            // when that url is non-empty; otherwise playUrl keeps its earlier value. For example,
            // quality 2 with an empty super HD url plays whatever was set before, as does any
            // other quality value.
            if (quality == 0) {
                localView.playUrl = videoBean.getSDUrl();
            } else if (quality == 1 && videoBean.getHDUrl() != null && !"".equals(videoBean.getHDUrl())) {
                localView.playUrl = videoBean.getHDUrl();
            } else if (quality == 2 && videoBean.getSuperHDUrl() != null && !"".equals(videoBean.getSuperHDUrl())) {
                localView.playUrl = videoBean.getSuperHDUrl();
            }
            LocalVideoView.responseEnd = System.currentTimeMillis();
            PrintLog.printError(localView.TAG, "播放地址 playUrl:" + localView.playUrl);
            localView.setVideoURI(Uri.parse(localView.playUrl));
        }
    }
}
