/*
 * Attaches a GroupBuyFragment to a given root view by storing its refresh layout and recycler view
 * into the fragment's fields. unbind clears them once, and a second call throws
 * IllegalStateException.
 */
package com.alvinor.smart_canteen_use.life;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.smartrefres.SmartRefreshLayout;

public class GroupBuyFragment_ViewBinding implements Unbinder {
  private GroupBuyFragment target;

  @UiThread
  public GroupBuyFragment_ViewBinding(GroupBuyFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from source or has the wrong type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
