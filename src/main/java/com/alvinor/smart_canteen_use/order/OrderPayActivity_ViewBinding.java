/*
 * Binds the single WebView of OrderPayActivity and clears it on unbind. The one-argument
 * constructor searches the activity's decor view.
 */
package com.alvinor.smart_canteen_use.order;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayActivity_ViewBinding(OrderPayActivity target, View source) {
    this.target = target;

    target.mChild_Inhere_WebView = Utils.findRequiredViewAsType(source, R.id.mChild_Inhere_WebView, "field 'mChild_Inhere_WebView'", WebView.class);
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChild_Inhere_WebView = null;
  }
}
