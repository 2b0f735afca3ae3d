package com.ixtalor.qingkcloud.mvc.subject;

/**
 * What a recommendation group bar reports once its items have come: it has items, or it is empty
 * (and has hidden itself).
 */
public interface SubejectGroupListLoadBack {
    void LoadGroupCompelete();

    void LoadEmptyGroupList();
}
