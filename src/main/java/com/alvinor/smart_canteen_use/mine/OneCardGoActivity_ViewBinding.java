/*
 * Butter Knife binding for OneCardGoActivity. It looks up the refresh layout, the list and the
 * empty-state layout by id under the given root, which defaults to the window's decor view, and
 * assigns them to the activity's fields. The lookup fails when a view is missing or has the wrong
 * type.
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
import com.jiarui.base.smartrefres.SmartRefreshLayout;

public class OneCardGoActivity_ViewBinding implements Unbinder {
  private OneCardGoActivity target;

  @UiThread
  public OneCardGoActivity_ViewBinding(OneCardGoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneCardGoActivity_ViewBinding(OneCardGoActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNotDataLinearLayout = Utils.findRequiredViewAsType(source, R.id.mNotDataLinearLayout, "field 'mNotDataLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCardGoActivity target = this.target;
    // unbind clears the target first, so a second call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mNotDataLinearLayout = null;
  }
}
