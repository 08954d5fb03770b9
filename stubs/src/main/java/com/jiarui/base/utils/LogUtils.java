// Replacement for the jiarui base library's log helper.
package com.jiarui.base.utils;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void Log(String msg) {
        android.util.Log.d(TAG, msg);
    }
}
