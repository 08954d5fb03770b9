/*
 * Fills QuestWebViewActivity's WebView field from its layout, using the window's decor view as the
 * root by default. unbind clears the field and may run only once.
 */
package com.alvinor.smart_canteen_use.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class QuestWebViewActivity_ViewBinding implements Unbinder {
  private QuestWebViewActivity target;

  public QuestWebViewActivity_ViewBinding(QuestWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestWebViewActivity_ViewBinding(QuestWebViewActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a WebView.
    target.myShowWebView = Utils.findRequiredViewAsType(source, R.id.myShowWebView, "field 'myShowWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    QuestWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myShowWebView = null;
  }
}
