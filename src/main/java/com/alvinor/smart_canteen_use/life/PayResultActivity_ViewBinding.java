/*
 * Connects the two buttons of PayResultActivity to its Onclicks method and removes those listeners
 * on unbind. The one-argument constructor searches from the window's decor view.
 */
package com.alvinor.smart_canteen_use.life;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * Kept so unbind can detach the listener from this button.
   */
  private View seeOrderDetailsView;

  private View comeBackHomePageView;

  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.SeeOrderDetails, "method 'Onclicks'");
    seeOrderDetailsView = view;
    // The debouncing listener ignores a click that comes right after one it has handled, so a
    // double tap does not open the details twice.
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
    // Unbinding twice throws, because the first call cleared target.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    seeOrderDetailsView.setOnClickListener(null);
    seeOrderDetailsView = null;
    comeBackHomePageView.setOnClickListener(null);
    comeBackHomePageView = null;
  }
}
