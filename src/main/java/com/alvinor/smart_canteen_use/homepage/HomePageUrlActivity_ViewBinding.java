/*
 * Connects HomePageUrlActivity's myShowWebView field to the layout view with that id and clears it
 * again on unbind; the one-argument constructor searches the activity window's decor view.
 */
package com.alvinor.smart_canteen_use.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class HomePageUrlActivity_ViewBinding implements Unbinder {
    private HomePageUrlActivity target;

    @UiThread
    public HomePageUrlActivity_ViewBinding(HomePageUrlActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomePageUrlActivity_ViewBinding(HomePageUrlActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or if that view is not a WebView, so a
        // layout change fails at bind time rather than later.
        target.myShowWebView = Utils.findRequiredViewAsType(source, R.id.myShowWebView, "field 'myShowWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageUrlActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myShowWebView = null;
    }
}
