/*
 * Forwards playback-video list results from PlayBackModel's data source to its LoadDataListener,
 * along with the total page count. A system error is reported as loadDataError(true).
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.model;

import com.ixtalor.qingkcloud.bean.LiveBroadPlayBackVideo;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;

import java.util.List;

import okhttp3.Request;

class PlayBackListCallback implements DataLoadCallback<LiveBroadPlayBackVideo> {
    final PlayBackModel playBackModel;

    PlayBackListCallback(PlayBackModel playBackModel) {

        this.playBackModel = playBackModel;
    }
    @Override
    public void loadList(List<LiveBroadPlayBackVideo> list) {
        // The page count is read from the model's current data source at callback time, so it
        // reflects the latest source created by loadListData.
        playBackModel.dataListener.loadDataSuccess(list, playBackModel.mDataSource.getTotalPage());
    }

    @Override
    public void retLoad(String ret) {

    }

    @Override
    public void loadString(String str) {

    }

    @Override
    public void systemError(Request request, String errorTitle, Exception e) {
        playBackModel.dataListener.loadDataError(true);
    }
}
