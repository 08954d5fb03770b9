package com.ycbjie.ycupdatelib;

import android.os.Environment;

import java.io.File;

/**
 * Stand-in for the update library's settings: where a downloaded apk would be kept.
 */
public class UpdateUtils {
    public static String APP_UPDATE_DOWN_APK_PATH;
    public static String mApkName;

    /**
     * Deletes an apk left by an earlier download.
     */
    public static void clearDownload() {
        File apk = new File(Environment.getExternalStorageDirectory(),
                APP_UPDATE_DOWN_APK_PATH + File.separator + mApkName);
        apk.delete();
    }
}
