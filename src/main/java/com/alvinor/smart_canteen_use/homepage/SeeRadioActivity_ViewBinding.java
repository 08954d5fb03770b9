/*
 * Assigns the activity's web view field from the view with its id, and clears it in unbind.
 */
package com.alvinor.smart_canteen_use.homepage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.utils.CustomWebView;

public class SeeRadioActivity_ViewBinding implements Unbinder {
  private SeeRadioActivity target;

  public SeeRadioActivity_ViewBinding(SeeRadioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeeRadioActivity_ViewBinding(SeeRadioActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a CustomWebView.
    target.myShowWebView = Utils.findRequiredViewAsType(source, R.id.myShowWebView, "field 'myShowWebView'", CustomWebView.class);
  }

  @Override
  public void unbind() {
    SeeRadioActivity target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myShowWebView = null;
  }
}
