/*
 * Stores and reads values in one private preferences file, turning every value into text with
 * toString on write.
 */
package com.alvinor.smart_canteen_use.utils;

import android.content.Context;
import android.content.SharedPreferences;

// Saved settings of the app; every value is kept as a string.
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "smart_canteen";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        prefs(context).edit().putString(key, value == null ? null : value.toString()).apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultValue) {
        String value = prefs(context).getString(key, null);
        // Stored values are Strings, so a non-String T gets its default only for a missing key and
        // otherwise fails at the caller's cast.
        return value == null ? defaultValue : (T) value;
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
