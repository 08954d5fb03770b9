/*
 * Connects the two buttons of PayResultSubmitActivity to its Onclicks method through debouncing
 * listeners and removes them on unbind. The one-argument constructor searches the window's decor
 * view.
 */
package com.alvinor.smart_canteen_use.life;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class PayResultSubmitActivity_ViewBinding implements Unbinder {
  private PayResultSubmitActivity target;

  /**
   * Kept so unbind can detach the listener from this button.
   */
  private View seeOrderDetailsView;

  private View comeBackHomePageView;

  public PayResultSubmitActivity_ViewBinding(PayResultSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayResultSubmitActivity_ViewBinding(final PayResultSubmitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.SeeOrderDetails, "method 'Onclicks'");
    seeOrderDetailsView = view;
    // The debouncing listener ignores a click that comes right after one it handled, so the
    // details screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ComeBackHomePage, "method 'Onclicks'");
    comeBackHomePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first cleared target.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    seeOrderDetailsView.setOnClickListener(null);
    seeOrderDetailsView = null;
    comeBackHomePageView.setOnClickListener(null);
    comeBackHomePageView = null;
  }
}
