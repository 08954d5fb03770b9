/*
 * Binds the order-submission screen's views to fields of a SubmitOrderActivity and routes five
 * clickable views to its single Onclicks method. The constructor finds every view under a root
 * view, assigns it to the target and attaches click listeners. unbind reverses this: it clears the
 * target's fields, detaches the listeners and drops the stored references. A binding can be
 * unbound only once, so the constructor must run before unbind, and unbind must not be called
 * twice.
 */
package com.alvinor.smart_canteen_use.outbuy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; unbind sets it to null and relies on that null to reject a second call.
   */
  private SubmitOrderActivity target;

  /**
   * Kept only so unbind can remove its click listener; this field and the four below each hold one
   * of the five click sources.
   */
  private View view2131296353;

  private View view2131296888;

  private View view2131296604;

  private View view2131296438;

  private View view2131296409;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the first required lookup fails.
   */
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException that names the quoted field if the id
    // is absent under source or the view has another type, so a normal return means every field
    // below was assigned.
    target.Order_Details_RecycleView = Utils.findRequiredViewAsType(source, R.id.Order_Details_RecycleView, "field 'Order_Details_RecycleView'", RecyclerView.class);
    target.mRadioTitle = Utils.findRequiredViewAsType(source, R.id.mRadioTitle, "field 'mRadioTitle'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioGroups = Utils.findRequiredViewAsType(source, R.id.mRadioGroups, "field 'mRadioGroups'", RadioGroup.class);
    target.mRadioGroupSelf = Utils.findRequiredViewAsType(source, R.id.mRadioGroupSelf, "field 'mRadioGroupSelf'", RadioButton.class);
    target.mRadioGroupSend = Utils.findRequiredViewAsType(source, R.id.mRadioGroupSend, "field 'mRadioGroupSend'", RadioButton.class);
    target.Order_Details_Full = Utils.findRequiredViewAsType(source, R.id.Order_Details_Full, "field 'Order_Details_Full'", TextView.class);
    target.Order_Details_give = Utils.findRequiredViewAsType(source, R.id.Order_Details_give, "field 'Order_Details_give'", TextView.class);
    target.Order_Details_number = Utils.findRequiredViewAsType(source, R.id.Order_Details_number, "field 'Order_Details_number'", TextView.class);
    target.Order_Details_Money = Utils.findRequiredViewAsType(source, R.id.Order_Details_Money, "field 'Order_Details_Money'", TextView.class);
    target.Order_Details_Sales = Utils.findRequiredViewAsType(source, R.id.Order_Details_Sales, "field 'Order_Details_Sales'", TextView.class);
    target.Order_Details_givedown = Utils.findRequiredViewAsType(source, R.id.Order_Details_givedown, "field 'Order_Details_givedown'", TextView.class);
    target.all_Money = Utils.findRequiredViewAsType(source, R.id.all_Money, "field 'all_Money'", TextView.class);
    target.SelectName = Utils.findRequiredViewAsType(source, R.id.SelectName, "field 'SelectName'", TextView.class);
    target.SelectAddress = Utils.findRequiredViewAsType(source, R.id.SelectAddress, "field 'SelectAddress'", TextView.class);
    target.mechanRemake = Utils.findRequiredViewAsType(source, R.id.mechanRemake, "field 'mechanRemake'", LinearLayout.class);
    target.SelectType = Utils.findRequiredViewAsType(source, R.id.SelectType, "field 'SelectType'", TextView.class);
    target.SeeShoppingCar = Utils.findRequiredViewAsType(source, R.id.SeeShoppingCar, "field 'SeeShoppingCar'", RelativeLayout.class);
    target.RightShow = Utils.findRequiredViewAsType(source, R.id.RightShow, "field 'RightShow'", ImageView.class);
    target.Order_Details_PMoney_LinearLayout = Utils.findRequiredViewAsType(source, R.id.Order_Details_PMoney_LinearLayout, "field 'Order_Details_PMoney_LinearLayout'", LinearLayout.class);
    target.Order_Details_PMoney = Utils.findRequiredViewAsType(source, R.id.Order_Details_PMoney, "field 'Order_Details_PMoney'", TextView.class);
    target.Order_Details_sendAmountMsg = Utils.findRequiredViewAsType(source, R.id.Order_Details_sendAmountMsg, "field 'Order_Details_sendAmountMsg'", TextView.class);
    target.LinearLayout_sendAmountMsg = Utils.findRequiredViewAsType(source, R.id.LinearLayout_sendAmountMsg, "field 'LinearLayout_sendAmountMsg'", LinearLayout.class);
    target.myRemark_EditText = Utils.findRequiredViewAsType(source, R.id.myRemark_EditText, "field 'myRemark_EditText'", EditText.class);
    target.only_Tv = Utils.findRequiredViewAsType(source, R.id.only_Tv, "field 'only_Tv'", TextView.class);
    // This view is both stored on the target and used as a click source, so it is found untyped
    // first, then cast, and the same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.Order_Details_PRemake, "field 'Order_Details_PRemake' and method 'Onclicks'");
    target.Order_Details_PRemake = Utils.castView(view, R.id.Order_Details_PRemake, "field 'Order_Details_PRemake'", TextView.class);
    view2131296353 = view;
    // ButterKnife's debouncing listener drops a rapid repeat click before doClick runs; all five
    // listeners forward the clicked view to one Onclicks method, so the view passed in is what
    // tells the sources apart there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    // Looked up without a type cast because the field takes a plain View.
    target.takeTimeLayout = Utils.findRequiredView(source, R.id.takeTime_layout, "field 'takeTimeLayout'");
    target.takeTimeTv = Utils.findRequiredViewAsType(source, R.id.takeTime_tv, "field 'takeTimeTv'", TextView.class);
    target.takeTimeRg = Utils.findRequiredViewAsType(source, R.id.takeTime_rg, "field 'takeTimeRg'", RadioGroup.class);
    // This view and the three after it are click sources only; nothing is assigned to the target
    // for them.
    view = Utils.findRequiredView(source, R.id.outTextView, "method 'Onclicks'");
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_down_Up, "method 'Onclicks'");
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TruePoint, "method 'Onclicks'");
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.SelectAddressRelative, "method 'Onclicks'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local because this.target is set to null before the fields are cleared; a
    // second unbind finds null and throws.
    SubmitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, so any later use of them on the activity sees
    // null rather than a detached view.
    target.Order_Details_RecycleView = null;
    target.mRadioTitle = null;
    target.mRadioGroup = null;
    target.mRadioGroups = null;
    target.mRadioGroupSelf = null;
    target.mRadioGroupSend = null;
    target.Order_Details_Full = null;
    target.Order_Details_give = null;
    target.Order_Details_number = null;
    target.Order_Details_Money = null;
    target.Order_Details_Sales = null;
    target.Order_Details_givedown = null;
    target.all_Money = null;
    target.SelectName = null;
    target.SelectAddress = null;
    target.mechanRemake = null;
    target.SelectType = null;
    target.SeeShoppingCar = null;
    target.RightShow = null;
    target.Order_Details_PMoney_LinearLayout = null;
    target.Order_Details_PMoney = null;
    target.Order_Details_sendAmountMsg = null;
    target.LinearLayout_sendAmountMsg = null;
    target.myRemark_EditText = null;
    target.only_Tv = null;
    target.Order_Details_PRemake = null;
    target.takeTimeLayout = null;
    target.takeTimeTv = null;
    target.takeTimeRg = null;

    // Each anonymous listener captures target, so it is detached here; otherwise the views would
    // keep the activity reachable after unbind.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
