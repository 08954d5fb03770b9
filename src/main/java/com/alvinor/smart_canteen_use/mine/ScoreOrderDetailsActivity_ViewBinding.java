/*
 * Connects a ScoreOrderDetailsActivity to its layout. The constructor looks up fifteen views by id
 * under a root view and writes each one into the activity's matching field, and unbind clears
 * those same fields. The activity's @BindView fields are the targets, so renaming a field or
 * changing its type there must be matched in both the lookup and the unbind list.
 */
package com.alvinor.smart_canteen_use.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class ScoreOrderDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and the first unbind, and unbind uses it to detect a
     * second call.
     */
    private ScoreOrderDetailsActivity target;

    /**
     * Roots the lookup at the window's decor view, which covers the whole window hierarchy.
     */
    public ScoreOrderDetailsActivity_ViewBinding(ScoreOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * No listeners are attached here, so unbind has only field references to clear.
     */
    public ScoreOrderDetailsActivity_ViewBinding(ScoreOrderDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent or the view is not of the
        // given class, and the message names the quoted field. This RecyclerView later receives
        // its layout manager and adapter in itemRecyclerView.
        target.Order_Details_RecycleView = Utils.findRequiredViewAsType(source, R.id.Order_Details_RecycleView, "field 'Order_Details_RecycleView'", RecyclerView.class);
        // Target of the QR image load in GetLoginSuc.
        target.ShowCodeImageView = Utils.findRequiredViewAsType(source, R.id.ShowCodeImageView, "field 'ShowCodeImageView'", ImageView.class);
        target.Order_Details_OrderNumber = Utils.findRequiredViewAsType(source, R.id.Order_Details_OrderNumber, "field 'Order_Details_OrderNumber'", TextView.class);
        target.Order_Details_Send_Time = Utils.findRequiredViewAsType(source, R.id.Order_Details_Send_Time, "field 'Order_Details_Send_Time'", TextView.class);
        target.Order_Details_pay = Utils.findRequiredViewAsType(source, R.id.Order_Details_pay, "field 'Order_Details_pay'", TextView.class);
        target.Order_Details_pay_where = Utils.findRequiredViewAsType(source, R.id.Order_Details_pay_where, "field 'Order_Details_pay_where'", TextView.class);
        target.mLinearLayoutShow = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutShow, "field 'mLinearLayoutShow'", LinearLayout.class);
        target.mLinearLayoutShowCodeImage = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutShowCodeImage, "field 'mLinearLayoutShowCodeImage'", LinearLayout.class);
        target.SeeShoppingCar = Utils.findRequiredViewAsType(source, R.id.SeeShoppingCar, "field 'SeeShoppingCar'", RelativeLayout.class);
        target.mRadioGroups = Utils.findRequiredViewAsType(source, R.id.mRadioGroups, "field 'mRadioGroups'", RadioGroup.class);
        target.mGetOrderCode = Utils.findRequiredViewAsType(source, R.id.mGetOrderCode, "field 'mGetOrderCode'", TextView.class);
        target.Order_Details_number = Utils.findRequiredViewAsType(source, R.id.Order_Details_number, "field 'Order_Details_number'", TextView.class);
        target.GetAddress = Utils.findRequiredViewAsType(source, R.id.GetAddress, "field 'GetAddress'", TextView.class);
        target.Order_Details_Creat = Utils.findRequiredViewAsType(source, R.id.Order_Details_Creat, "field 'Order_Details_Creat'", TextView.class);
        target.ShowCodeStatusStr = Utils.findRequiredViewAsType(source, R.id.ShowCodeStatusStr, "field 'ShowCodeStatusStr'", TextView.class);
    }

    @Override
    public void unbind() {
        ScoreOrderDetailsActivity target = this.target;
        // A second call to unbind fails here rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binding no longer holds the activity.
        this.target = null;

        // Nulling each field drops the activity's references to its views, so any later use of
        // these fields in the activity throws NullPointerException.
        target.Order_Details_RecycleView = null;
        target.ShowCodeImageView = null;
        target.Order_Details_OrderNumber = null;
        target.Order_Details_Send_Time = null;
        target.Order_Details_pay = null;
        target.Order_Details_pay_where = null;
        target.mLinearLayoutShow = null;
        target.mLinearLayoutShowCodeImage = null;
        target.SeeShoppingCar = null;
        target.mRadioGroups = null;
        target.mGetOrderCode = null;
        target.Order_Details_number = null;
        target.GetAddress = null;
        target.Order_Details_Creat = null;
        target.ShowCodeStatusStr = null;
    }


}
