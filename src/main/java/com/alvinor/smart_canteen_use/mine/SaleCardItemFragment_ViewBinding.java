/*
 * Binds SaleCardItemFragment's two view fields by looking up their ids in the source view; unbind
 * clears them again.
 */
package com.alvinor.smart_canteen_use.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class SaleCardItemFragment_ViewBinding implements Unbinder {
  private SaleCardItemFragment target;

  @UiThread
  public SaleCardItemFragment_ViewBinding(SaleCardItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is absent or of another type, so the fragment's
    // layout must contain both ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNotDataLinearLayout = Utils.findRequiredViewAsType(source, R.id.mNotDataLinearLayout, "field 'mNotDataLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleCardItemFragment target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNotDataLinearLayout = null;
  }
}
