package com.ixtalor.qingkcloud.helper;

/**
 * App-wide settings.
 */
public class AppConfig {
    /**
     * Address of the content server. The system property "qingkcloud.server" sets it; by default it
     * is this machine's loopback address.
     */
    public static String SERVER_URL = System.getProperty("qingkcloud.server", "http://127.0.0.1:18080/api");
    /** Server time minus local time, in milliseconds. */
    public static long TIME_LAG = 0;
    /** Height of the embedded player in design pixels (16:9 on the 750-wide design). */
    public static int playVideoViewHeight = 422;
}
