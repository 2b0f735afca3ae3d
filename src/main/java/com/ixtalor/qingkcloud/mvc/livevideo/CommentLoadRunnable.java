/*
 * When a Handler posts or a thread runs it, the comment model held statically on
 * LiveVideoDetailActivity loads its comment data.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import cn.jiajixin.nuwa.Hack;

/**
 * 加载评论信息
 */
class CommentLoadRunnable implements Runnable {
    final LiveVideoDetailActivity activity;

    CommentLoadRunnable(LiveVideoDetailActivity activity) {
        this.activity = activity;
        Class<Hack> c = Hack.class;
    }

    @Override
    public void run() {
        LiveVideoDetailActivity.commentModel.loadCommentData();
    }
}
