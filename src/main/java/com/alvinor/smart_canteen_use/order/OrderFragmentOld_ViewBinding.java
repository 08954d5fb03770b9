/*
 * Binds views under source to fields of OrderFragmentOld through Butter Knife: a ViewPager, four
 * clickable RelativeLayouts, several TextViews and plain Views. The constructor looks up each id,
 * stores the result on the target and gives the four layouts click listeners that call Onclicks.
 * unbind later nulls every field and removes those listeners, and it may run only once.
 */
package com.alvinor.smart_canteen_use.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class OrderFragmentOld_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind call is detected.
   */
  private OrderFragmentOld target;

  /**
   * These clickable views are kept only so unbind can remove the listeners attached here. Each is
   * the same object that is also stored in the matching target field.
   */
  private View notListenerView;
  private View layoutListenerView;
  private View closeListenerView;
  private View okListenerView;

  public OrderFragmentOld_ViewBinding(final OrderFragmentOld target, View source) {
    this.target = target;

    View view;
    // Each lookup uses the quoted description in its error if the id is missing from source, so
    // the layout must contain all thirteen views.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // The view is found once as a plain View and then cast, so the same instance serves both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.RelativeLayoutNot, "field 'RelativeLayoutNot' and method 'Onclicks'");
    target.RelativeLayoutNot = Utils.castView(view, R.id.RelativeLayoutNot, "field 'RelativeLayoutNot'", RelativeLayout.class);
    notListenerView = view;
    // All four clickable layouts go to the single Onclicks method, which gets the clicked view and
    // must tell them apart by its id. The debouncing listener ignores a click that follows another
    // too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.RelativeLayout, "field 'RelativeLayout' and method 'Onclicks'");
    target.RelativeLayout = Utils.castView(view, R.id.RelativeLayout, "field 'RelativeLayout'", RelativeLayout.class);
    layoutListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    target.TextView_Show = Utils.findRequiredViewAsType(source, R.id.TextView_Show, "field 'TextView_Show'", TextView.class);
    target.TextView_ShowNot = Utils.findRequiredViewAsType(source, R.id.TextView_ShowNot, "field 'TextView_ShowNot'", TextView.class);
    // IsUpLine and NotUpLine are bound without a cast, so any view type at that id is accepted.
    target.IsUpLine = Utils.findRequiredView(source, R.id.IsUpLine, "field 'IsUpLine'");
    target.NotUpLine = Utils.findRequiredView(source, R.id.NotUpLine, "field 'NotUpLine'");
    view = Utils.findRequiredView(source, R.id.RelativeLayoutClose, "field 'RelativeLayoutClose' and method 'Onclicks'");
    target.RelativeLayoutClose = Utils.castView(view, R.id.RelativeLayoutClose, "field 'RelativeLayoutClose'", RelativeLayout.class);
    closeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    target.TextView_ShowNotClose = Utils.findRequiredViewAsType(source, R.id.TextView_ShowNotClose, "field 'TextView_ShowNotClose'", TextView.class);
    target.NotUpLineClose = Utils.findRequiredView(source, R.id.NotUpLineClose, "field 'NotUpLineClose'");
    view = Utils.findRequiredView(source, R.id.RelativeLayoutOk, "field 'RelativeLayoutOk' and method 'Onclicks'");
    target.RelativeLayoutOk = Utils.castView(view, R.id.RelativeLayoutOk, "field 'RelativeLayoutOk'", RelativeLayout.class);
    okListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    target.NotUpLineOK = Utils.findRequiredView(source, R.id.NotUpLineOK, "field 'NotUpLineOK'");
    target.TextView_ShowNotOk = Utils.findRequiredViewAsType(source, R.id.TextView_ShowNotOk, "field 'TextView_ShowNotOk'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderFragmentOld target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.RelativeLayoutNot = null;
    target.RelativeLayout = null;
    target.TextView_Show = null;
    target.TextView_ShowNot = null;
    target.IsUpLine = null;
    target.NotUpLine = null;
    target.RelativeLayoutClose = null;
    target.TextView_ShowNotClose = null;
    target.NotUpLineClose = null;
    target.RelativeLayoutOk = null;
    target.NotUpLineOK = null;
    target.TextView_ShowNotOk = null;

    // The anonymous listeners capture target, so clearing them lets the views stop holding a
    // callback into OrderFragmentOld.
    notListenerView.setOnClickListener(null);
    notListenerView = null;
    layoutListenerView.setOnClickListener(null);
    layoutListenerView = null;
    closeListenerView.setOnClickListener(null);
    closeListenerView = null;
    okListenerView.setOnClickListener(null);
    okListenerView = null;
  }
}
