/*
 * Click handler for the network-failure view; a tap only shows a long toast with the net_fail
 * string from the player view's resources.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import android.view.View;
import android.widget.Toast;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.ToaskShow;

/**
 * 断网点击
 *
 */
class NetFailClickListener implements View.OnClickListener {
    final MusicMediaPlayerView playerView;

    NetFailClickListener(MusicMediaPlayerView musicMediaPlayerView) {
        this.playerView = musicMediaPlayerView;

    }

    @Override
    public void onClick(View v) {
        ToaskShow.showToast(playerView.context, playerView.getResources().getString(R.string.net_fail),
                Toast.LENGTH_LONG);
    }
}
