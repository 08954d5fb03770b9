/*
 * Looks up the RecyclerView by id in a view tree and assigns it to the activity's field. unbind
 * clears both that field and the stored target. Calling unbind a second time throws
 * IllegalStateException, because the target is already null.
 */
package com.alvinor.smart_canteen_use.outbuy;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class EatAddressActivity_ViewBinding implements Unbinder {
  private EatAddressActivity target;

  public EatAddressActivity_ViewBinding(EatAddressActivity target) {
    // Uses the window's decor view, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EatAddressActivity_ViewBinding(EatAddressActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EatAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
