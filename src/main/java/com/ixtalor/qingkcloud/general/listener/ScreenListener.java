package com.ixtalor.qingkcloud.general.listener;

/**
 * Tells when the screen goes on and off.
 */
public class ScreenListener {

    /**
     * One method for each change of the screen state.
     */
    public interface ScreenStateCallback {
        void onScreenOn();

        void onScreenOff();
    }
}
