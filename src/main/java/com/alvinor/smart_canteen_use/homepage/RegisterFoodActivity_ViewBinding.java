/*
 * Binds and releases RegisterFoodActivity's three @BindView fields. The constructor looks up each
 * id in the source view, and findRequiredViewAsType fails when a view is missing or of another
 * type. unbind sets the same fields back to null.
 */
package com.alvinor.smart_canteen_use.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.smartrefres.SmartRefreshLayout;

public class RegisterFoodActivity_ViewBinding implements Unbinder {
  private RegisterFoodActivity target;

  public RegisterFoodActivity_ViewBinding(RegisterFoodActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNotDataLinearLayout = Utils.findRequiredViewAsType(source, R.id.mNotDataLinearLayout, "field 'mNotDataLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterFoodActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so they must not be used once the bindings
    // are released.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mNotDataLinearLayout = null;
  }
}
