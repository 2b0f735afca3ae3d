package com.ixtalor.qingkcloud.general.listener;

/**
 * Answer of the unread-message check: the number of unread messages, as text.
 */
public interface SkpHasMessageListener {
    /**
     * The count arrives as text, so callers parse it before doing any arithmetic.
     */
    void skipMessageCount(String unReadMessage);
}
