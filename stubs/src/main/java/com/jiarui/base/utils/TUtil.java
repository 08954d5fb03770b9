// Replacement for the jiarui base library's screen size helpers.
package com.jiarui.base.utils;

import android.content.Context;

public class TUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
