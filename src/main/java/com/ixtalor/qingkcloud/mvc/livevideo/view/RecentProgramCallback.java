package com.ixtalor.qingkcloud.mvc.livevideo.view;

import com.ixtalor.qingkcloud.bean.BroadcastProgramRealation;
import com.ixtalor.qingkcloud.general.okhttp.callback.StringResponseCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.mvc.liveaudio.LiveAudioDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * Today's schedule for the head of the live detail: names the programme on air and the next one,
 * then tells the detail layout that the recent programmes are in.
 */
class RecentProgramCallback extends StringResponseCallback {
    final LiveDetailTopView topView;

    RecentProgramCallback(LiveDetailTopView topView) {
        this.topView = topView;
    }

    @Override
    public void onResponse(Object response) {
        // The programmes sit under body inside results.
        String results = GsonUtils.getNoteJsonString((String) response, "results");
        List<BroadcastProgramRealation> programs = GsonUtils.parserJsonToArrayBeans(
                GsonUtils.getNoteJsonString(results, "body"), BroadcastProgramRealation.class);
        // Same string comparison as the schedule list: start inclusive, end exclusive, zero-padded
        // "HH:mm".
        String now = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        for (int i = 0; i < programs.size(); i++) {
            BroadcastProgramRealation program = programs.get(i);
            // The loop does not stop at a match; with overlapping times the last match wins.
            if (now.compareTo(program.getStartTime()) >= 0 && now.compareTo(program.getEndTime()) < 0) {
                topView.nowProgram.setText("正在播放：" + program.getProgramName());
                // The day's last programme leaves the next line empty.
                topView.nextProgram.setText(i + 1 < programs.size() ? "即将播放：" + programs.get(i + 1).getProgramName() : "");
                // The live audio player names what is on air too, from the programmes on from now.
                if (topView.getContext() instanceof LiveAudioDetailActivity) {
                    ((LiveAudioDetailActivity) topView.getContext()).setLiveAudioProgram(programs.subList(i, programs.size()));
                }
            }
        }
        // Completion is reported after a success and in onError, so the detail layout never waits
        // on this request.
        topView.detailInfoLayout.loadRecentComplete();
    }

    @Override
    public void onError(Call call, Exception e) {
        topView.detailInfoLayout.loadRecentComplete();
    }
}
