/*
 * Fills ProgramListPopupWindow with the reply to whichever request it made, parsing results.body
 * either as broadcast entries or as VideoBeans.
 */
package com.ixtalor.qingkcloud.mvc.video;

import android.widget.ArrayAdapter;

import com.ixtalor.qingkcloud.bean.BroadcastProgramRealation;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.okhttp.callback.StringResponseCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import okhttp3.Call;

/**
 * Rows of the program list popup: programmes for a channel, programs of a column otherwise.
 */
class ProgramListCallback extends StringResponseCallback {
    final ProgramListPopupWindow window;

    ProgramListCallback(ProgramListPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onResponse(Object response) {
        String body = GsonUtils.getNoteJsonString(GsonUtils.getNoteJsonString((String) response, "results"), "body");
        // broadcastAdapter is set only by requestLiveProgramList, so its presence marks a reply to
        // a live-schedule request.
        if (window.broadcastAdapter != null) {
            window.broadcastAdapter.setResultList(GsonUtils.parserJsonToArrayBeans(body, BroadcastProgramRealation.class));
            window.broadcastAdapter.notifyDataSetChanged();
        } else {
            // The list is cleared and refilled in place because the ArrayAdapter built in
            // requestVideoProgramList wraps this very list. The adapter is then told to redraw.
            window.videos.clear();
            window.videos.addAll(GsonUtils.parserJsonToArrayBeans(body, VideoBean.class));
            ((ArrayAdapter<?>) window.listView.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Call call, Exception e) {
        // Failures are only logged, and the popup keeps its current rows.
        PrintLog.printError("ProgramListPopupWindow", e.getMessage());
    }
}
