/*
 * Looks up ScoreDetailsActivity's refresh layout, list and empty-state layout in the given source
 * view and assigns them to the activity's fields, failing if any is missing or of the wrong type.
 * The one-argument constructor searches the window's decor view. unbind nulls those fields and
 * throws IllegalStateException if it is called a second time.
 */
package com.alvinor.smart_canteen_use.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.smartrefres.SmartRefreshLayout;

public class ScoreDetailsActivity_ViewBinding implements Unbinder {
  private ScoreDetailsActivity target;

  public ScoreDetailsActivity_ViewBinding(ScoreDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScoreDetailsActivity_ViewBinding(ScoreDetailsActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNotDataLinearLayout = Utils.findRequiredViewAsType(source, R.id.mNotDataLinearLayout, "field 'mNotDataLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScoreDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mNotDataLinearLayout = null;
  }
}
