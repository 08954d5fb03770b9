/*
 * Assigns the WebView field of LoginGlideWebViewActivity from its layout and clears it again on
 * unbind. Calling unbind a second time throws, because the target has already been cleared.
 */
package com.alvinor.smart_canteen_use.login;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class LoginGlideWebViewActivity_ViewBinding implements Unbinder {
  private LoginGlideWebViewActivity target;

  public LoginGlideWebViewActivity_ViewBinding(LoginGlideWebViewActivity target) {
    // The decor view is the root for finding myShowWebView in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginGlideWebViewActivity_ViewBinding(LoginGlideWebViewActivity target, View source) {
    this.target = target;

    target.myShowWebView = Utils.findRequiredViewAsType(source, R.id.myShowWebView, "field 'myShowWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    LoginGlideWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes a second unbind throw at the check above.
    this.target = null;

    target.myShowWebView = null;
  }
}
