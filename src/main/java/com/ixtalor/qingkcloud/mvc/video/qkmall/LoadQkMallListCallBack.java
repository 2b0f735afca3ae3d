package com.ixtalor.qingkcloud.mvc.video.qkmall;

import java.util.List;

/**
 * Tells the page the goods a mall strip got: the whole list, and whether it was a further page.
 */
public interface LoadQkMallListCallBack {
    /**
     * An empty list means there are no goods, and a failed load sends one too.
     */
    void loadList(List list, Boolean isLoadMore);
}
