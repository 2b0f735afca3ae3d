/*
 * Plays the tapped replay. It builds a VideoBean from the clicked LiveBroadPlayBackVideo and hands
 * it to the hosting detail activity. It then marks that video as current in the presenter's
 * adapter and redraws the list.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.ixtalor.qingkcloud.bean.LiveBroadPlayBackVideo;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.PrintLog;

class PlayBackItemClickListener implements AdapterView.OnItemClickListener {
    private final PlayBackPresenter presenter;

    PlayBackItemClickListener(PlayBackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the list's adapter, so the adapter must hold LiveBroadPlayBackVideo
        // items or this cast fails.
        LiveBroadPlayBackVideo videoBean = (LiveBroadPlayBackVideo)parent.getItemAtPosition(position);
        VideoBean video= new VideoBean();
        video.setVideoId(videoBean.getVideoId());
        PrintLog.printDebug("PlayBackPresenter","==点击播放回放视频==" + "videoId" +videoBean.getVideoId());

        // Only the id, the name and the two type fields are set on the new VideoBean. Both type
        // fields get modernVideo.
        video.setProgramType("modernVideo");
        video.setType("modernVideo");
        video.setVideoName(videoBean.getVideoName());
        ((BaseDetailActivity)presenter.context).loadSelectedVideo(video);
        // The presenter's context must be a BaseDetailActivity for the cast above to work. The
        // highlight moves only after that call returns.
        presenter.adapter.setCurProgramID(videoBean.getVideoId());
        presenter.adapter.notifyDataSetChanged();
    }

}
