/*
 * Wires an OrderDetailsActivity to its layout with ButterKnife. The constructor looks up each
 * listed view by id under a root view and stores most of them in the activity's fields. It also
 * attaches a debouncing click listener to eleven of them, all forwarding to the activity's single
 * Onclick method. Views that take a listener are kept in this object's own fields as well, because
 * unbind needs them to detach the listeners later. unbind reverses the constructor: it clears the
 * activity fields, removes each listener, and may run only once per binding.
 */
package com.alvinor.smart_canteen_use.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and then treats a null here as
   * proof that the bindings were already cleared.
   */
  private OrderDetailsActivity target;

  /**
   * This field and the ten like it below each hold one view that got a click listener, so unbind
   * can set that listener back to null.
   */
  private View view2131296365;

  private View view2131296369;

  private View view2131296374;

  private View view2131296368;

  private View view2131296366;

  private View view2131296279;

  private View view2131296367;

  /**
   * This field and the three after it hold views that get a listener but no field on the activity,
   * so these are the only references the binding keeps to them.
   */
  private View view2131296278;

  private View view2131296888;

  private View view2131296438;

  private View view2131296277;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below find nothing and throw.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root that contains all the listed ids. Each lookup is required, so one
   * missing id or a view of the wrong type aborts construction with an exception, leaving the
   * activity fields assigned so far in place.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same instance can be cast into an activity field, get
    // a listener and be saved for unbind.
    View view;
    // Display-only views are looked up with a type check and stored on the activity alone; the
    // binding keeps no reference to them, because unbind only has to null the activity field.
    target.Order_Details_RecycleView = Utils.findRequiredViewAsType(source, R.id.Order_Details_RecycleView, "field 'Order_Details_RecycleView'", RecyclerView.class);
    target.Order_Details_Full = Utils.findRequiredViewAsType(source, R.id.Order_Details_Full, "field 'Order_Details_Full'", TextView.class);
    target.Order_Details_give = Utils.findRequiredViewAsType(source, R.id.Order_Details_give, "field 'Order_Details_give'", TextView.class);
    target.Order_Details_Money = Utils.findRequiredViewAsType(source, R.id.Order_Details_Money, "field 'Order_Details_Money'", TextView.class);
    target.Order_Details_Sales = Utils.findRequiredViewAsType(source, R.id.Order_Details_Sales, "field 'Order_Details_Sales'", TextView.class);
    target.ShowCodeImageView = Utils.findRequiredViewAsType(source, R.id.ShowCodeImageView, "field 'ShowCodeImageView'", ImageView.class);
    target.Order_Details_OrderNumber = Utils.findRequiredViewAsType(source, R.id.Order_Details_OrderNumber, "field 'Order_Details_OrderNumber'", TextView.class);
    target.Order_Details_Send_Time = Utils.findRequiredViewAsType(source, R.id.Order_Details_Send_Time, "field 'Order_Details_Send_Time'", TextView.class);
    target.Order_Details_pay = Utils.findRequiredViewAsType(source, R.id.Order_Details_pay, "field 'Order_Details_pay'", TextView.class);
    target.Order_Details_pay_where = Utils.findRequiredViewAsType(source, R.id.Order_Details_pay_where, "field 'Order_Details_pay_where'", TextView.class);
    target.mLinearLayoutShow = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutShow, "field 'mLinearLayoutShow'", LinearLayout.class);
    target.mLinearLayoutShowCodeImage = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutShowCodeImage, "field 'mLinearLayoutShowCodeImage'", LinearLayout.class);
    target.mOrder_LinearLayout = Utils.findRequiredViewAsType(source, R.id.mOrder_LinearLayout, "field 'mOrder_LinearLayout'", LinearLayout.class);
    target.StatusStr = Utils.findRequiredViewAsType(source, R.id.StatusStr, "field 'StatusStr'", TextView.class);
    // Clickable views are fetched untyped first and then cast, so one instance serves the activity
    // field, the listener and the binding field.
    view = Utils.findRequiredView(source, R.id.Order_Item_Order_BackMoney, "field 'Order_Item_Order_BackMoney' and method 'Onclick'");
    target.Order_Item_Order_BackMoney = Utils.castView(view, R.id.Order_Item_Order_BackMoney, "field 'Order_Item_Order_BackMoney'", TextView.class);
    view2131296365 = view;
    // DebouncingOnClickListener uses one enabled flag shared by all such listeners and re-enables
    // it on the next main-thread pass, so a fast double tap, or taps on two bound views in the
    // same pass, reach Onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the activity's single Onclick can tell the eleven sources
        // apart.
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Order_Item_Order_Go_Result, "field 'Order_Item_Order_Go_Result' and method 'Onclick'");
    target.Order_Item_Order_Go_Result = Utils.castView(view, R.id.Order_Item_Order_Go_Result, "field 'Order_Item_Order_Go_Result'", TextView.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Order_Item_Order_Talk, "field 'Order_Item_Order_Talk' and method 'Onclick'");
    target.Order_Item_Order_Talk = Utils.castView(view, R.id.Order_Item_Order_Talk, "field 'Order_Item_Order_Talk'", TextView.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Order_Item_Order_Detele, "field 'Order_Item_Order_Detele' and method 'Onclick'");
    target.Order_Item_Order_Detele = Utils.castView(view, R.id.Order_Item_Order_Detele, "field 'Order_Item_Order_Detele'", TextView.class);
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Order_Item_Order_Cancel, "field 'Order_Item_Order_Cancel' and method 'Onclick'");
    target.Order_Item_Order_Cancel = Utils.castView(view, R.id.Order_Item_Order_Cancel, "field 'Order_Item_Order_Cancel'", TextView.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The view with id ConfirOrders is stored in the Order_Item_Order_Ture_Get field, so activity
    // code reaches this button by that field name rather than by its id name.
    view = Utils.findRequiredView(source, R.id.ConfirOrders, "field 'Order_Item_Order_Ture_Get' and method 'Onclick'");
    target.Order_Item_Order_Ture_Get = Utils.castView(view, R.id.ConfirOrders, "field 'Order_Item_Order_Ture_Get'", TextView.class);
    view2131296279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.SeeShoppingCar = Utils.findRequiredViewAsType(source, R.id.SeeShoppingCar, "field 'SeeShoppingCar'", RelativeLayout.class);
    target.mRadioGroups = Utils.findRequiredViewAsType(source, R.id.mRadioGroups, "field 'mRadioGroups'", RadioGroup.class);
    target.mGetOrderCode = Utils.findRequiredViewAsType(source, R.id.mGetOrderCode, "field 'mGetOrderCode'", TextView.class);
    target.Order_Details_number = Utils.findRequiredViewAsType(source, R.id.Order_Details_number, "field 'Order_Details_number'", TextView.class);
    target.GetAddress = Utils.findRequiredViewAsType(source, R.id.GetAddress, "field 'GetAddress'", TextView.class);
    target.Order_Details_Creat = Utils.findRequiredViewAsType(source, R.id.Order_Details_Creat, "field 'Order_Details_Creat'", TextView.class);
    target.Order_Details_payLinearLayout = Utils.findRequiredViewAsType(source, R.id.Order_Details_payLinearLayout, "field 'Order_Details_payLinearLayout'", LinearLayout.class);
    target.ShowCodeStatusStr = Utils.findRequiredViewAsType(source, R.id.ShowCodeStatusStr, "field 'ShowCodeStatusStr'", TextView.class);
    target.Order_Details_PMoney_LinearLayout = Utils.findRequiredViewAsType(source, R.id.Order_Details_PMoney_LinearLayout, "field 'Order_Details_PMoney_LinearLayout'", LinearLayout.class);
    target.Order_Details_PMoney = Utils.findRequiredViewAsType(source, R.id.Order_Details_PMoney, "field 'Order_Details_PMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Order_Item_Order_Cancel_BackMoney, "field 'Order_Item_Order_Cancel_BackMoney' and method 'Onclick'");
    target.Order_Item_Order_Cancel_BackMoney = Utils.castView(view, R.id.Order_Item_Order_Cancel_BackMoney, "field 'Order_Item_Order_Cancel_BackMoney'", TextView.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.Order_Details_CodeShow = Utils.findRequiredViewAsType(source, R.id.Order_Details_CodeShow, "field 'Order_Details_CodeShow'", LinearLayout.class);
    target.Order_Details_ShowCode = Utils.findRequiredViewAsType(source, R.id.Order_Details_ShowCode, "field 'Order_Details_ShowCode'", TextView.class);
    target.myRemark_TextView = Utils.findRequiredViewAsType(source, R.id.myRemark_TextView, "field 'myRemark_TextView'", TextView.class);
    target.Order_Details_sendAmountMsg = Utils.findRequiredViewAsType(source, R.id.Order_Details_sendAmountMsg, "field 'Order_Details_sendAmountMsg'", TextView.class);
    target.LinearLayout_sendAmountMsg = Utils.findRequiredViewAsType(source, R.id.LinearLayout_sendAmountMsg, "field 'LinearLayout_sendAmountMsg'", LinearLayout.class);
    target.myRemark_TextViews = Utils.findRequiredViewAsType(source, R.id.myRemark_TextViews, "field 'myRemark_TextViews'", TextView.class);
    // These containers are fetched as plain View with no type check, so any view class under these
    // ids is accepted.
    target.detailLayout = Utils.findRequiredView(source, R.id.detail_layout, "field 'detailLayout'");
    target.reserveDetailLayout = Utils.findRequiredView(source, R.id.reserveDetail_Layout, "field 'reserveDetailLayout'");
    target.reserveTitleTv = Utils.findRequiredViewAsType(source, R.id.reserveTitle_tv, "field 'reserveTitleTv'", TextView.class);
    target.reserveDetailTv = Utils.findRequiredViewAsType(source, R.id.reserveDetail_tv, "field 'reserveDetailTv'", TextView.class);
    target.reserveMenusLayout = Utils.findRequiredView(source, R.id.reserveMenus_Layout, "field 'reserveMenusLayout'");
    target.reserveMenusTv = Utils.findRequiredViewAsType(source, R.id.reserveMenus_tv, "field 'reserveMenusTv'", TextView.class);
    target.infoLayout = Utils.findRequiredView(source, R.id.info_layout, "field 'infoLayout'");
    target.takeTimeLayout = Utils.findRequiredView(source, R.id.takeTime_layout, "field 'takeTimeLayout'");
    target.takeTimeTv = Utils.findRequiredViewAsType(source, R.id.takeTime_tv, "field 'takeTimeTv'", TextView.class);
    target.Order_Details_Address = Utils.findRequiredViewAsType(source, R.id.Order_Details_Address, "field 'Order_Details_Address'", TextView.class);
    // From here on the clickable views get only a listener, with no activity field, so the binding
    // field is the sole reference used to clear that listener later.
    view = Utils.findRequiredView(source, R.id.ConfirOrderBackMoney, "method 'Onclick'");
    view2131296278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outTextView, "method 'Onclick'");
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TruePoint, "method 'Onclick'");
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ConfirOrder, "method 'Onclick'");
    view2131296277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is nulled, so the rest of the method still reaches the
    // activity while any later unbind call sees null and throws.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field the constructor set, so the activity stops holding these views;
    // code that reads them after unbind gets null.
    target.Order_Details_RecycleView = null;
    target.Order_Details_Full = null;
    target.Order_Details_give = null;
    target.Order_Details_Money = null;
    target.Order_Details_Sales = null;
    target.ShowCodeImageView = null;
    target.Order_Details_OrderNumber = null;
    target.Order_Details_Send_Time = null;
    target.Order_Details_pay = null;
    target.Order_Details_pay_where = null;
    target.mLinearLayoutShow = null;
    target.mLinearLayoutShowCodeImage = null;
    target.mOrder_LinearLayout = null;
    target.StatusStr = null;
    target.Order_Item_Order_BackMoney = null;
    target.Order_Item_Order_Go_Result = null;
    target.Order_Item_Order_Talk = null;
    target.Order_Item_Order_Detele = null;
    target.Order_Item_Order_Cancel = null;
    target.Order_Item_Order_Ture_Get = null;
    target.SeeShoppingCar = null;
    target.mRadioGroups = null;
    target.mGetOrderCode = null;
    target.Order_Details_number = null;
    target.GetAddress = null;
    target.Order_Details_Creat = null;
    target.Order_Details_payLinearLayout = null;
    target.ShowCodeStatusStr = null;
    target.Order_Details_PMoney_LinearLayout = null;
    target.Order_Details_PMoney = null;
    target.Order_Item_Order_Cancel_BackMoney = null;
    target.Order_Details_CodeShow = null;
    target.Order_Details_ShowCode = null;
    target.myRemark_TextView = null;
    target.Order_Details_sendAmountMsg = null;
    target.LinearLayout_sendAmountMsg = null;
    target.myRemark_TextViews = null;
    target.detailLayout = null;
    target.reserveDetailLayout = null;
    target.reserveTitleTv = null;
    target.reserveDetailTv = null;
    target.reserveMenusLayout = null;
    target.reserveMenusTv = null;
    target.infoLayout = null;
    target.takeTimeLayout = null;
    target.takeTimeTv = null;
    target.Order_Details_Address = null;

    // Each listener is removed before its view reference is dropped; the listeners capture the
    // activity, so leaving them on the views would keep the activity reachable from the view tree.
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296279.setOnClickListener(null);
    view2131296279 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296278.setOnClickListener(null);
    view2131296278 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296277.setOnClickListener(null);
    view2131296277 = null;
  }
}
