/*
 * Binds the fragment's refresh layout and list view from an inflated view and clears them again on
 * unbind. The constructor looks up each view by id and checks its type. unbind may run only once,
 * because a second call finds target null and throws IllegalStateException.
 */
package com.alvinor.smart_canteen_use.life;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.smartrefres.SmartRefreshLayout;

public class SupmarketEasyFragment_ViewBinding implements Unbinder {
  private SupmarketEasyFragment target;

  public SupmarketEasyFragment_ViewBinding(SupmarketEasyFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SupmarketEasyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
