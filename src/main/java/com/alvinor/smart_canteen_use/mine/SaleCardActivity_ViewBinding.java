/*
 * Binds SaleCardActivity's pager, header layouts, texts and underline views by id, and wires the
 * three header layouts to the activity's Onclicks method. Each clickable layout is also kept in a
 * field of its own, so that unbind can remove its listener after the activity's fields are
 * cleared. unbind may run only once: target is nulled first, and a second call throws
 * IllegalStateException.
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

public class SaleCardActivity_ViewBinding implements Unbinder {
  private SaleCardActivity target;

  /**
   * Keeps the RelativeLayoutNot view so that unbind can detach its click listener.
   */
  private View view2131296392;

  /**
   * Keeps the RelativeLayout view so that unbind can detach its click listener.
   */
  private View view2131296390;

  /**
   * Keeps the RelativeLayoutClose view so that unbind can detach its click listener.
   */
  private View view2131296391;

  @UiThread
  public SaleCardActivity_ViewBinding(SaleCardActivity target) {
    // With no explicit root, the lookup starts at the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleCardActivity_ViewBinding(final SaleCardActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    View view;
    // The view is fetched as a plain View and then cast, so the same object can be stored, typed
    // into the field and given a listener. The message names both the field and the method in any
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.RelativeLayoutNot, "field 'RelativeLayoutNot' and method 'Onclicks'");
    target.RelativeLayoutNot = Utils.castView(view, R.id.RelativeLayoutNot, "field 'RelativeLayoutNot'", RelativeLayout.class);
    view2131296392 = view;
    // The tapped view is forwarded to Onclicks, which switches on its id. The debouncing listener
    // drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.RelativeLayout, "field 'RelativeLayout' and method 'Onclicks'");
    target.RelativeLayout = Utils.castView(view, R.id.RelativeLayout, "field 'RelativeLayout'", RelativeLayout.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    target.TextView_Show = Utils.findRequiredViewAsType(source, R.id.TextView_Show, "field 'TextView_Show'", TextView.class);
    target.TextView_ShowNot = Utils.findRequiredViewAsType(source, R.id.TextView_ShowNot, "field 'TextView_ShowNot'", TextView.class);
    // The underline views are bound as plain Views because only their visibility is changed.
    target.IsUpLine = Utils.findRequiredView(source, R.id.IsUpLine, "field 'IsUpLine'");
    target.NotUpLine = Utils.findRequiredView(source, R.id.NotUpLine, "field 'NotUpLine'");
    view = Utils.findRequiredView(source, R.id.RelativeLayoutClose, "field 'RelativeLayoutClose' and method 'Onclicks'");
    target.RelativeLayoutClose = Utils.castView(view, R.id.RelativeLayoutClose, "field 'RelativeLayoutClose'", RelativeLayout.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    target.TextView_ShowNotClose = Utils.findRequiredViewAsType(source, R.id.TextView_ShowNotClose, "field 'TextView_ShowNotClose'", TextView.class);
    target.NotUpLineClose = Utils.findRequiredView(source, R.id.NotUpLineClose, "field 'NotUpLineClose'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleCardActivity target = this.target;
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

    // The listeners are removed through the kept views, because the activity's fields have already
    // been nulled above.
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
