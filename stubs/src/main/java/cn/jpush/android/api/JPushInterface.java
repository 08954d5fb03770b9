package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK: there is no push service, so init does nothing and setAlias keeps
 * the alias here and reports success (0) at once.
 */
public class JPushInterface {
    private static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }
}
