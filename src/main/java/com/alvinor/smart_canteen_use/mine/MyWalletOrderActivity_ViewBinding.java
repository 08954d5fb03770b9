/*
 * Butter Knife binding that finds the activity's four bound views in a root view and assigns them
 * to its fields. unbind nulls those fields again.
 */
package com.alvinor.smart_canteen_use.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.smartrefres.SmartRefreshLayout;

public class MyWalletOrderActivity_ViewBinding implements Unbinder {
  private MyWalletOrderActivity target;

  public MyWalletOrderActivity_ViewBinding(MyWalletOrderActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletOrderActivity_ViewBinding(MyWalletOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has the wrong type. The quoted text
    // names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.TimeSelect = Utils.findRequiredViewAsType(source, R.id.TimeSelect, "field 'TimeSelect'", Spinner.class);
    target.mNotDataLinearLayout = Utils.findRequiredViewAsType(source, R.id.mNotDataLinearLayout, "field 'mNotDataLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyWalletOrderActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.TimeSelect = null;
    target.mNotDataLinearLayout = null;
  }
}
