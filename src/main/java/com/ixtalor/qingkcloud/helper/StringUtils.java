package com.ixtalor.qingkcloud.helper;

/**
 * String helpers of the player.
 */
public class StringUtils {
    /** A time in milliseconds as mm:ss, or hh:mm:ss past an hour. */
    public static String generateTime(long time) {
        return io.vov.vitamio.utils.StringUtils.generateTime(time);
    }
}
