/*
 * Runnable that polls the shared player about once a second through the view's handler. It turns
 * the position into a percent on the progress bar and into a time label. Once the position reaches
 * the duration, it stops reposting itself and switches to the next item.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import com.ixtalor.qingkcloud.helper.PrintLog;

/**
 * 进度更新
 */
class ProgressUpdateTask implements Runnable {
    final MusicMediaPlayerView playerView;

    ProgressUpdateTask(MusicMediaPlayerView musicMediaPlayerView) {
        this.playerView = musicMediaPlayerView;

    }

    @Override
    public void run() {
        try {
            playerView.pos = MusicMediaPlayerView.mMediaPlayer.getCurrentPosition();
            long length = MusicMediaPlayerView.mMediaPlayer.getDuration();
            if (playerView.pos < length) {
                // Example: 45000 ms of 180000 ms gives 45000 * 100 / 180000 = 25.
                playerView.progress.setProgress((int) (playerView.pos * 100 / length));
                if (playerView.newMusicLoad) {// 新加载的音频先显示00:01
                    playerView.releasedTime.setText("00:01");
                } else {
                    playerView.releasedTime.setText(playerView.toTime(playerView.pos));
                }
                playerView.newMusicLoad = false;
                playerView.handler.postDelayed(this, 1000);// 每秒执行一次
            } else {
                playerView.autoToPlayNext();// 播放下一条音频
            }


        } catch (Exception e) {
            // A failure here, such as a null player, is only logged, and the task is not posted
            // again.
            PrintLog.printError("MusicMediaPlayerView", e.getMessage());
        }
    }
}
