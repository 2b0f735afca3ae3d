/*
 * Reports a prize outcome: success with a type string, or an error.
 */
package com.ixtalor.qingkcloud.general.listener;

public interface PrizeListener {
    void prizeSuccessListener(String type);
    void prizeErroListener();
}
