/*
 * Binds MyCouponActivity's views by id from a root view into its fields. It routes clicks on both
 * header layouts to Onclicks through a debouncing listener. unbind reverses this by clearing the
 * fields and both click listeners; a second call throws IllegalStateException because target is
 * already null.
 */
package com.alvinor.smart_canteen_use.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  /**
   * The view is kept here so unbind can still detach its listener after the activity's own field
   * has been cleared.
   */
  private View relativeLayoutNotView;

  private View relativeLayoutView;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    View view;
    // findRequiredView throws if the id is absent, and the description string names both the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.RelativeLayoutNot, "field 'RelativeLayoutNot' and method 'Onclicks'");
    target.RelativeLayoutNot = Utils.castView(view, R.id.RelativeLayoutNot, "field 'RelativeLayoutNot'", RelativeLayout.class);
    relativeLayoutNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.RelativeLayout, "field 'RelativeLayout' and method 'Onclicks'");
    target.RelativeLayout = Utils.castView(view, R.id.RelativeLayout, "field 'RelativeLayout'", RelativeLayout.class);
    relativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclicks(clicked);
      }
    });
    target.TextView_Show = Utils.findRequiredViewAsType(source, R.id.TextView_Show, "field 'TextView_Show'", TextView.class);
    target.TextView_ShowNot = Utils.findRequiredViewAsType(source, R.id.TextView_ShowNot, "field 'TextView_ShowNot'", TextView.class);
    target.IsUpLine = Utils.findRequiredView(source, R.id.IsUpLine, "field 'IsUpLine'");
    target.NotUpLine = Utils.findRequiredView(source, R.id.NotUpLine, "field 'NotUpLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    // target doubles as the bound flag: it is non-null only between construction and the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.RelativeLayoutNot = null;
    target.RelativeLayout = null;
    target.TextView_Show = null;
    target.TextView_ShowNot = null;
    target.IsUpLine = null;
    target.NotUpLine = null;

    relativeLayoutNotView.setOnClickListener(null);
    relativeLayoutNotView = null;
    relativeLayoutView.setOnClickListener(null);
    relativeLayoutView = null;
  }
}
