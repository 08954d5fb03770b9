/*
 * Links the fragment's fields and click handling to views in its inflated layout, the way the
 * ButterKnife annotations on the fragment describe. The constructor must get the fragment's root
 * view: it looks up each view by id, stores it in the matching field and fails if the view is
 * missing or of the wrong type. Clickable views receive a DebouncingOnClickListener that forwards
 * to the fragment's onClick, and their references are kept so unbind can remove those listeners
 * again. unbind clears every field and listener, and it can run only once.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class ReserveFastFoodFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private ReserveFastFoodFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners even after the fragment
   * fields are cleared.
   */
  private View clearTextViewClick;
  private View seeShoppingCarClick;
  private View goDownUpClick;
  private View showHavehowClick;
  private View dateTvClick;
  private View prevIvClick;
  private View nextIvClick;

  public ReserveFastFoodFragment_ViewBinding(final ReserveFastFoodFragment target,
                                             View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, naming
    // the field in the message.
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.dateLayout, "field 'dateLayout'", LinearLayout.class);
    target.mealTabLayout = Utils.findRequiredViewAsType(source, R.id.mealTabLayout, "field 'mealTabLayout'", TabLayout.class);
    target.catRecyclerView = Utils.findRequiredViewAsType(source, R.id.catRecyclerView, "field 'catRecyclerView'", RecyclerView.class);
    target.foodRecyclerView = Utils.findRequiredViewAsType(source, R.id.foodRecyclerView, "field 'foodRecyclerView'", RecyclerView.class);
    target.outTextView = Utils.findRequiredViewAsType(source, R.id.outTextView, "field 'outTextView'", TextView.class);
    target.OnclicksSelect = Utils.findRequiredViewAsType(source, R.id.Onclicks_Select, "field 'OnclicksSelect'", TextView.class);
    // Views that are both a field and a click source are found once, then cast, and the same view
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.ClearTextView, "field 'ClearTextView' and method 'onClick'");
    target.ClearTextView = Utils.castView(view, R.id.ClearTextView, "field 'ClearTextView'", TextView.class);
    clearTextViewClick = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerViewCar = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewCar, "field 'mRecyclerViewCar'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.SeeShoppingCar, "field 'SeeShoppingCar' and method 'onClick'");
    target.SeeShoppingCar = Utils.castView(view, R.id.SeeShoppingCar, "field 'SeeShoppingCar'", RelativeLayout.class);
    seeShoppingCarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_Money, "field 'allMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_down_Up, "field 'goDownUp' and method 'onClick'");
    target.goDownUp = Utils.castView(view, R.id.go_down_Up, "field 'goDownUp'", TextView.class);
    goDownUpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showHavehow, "field 'showHavehow' and method 'onClick'");
    target.showHavehow = Utils.castView(view, R.id.showHavehow, "field 'showHavehow'", ImageView.class);
    showHavehowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.haveSome = Utils.findRequiredViewAsType(source, R.id.haveSome, "field 'haveSome'", TextView.class);
    // No cast is needed because the field is declared as a plain View.
    target.reserveLayout = Utils.findRequiredView(source, R.id.reserveLayout, "field 'reserveLayout'");
    view = Utils.findRequiredView(source, R.id.date_tv, "field 'dateTv' and method 'onClick'");
    target.dateTv = Utils.castView(view, R.id.date_tv, "field 'dateTv'", TextView.class);
    dateTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    // prev_iv and next_iv have no field; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.prev_iv, "method 'onClick'");
    prevIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_iv, "method 'onClick'");
    nextIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReserveFastFoodFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateLayout = null;
    target.mealTabLayout = null;
    target.catRecyclerView = null;
    target.foodRecyclerView = null;
    target.outTextView = null;
    target.OnclicksSelect = null;
    target.ClearTextView = null;
    target.mRecyclerViewCar = null;
    target.SeeShoppingCar = null;
    target.allMoney = null;
    target.goDownUp = null;
    target.showHavehow = null;
    target.haveSome = null;
    target.reserveLayout = null;
    target.dateTv = null;
    target.emptyLayout = null;

    // Removing the listeners means the views no longer hold a reference to the fragment.
    clearTextViewClick.setOnClickListener(null);
    clearTextViewClick = null;
    seeShoppingCarClick.setOnClickListener(null);
    seeShoppingCarClick = null;
    goDownUpClick.setOnClickListener(null);
    goDownUpClick = null;
    showHavehowClick.setOnClickListener(null);
    showHavehowClick = null;
    dateTvClick.setOnClickListener(null);
    dateTvClick = null;
    prevIvClick.setOnClickListener(null);
    prevIvClick = null;
    nextIvClick.setOnClickListener(null);
    nextIvClick = null;
  }
}
