/*
 * Binds RollOPenWbViewActivity's refresh layout, list and web view fields to views by id, looking
 * them up in the activity's decor view or in a given root. unbind nulls those fields and may run
 * only once.
 */
package com.alvinor.smart_canteen_use.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.smartrefres.SmartRefreshLayout;

public class RollOPenWbViewActivity_ViewBinding implements Unbinder {
  private RollOPenWbViewActivity target;

  @UiThread
  public RollOPenWbViewActivity_ViewBinding(RollOPenWbViewActivity target) {
    // With no explicit root, the lookup starts at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RollOPenWbViewActivity_ViewBinding(RollOPenWbViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.myShowWebView = Utils.findRequiredViewAsType(source, R.id.myShowWebView, "field 'myShowWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RollOPenWbViewActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws
    // IllegalStateException instead of clearing them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.myShowWebView = null;
  }
}
