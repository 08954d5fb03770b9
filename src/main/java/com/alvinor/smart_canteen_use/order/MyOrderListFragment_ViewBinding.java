/*
 * Attaches a click listener to the myOrder_list_item view found under the given root and forwards
 * each click to MyOrderListFragment.Onclicks; unbind removes that listener again.
 */
package com.alvinor.smart_canteen_use.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class MyOrderListFragment_ViewBinding implements Unbinder {
  private MyOrderListFragment target;

  /**
   * Kept so that unbind can detach the listener from the same view it was attached to.
   */
  private View view2131296826;

  @UiThread
  public MyOrderListFragment_ViewBinding(final MyOrderListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.myOrder_list_item, "method 'Onclicks'");
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296826.setOnClickListener(null);
    view2131296826 = null;
  }
}
