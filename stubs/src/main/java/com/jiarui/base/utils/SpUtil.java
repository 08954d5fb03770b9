// Replacement for the jiarui base library's SharedPreferences wrapper.
package com.jiarui.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    private final SharedPreferences sp;

    private SpUtil(Context context) {
        sp = context.getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    public static SpUtil init(Context context) {
        return new SpUtil(context);
    }

    public boolean readBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void commit(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }
}
