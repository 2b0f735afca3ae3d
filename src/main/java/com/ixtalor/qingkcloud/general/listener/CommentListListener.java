/*
 * Reports reply success or failure, a loaded comment page with its total page count, an empty
 * result, or a network error.
 */
package com.ixtalor.qingkcloud.general.listener;

import com.ixtalor.qingkcloud.bean.CommentBean;

import java.util.List;

public interface CommentListListener {
    void replySuccess();
    void replyError();
    void hasDataListener(List<CommentBean> list,int totalPage);
    void noDataListener();
    void netErrorListener();
}
