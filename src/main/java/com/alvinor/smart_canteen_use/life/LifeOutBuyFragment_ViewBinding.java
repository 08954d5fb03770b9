/*
 * Connects LifeOutBuyFragment to its layout. The constructor looks up the refresh layout and both
 * lists in the source view and writes them into the fragment's fields, and unbind sets them to
 * null. findRequiredViewAsType fails with the given field description if a view is missing or has
 * another type.
 */
package com.alvinor.smart_canteen_use.life;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.smartrefres.SmartRefreshLayout;

public class LifeOutBuyFragment_ViewBinding implements Unbinder {
  private LifeOutBuyFragment target;

  public LifeOutBuyFragment_ViewBinding(LifeOutBuyFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTopHotRecyclerView = Utils.findRequiredViewAsType(source, R.id.mTopHotRecyclerView, "field 'mTopHotRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LifeOutBuyFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTopHotRecyclerView = null;
  }
}
