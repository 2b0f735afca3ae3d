/*
 * Links the progress SeekBar, read as a percent, to the shared player. Drags made before the view
 * is prepared snap back to 0, and drags otherwise update the elapsed-time label. On release, it
 * either seeks to the chosen percent or, at 100 or more, plays the next item.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import android.widget.SeekBar;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.PrintLog;

/**
 * 进度监听
 *
 */
class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final MusicMediaPlayerView playerView;

    ProgressSeekListener(MusicMediaPlayerView musicMediaPlayerView) {
        this.playerView = musicMediaPlayerView;

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        if (!playerView.isPrepared) {// 没有初始化播放时，跳过。
            seekBar.setProgress(0);
        } else {
            if (seekBar.getProgress() >= 100) {// 如果完成了
                playerView.autoToPlayNext();
            } else {
                // The cast binds to getDuration, and the division by 100 comes before the
                // multiply, so the remainder is dropped: a 180050 ms track at 40 gives 1800 * 40 =
                // 72000 ms.
                int dest = (int) MusicMediaPlayerView.mMediaPlayer.getDuration() / 100 * playerView.progress.getProgress();
                PrintLog.printInfor("MusicMediaPlayerView", "检测进度改变到：" + dest);
                playerView.play.setImageDrawable(playerView.getResources().getDrawable(R.mipmap.bt_gbxq_zanting));
                playerView.addAnimation();
                MusicMediaPlayerView.mMediaPlayer.seekTo(dest);
                if (playerView.isPause) {// 暂停状态时，继续播放。
                    playerView.play();
                }
            }
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean formUser) {
        if (formUser) {
            if (!playerView.isPrepared) {// 没有初始化播放时，跳过。
                seekBar.setProgress(0);
            } else {
                long length = MusicMediaPlayerView.mMediaPlayer.getDuration();
                // The label shows the time at the dragged percent, using the same duration / 100
                // scaling as the seek on release.
                playerView.releasedTime.setText(playerView.toTime(length / 100 * progress));
            }

        }
        // The thumb offset grows with progress: 0 at 0 and 10 at 100.
        seekBar.setThumbOffset(progress / 10);
    }
}
