/*
 * Looks up the RecyclerView and the empty-state LinearLayout by id in a view tree and assigns them
 * to the activity's fields. Each lookup is a required one, so the layout must contain both ids.
 * unbind sets both fields and the stored target to null. A second call to unbind throws
 * IllegalStateException.
 */
package com.alvinor.smart_canteen_use.outbuy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class GetEatlistActivity_ViewBinding implements Unbinder {
  private GetEatlistActivity target;

  public GetEatlistActivity_ViewBinding(GetEatlistActivity target) {
    // The decor view is used as the source, so the activity must have set its content before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public GetEatlistActivity_ViewBinding(GetEatlistActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNotDataLinearLayout = Utils.findRequiredViewAsType(source, R.id.mNotDataLinearLayout, "field 'mNotDataLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GetEatlistActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNotDataLinearLayout = null;
  }
}
