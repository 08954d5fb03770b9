/*
 * Binds MoneyShowActivity's mChild_Inhere_WebView field to its layout view and clears it on
 * unbind, throwing if unbind is called twice.
 */
package com.alvinor.smart_canteen_use.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class MoneyShowActivity_ViewBinding implements Unbinder {
    private MoneyShowActivity target;

    @UiThread
    public MoneyShowActivity_ViewBinding(MoneyShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoneyShowActivity_ViewBinding(MoneyShowActivity target, View source) {
        this.target = target;

        // Fails at bind time if the layout lacks this id or if the view found is not a WebView.
        target.mChild_Inhere_WebView = Utils.findRequiredViewAsType(source, R.id.mChild_Inhere_WebView, "field 'mChild_Inhere_WebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChild_Inhere_WebView = null;
    }
}
