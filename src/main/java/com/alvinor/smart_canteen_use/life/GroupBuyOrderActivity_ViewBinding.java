/*
 * Wires GroupBuyOrderActivity's annotated fields and click handler to its layout in ButterKnife's
 * binding style. The constructor looks up each view by id in the source view, assigns it to the
 * matching field, and routes clicks on mOrderUp, TruePoint, SelectAddressRelative, MyGroupLittle
 * and MyGroupAddLittle to Onclicks through debouncing listeners. unbind reverses this: it clears
 * the fields and the click listeners, and it may be called only once.
 */
package com.alvinor.smart_canteen_use.life;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class GroupBuyOrderActivity_ViewBinding implements Unbinder {
  private GroupBuyOrderActivity target;

  /**
   * Kept only so unbind can detach the click listeners; TruePoint and the other clickable rows
   * have no matching field in the activity.
   */
  private View mOrderUpView;
  private View truePointView;
  private View selectAddressRelativeView;
  private View myGroupLittleView;
  private View myGroupAddLittleView;

  /**
   * Binds against the activity's whole window by using its decor view as the search root.
   */
  public GroupBuyOrderActivity_ViewBinding(GroupBuyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field or method if the layout lacks the id or
   * the view has the wrong type, so the layout must contain every id listed here.
   */
  public GroupBuyOrderActivity_ViewBinding(final GroupBuyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mRadioTitle = Utils.findRequiredViewAsType(source, R.id.mRadioTitle, "field 'mRadioTitle'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioGroups = Utils.findRequiredViewAsType(source, R.id.mRadioGroups, "field 'mRadioGroups'", RadioGroup.class);
    target.mRadioGroupSelf = Utils.findRequiredViewAsType(source, R.id.mRadioGroupSelf, "field 'mRadioGroupSelf'", RadioButton.class);
    target.mRadioGroupSend = Utils.findRequiredViewAsType(source, R.id.mRadioGroupSend, "field 'mRadioGroupSend'", RadioButton.class);
    target.SelectName = Utils.findRequiredViewAsType(source, R.id.SelectName, "field 'SelectName'", TextView.class);
    target.SelectAddress = Utils.findRequiredViewAsType(source, R.id.SelectAddress, "field 'SelectAddress'", TextView.class);
    target.SeeShoppingCar = Utils.findRequiredViewAsType(source, R.id.SeeShoppingCar, "field 'SeeShoppingCar'", RelativeLayout.class);
    target.RightShow = Utils.findRequiredViewAsType(source, R.id.RightShow, "field 'RightShow'", ImageView.class);
    // mOrderUp is both a bound field and a click source, so it is found once, cast to TextView for
    // the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.mOrderUp, "field 'mOrderUp' and method 'Onclicks'");
    target.mOrderUp = Utils.castView(view, R.id.mOrderUp, "field 'mOrderUp'", TextView.class);
    mOrderUpView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, which keeps a double tap from
    // starting the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    target.myGroupBuyOrder = Utils.findRequiredViewAsType(source, R.id.myGroupBuyOrder, "field 'myGroupBuyOrder'", ImageView.class);
    target.myGroupBuyText = Utils.findRequiredViewAsType(source, R.id.myGroupBuyText, "field 'myGroupBuyText'", TextView.class);
    target.myGroupBuyMoney = Utils.findRequiredViewAsType(source, R.id.myGroupBuyMoney, "field 'myGroupBuyMoney'", TextView.class);
    target.MyGroupHaveNow = Utils.findRequiredViewAsType(source, R.id.MyGroupHaveNow, "field 'MyGroupHaveNow'", TextView.class);
    target.myGroupBuyMoneyAll = Utils.findRequiredViewAsType(source, R.id.myGroupBuyMoneyAll, "field 'myGroupBuyMoneyAll'", TextView.class);
    target.only_Tv = Utils.findRequiredViewAsType(source, R.id.only_Tv, "field 'only_Tv'", TextView.class);
    target.TimeDiscMoney = Utils.findRequiredViewAsType(source, R.id.TimeDiscMoney, "field 'TimeDiscMoney'", TextView.class);
    target.mTextViewFull = Utils.findRequiredViewAsType(source, R.id.mTextViewFull, "field 'mTextViewFull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.TruePoint, "method 'Onclicks'");
    truePointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.SelectAddressRelative, "method 'Onclicks'");
    selectAddressRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyGroupLittle, "method 'Onclicks'");
    myGroupLittleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyGroupAddLittle, "method 'Onclicks'");
    myGroupAddLittleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyOrderActivity target = this.target;
    // A second unbind call fails here because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioTitle = null;
    target.mRadioGroup = null;
    target.mRadioGroups = null;
    target.mRadioGroupSelf = null;
    target.mRadioGroupSend = null;
    target.SelectName = null;
    target.SelectAddress = null;
    target.SeeShoppingCar = null;
    target.RightShow = null;
    target.mOrderUp = null;
    target.myGroupBuyOrder = null;
    target.myGroupBuyText = null;
    target.myGroupBuyMoney = null;
    target.MyGroupHaveNow = null;
    target.myGroupBuyMoneyAll = null;
    target.only_Tv = null;
    target.TimeDiscMoney = null;
    target.mTextViewFull = null;

    // Removing the listeners drops their references to the target activity along with the view
    // fields.
    mOrderUpView.setOnClickListener(null);
    mOrderUpView = null;
    truePointView.setOnClickListener(null);
    truePointView = null;
    selectAddressRelativeView.setOnClickListener(null);
    selectAddressRelativeView = null;
    myGroupLittleView.setOnClickListener(null);
    myGroupLittleView = null;
    myGroupAddLittleView.setOnClickListener(null);
    myGroupAddLittleView = null;
  }
}
