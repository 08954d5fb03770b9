/*
 * A WebView whose three constructors all pass their context through getFixedContext before it
 * reaches the superclass.
 */
package com.alvinor.smart_canteen_use.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {


    public CustomWebView(Context context) {
        super(getFixedContext(context));
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public static Context getFixedContext(Context context) {
        // From API 23 (M) on, the given context is used unchanged; below that, a context built
        // from an empty Configuration goes to WebView instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return context;
        return context.createConfigurationContext(new Configuration());
    }
}
