package com.ixtalor.qingkcloud.bean;

/**
 * Answer of the check whether the user may take part in a snapshot campaign; message tells why not.
 */
public class SnapCheckResult {
    private boolean result;
    private String message;

    public boolean isResult() {
        return result;
    }

    /**
     * This matters when result is false: it tells the user why taking part is refused.
     */
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "SnapCheckResult{result=" + result + ", message=" + message + "}";
    }
}
