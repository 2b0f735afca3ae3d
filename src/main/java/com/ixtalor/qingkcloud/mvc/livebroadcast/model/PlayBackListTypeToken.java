/*
 * Captures List<LiveBroadPlayBackVideo> as a Gson TypeToken subclass, so PlayBackModel can give
 * ApiRequest the full generic list type.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.model;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.LiveBroadPlayBackVideo;

import java.util.List;

class PlayBackListTypeToken extends TypeToken<List<LiveBroadPlayBackVideo>> {

    final PlayBackModel playBackModel;

    PlayBackListTypeToken(PlayBackModel playBackModel) {

        this.playBackModel = playBackModel;
    }

}
