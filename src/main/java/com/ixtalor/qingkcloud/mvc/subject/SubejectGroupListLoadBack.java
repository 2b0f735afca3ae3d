package com.ixtalor.qingkcloud.mvc.subject;

/**
 * What a recommendation group bar reports once its request has ended: it has items, it is empty
 * (and has hidden itself), or its items could not be had (it keeps what it shows).
 */
public interface SubejectGroupListLoadBack {
    void LoadGroupCompelete();

    void LoadEmptyGroupList();

    /**
     * Does nothing by default, so only implementers that react to a failure override it.
     */
    default void LoadGroupFailed() {
    }
}
