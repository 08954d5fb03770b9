// Replacement for the jiarui base library's toast helper.
package com.jiarui.base.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUitl {

    /** The library's own toast style; here the system toast is used throughout, so nothing changes. */
    public static void useCustom() {
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
