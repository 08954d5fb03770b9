/*
 * Looks up MessageDetailsActivity's title and time TextViews, body WebView and ImageView by id and
 * assigns them to its fields, throwing with the field name if a view is missing or has the wrong
 * type. unbind sets the same four fields to null and can run only once.
 */
package com.alvinor.smart_canteen_use.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  private MessageDetailsActivity target;

  @UiThread
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
    // Uses the activity's window decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
    this.target = target;

    target.MessageTitle = Utils.findRequiredViewAsType(source, R.id.MessageTitle, "field 'MessageTitle'", TextView.class);
    target.MessageTimeStr = Utils.findRequiredViewAsType(source, R.id.MessageTimeStr, "field 'MessageTimeStr'", TextView.class);
    target.MessageDesc = Utils.findRequiredViewAsType(source, R.id.MessageDesc, "field 'MessageDesc'", WebView.class);
    target.MessageImage = Utils.findRequiredViewAsType(source, R.id.MessageImage, "field 'MessageImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailsActivity target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer holds its views.
    target.MessageTitle = null;
    target.MessageTimeStr = null;
    target.MessageDesc = null;
    target.MessageImage = null;
  }
}
