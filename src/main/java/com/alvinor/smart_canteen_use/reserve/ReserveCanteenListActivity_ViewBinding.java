/*
 * Attaches a debouncing click listener to food_btn that forwards the clicked view to
 * onClick(View), and removes it in unbind(); no fields are bound.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class ReserveCanteenListActivity_ViewBinding implements Unbinder {
  private ReserveCanteenListActivity target;

  private View view2131296592;

  @UiThread
  public ReserveCanteenListActivity_ViewBinding(ReserveCanteenListActivity target) {
    // Uses the decor view as the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveCanteenListActivity_ViewBinding(final ReserveCanteenListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if food_btn is absent from the layout.
    view = Utils.findRequiredView(source, R.id.food_btn, "method 'onClick'");
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveCanteenListActivity target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}
