/*
 * Wires OrderAllFragment to its layout. Five fields receive the refresh layout, list,
 * SeeShoppingCar layout, radio group and empty-state layout found under the root view, and clicks
 * on TruePoint and outTextView both go to the fragment's Onclicks. unbind undoes all of this, and
 * a second call throws because target is already cleared.
 */
package com.alvinor.smart_canteen_use.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.smartrefres.SmartRefreshLayout;

public class OrderAllFragment_ViewBinding implements Unbinder {
  private OrderAllFragment target;

  /**
   * Holds the TruePoint view so unbind can detach its listener; view2131296888 does the same for
   * outTextView.
   */
  private View view2131296438;

  private View view2131296888;

  @UiThread
  public OrderAllFragment_ViewBinding(final OrderAllFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from the layout or is not of the named type,
    // so a layout change shows up here rather than as a null field later.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.SeeShoppingCar = Utils.findRequiredViewAsType(source, R.id.SeeShoppingCar, "field 'SeeShoppingCar'", RelativeLayout.class);
    target.mRadioGroups = Utils.findRequiredViewAsType(source, R.id.mRadioGroups, "field 'mRadioGroups'", RadioGroup.class);
    target.mNotDataLinearLayout = Utils.findRequiredViewAsType(source, R.id.mNotDataLinearLayout, "field 'mNotDataLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.TruePoint, "method 'Onclicks'");
    view2131296438 = view;
    // Both listeners call the same Onclicks, so the fragment has to tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outTextView, "method 'Onclicks'");
    view2131296888 = view;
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
    // Copied into a local so the binding's own field can be cleared first while the fragment's
    // fields are still reachable.
    OrderAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.SeeShoppingCar = null;
    target.mRadioGroups = null;
    target.mNotDataLinearLayout = null;

    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
  }
}
