/*
 * Finds LogisterActivity's list view and empty-state layout under a root view and stores them in
 * the activity's fields; unbind sets both back to null. The one-argument constructor uses the
 * window's decor view as that root, so the activity's content must already be set.
 */
package com.alvinor.smart_canteen_use.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class LogisterActivity_ViewBinding implements Unbinder {
  private LogisterActivity target;

  public LogisterActivity_ViewBinding(LogisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogisterActivity_ViewBinding(LogisterActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNotDataLinearLayout = Utils.findRequiredViewAsType(source, R.id.mNotDataLinearLayout, "field 'mNotDataLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LogisterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNotDataLinearLayout = null;
  }
}
