/*
 * Receives the response to a play-address request for an IjkVideoView and turns it into a playback
 * source. The JSON string is unwrapped from its results node and then its body node, and parsed
 * into a VideoBean. One address is picked by the requested quality: 1 for HD, 2 for super HD,
 * otherwise SD. The chosen address is stored in the view's playUrl, passed to the matching setter
 * and then to setVideoURI. A failed request, a null bean or an empty address instead calls
 * onReachErrorUrl on the hosting BaseDetailActivity.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.net.Uri;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.okhttp.callback.StringResponseCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import okhttp3.Call;

class PlayUrlCallback extends StringResponseCallback {

        final IjkVideoView videoView;
        final int quality;

        PlayUrlCallback(IjkVideoView videoView, int quality) {
            this.videoView = videoView;
            this.quality = quality;
        }

        @Override
        public void onResponse(Object response) {
                // The response object is expected to be a String; any other type throws
                // ClassCastException.
                handlePlayUrlResponse((String) response);
        }

        @Override
        public void onError(Call call, Exception e) {
            // The view's context must be a BaseDetailActivity, or the cast on the next line throws
            // ClassCastException.
            PrintLog.printError(videoView.TAG, "获取播放地址失败:" + e.getMessage());
            ((BaseDetailActivity) videoView.context).onReachErrorUrl();// 调用BaseDetailActivity的onReachErrorUrl进行错误处理
        }

        public void handlePlayUrlResponse(String content) {
            PrintLog.printError(videoView.TAG, "获取播放地址:" + content);
            content = GsonUtils.getNoteJsonString(content, "results");
            String body = GsonUtils.getNoteJsonString(content, "body");// body中就是视频的各种清晰度信息
            VideoBean videoBean = new Gson().fromJson(body, VideoBean.class);
            if (videoBean != null) {
                videoBean.setType("video");
                // Example: quality 2 with an empty super HD address falls through to the last
                // branch, so the SD address is used and setSDUrl is called.
                if (quality == 1 && !CommonUtils.isEmpty(videoBean.getHDUrl())) {
                    //设置高清播放地址
                    videoView.playUrl = videoBean.getHDUrl();
                    videoView.setHDUrl(videoView.playUrl);
                } else if (quality == 2 && !CommonUtils.isEmpty(videoBean.getSuperHDUrl())) {
                    videoView.playUrl = videoBean.getSuperHDUrl();
                    videoView.setSuperHDUrl(videoView.playUrl);
                } else {
                    videoView.playUrl = videoBean.getSDUrl();
                    videoView.setSDUrl(videoView.playUrl);
                }
            }
            // playUrl keeps its earlier value when videoBean is null, so the bean is checked again
            // here; an empty SD address also ends on the error path.
            if (videoBean != null && !CommonUtils.isEmpty(videoView.playUrl)) {
                // Static field shared by all IjkVideoView instances, recorded only when a usable
                // address was found.
                IjkVideoView.responseEnd = System.currentTimeMillis();
                PrintLog.printError(videoView.TAG, "播放地址 playUrl:" + videoView.playUrl);
                videoView.setVideoURI(Uri.parse(videoView.playUrl));
            } else {
                PrintLog.printError(videoView.TAG, "获取播放地址失败:签名错误");
                ((BaseDetailActivity) videoView.context).onReachErrorUrl();
            }
        }
    }
