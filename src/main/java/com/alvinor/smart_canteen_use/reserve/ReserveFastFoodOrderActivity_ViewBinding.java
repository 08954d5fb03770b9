/*
 * Connects ReserveFastFoodOrderActivity's view fields to views found by id under a source view,
 * and routes clicks on three views to the activity's onClick through debouncing listeners. The
 * constructor assigns every field in one pass. unbind reverses it by nulling the same fields and
 * detaching the listeners, and it may be called only once.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class ReserveFastFoodOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as cleared.
   */
  private ReserveFastFoodOrderActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners; pay_btn has no
   * activity field, so payBtnView is its only reference.
   */
  private View goDownUpView;

  private View payLayoutView;

  private View payBtnView;

  public ReserveFastFoodOrderActivity_ViewBinding(ReserveFastFoodOrderActivity target) {
    // With the window's decor view as the source, ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReserveFastFoodOrderActivity_ViewBinding(final ReserveFastFoodOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type; the quoted text names the
    // field in that message.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.mRadioTitle = Utils.findRequiredViewAsType(source, R.id.mRadioTitle, "field 'mRadioTitle'", TextView.class);
    target.SelectName = Utils.findRequiredViewAsType(source, R.id.SelectName, "field 'SelectName'", TextView.class);
    target.SelectAddress = Utils.findRequiredViewAsType(source, R.id.SelectAddress, "field 'SelectAddress'", TextView.class);
    target.SelectAddressRelative = Utils.findRequiredView(source, R.id.SelectAddressRelative, "field 'SelectAddressRelative'");
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.payType_tv, "field 'payTypeTv'", TextView.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.OrderDetailsGivedown = Utils.findRequiredViewAsType(source, R.id.Order_Details_givedown, "field 'OrderDetailsGivedown'", TextView.class);
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_Money, "field 'allMoney'", TextView.class);
    target.foodLayout = Utils.findRequiredViewAsType(source, R.id.foodLayout, "field 'foodLayout'", LinearLayout.class);
    // The local view is reused for each clickable view: it is stored in the activity field, kept
    // for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.go_down_Up, "field 'reserveBtn' and method 'onClick'");
    target.reserveBtn = view;
    goDownUpView = view;
    // The debouncing listener drops rapid repeat clicks before doClick forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myIdOpen = Utils.findRequiredViewAsType(source, R.id.myIdOpen, "field 'myIdOpen'", CheckBox.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.discountPriceTv = Utils.findRequiredViewAsType(source, R.id.discountPrice_tv, "field 'discountPriceTv'", TextView.class);
    target.finalPriceTv = Utils.findRequiredViewAsType(source, R.id.finalPrice_tv, "field 'finalPriceTv'", TextView.class);
    target.dateDetailTv = Utils.findRequiredViewAsType(source, R.id.dateDetail_tv, "field 'dateDetailTv'", TextView.class);
    // payLayout is both a field and a click target, so a tap on the pay panel backdrop reaches the
    // activity's onClick.
    view = Utils.findRequiredView(source, R.id.payLayout, "field 'payLayout' and method 'onClick'");
    target.payLayout = view;
    payLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    // pay_btn is bound for clicks only and the activity keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onClick'");
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReserveFastFoodOrderActivity target = this.target;
    // A second unbind fails here instead of nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.dateTv = null;
    target.mRadioTitle = null;
    target.SelectName = null;
    target.SelectAddress = null;
    target.SelectAddressRelative = null;
    target.payTypeTv = null;
    target.remarkEt = null;
    target.OrderDetailsGivedown = null;
    target.allMoney = null;
    target.foodLayout = null;
    target.reserveBtn = null;
    target.myIdOpen = null;
    target.priceTv = null;
    target.discountPriceTv = null;
    target.finalPriceTv = null;
    target.dateDetailTv = null;
    target.payLayout = null;
    target.nameTv = null;
    target.phoneTv = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    goDownUpView.setOnClickListener(null);
    goDownUpView = null;
    payLayoutView.setOnClickListener(null);
    payLayoutView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
