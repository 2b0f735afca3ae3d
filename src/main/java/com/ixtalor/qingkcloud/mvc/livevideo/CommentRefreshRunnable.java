/*
 * When run, it tells the comment model held statically on LiveVideoDetailActivity to refresh its
 * comment data.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import cn.jiajixin.nuwa.Hack;

/**
 * 刷新评论列表
 */
class CommentRefreshRunnable implements Runnable {
    final LiveVideoDetailActivity activity;

    CommentRefreshRunnable(LiveVideoDetailActivity activity) {
        this.activity = activity;
        Class<Hack> c = Hack.class;
    }

    @Override
    public void run() {
        LiveVideoDetailActivity.commentModel.refreshData();
    }
}
