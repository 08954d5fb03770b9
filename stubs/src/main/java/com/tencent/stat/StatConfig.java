package com.tencent.stat;

/**
 * Stand-in for the Tencent MTA SDK's settings.
 */
public class StatConfig {
    static boolean debug;

    public static void setDebugEnable(boolean enable) {
        debug = enable;
    }
}
