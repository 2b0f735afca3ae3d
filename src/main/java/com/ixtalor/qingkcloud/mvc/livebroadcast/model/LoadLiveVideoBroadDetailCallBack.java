package com.ixtalor.qingkcloud.mvc.livebroadcast.model;

/**
 * Answers of the live broadcast's video part: the praise count after a praise ("0" when it
 * failed), and a request to let the player fill the screen.
 */
public interface LoadLiveVideoBroadDetailCallBack {
    /**
     * A failure and a true count of zero both arrive as "0".
     */
    void loadPrise(String praiseNum);

    void loadVideoFullScreen();
}
