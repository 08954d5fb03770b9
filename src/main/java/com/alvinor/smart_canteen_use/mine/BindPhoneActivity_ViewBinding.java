/*
 * Binds the change-phone screen. Both EditTexts and the send-code TextView are stored into the
 * activity. Clicks on the send-code label and on the confirm button both go to Onclicks, which
 * tells them apart by view id. unbind clears the fields and detaches both listeners, and it may
 * run only once.
 */
package com.alvinor.smart_canteen_use.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View sendCodeView;

  private View buttonView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    target.mBind_Phone_Phone_Number = Utils.findRequiredViewAsType(source, R.id.mBind_Phone_Phone_Number, "field 'mBind_Phone_Phone_Number'", EditText.class);
    target.mBind_Phone_Code = Utils.findRequiredViewAsType(source, R.id.mBind_Phone_Code, "field 'mBind_Phone_Code'", EditText.class);
    View view;
    // The send-code label is both a field and a click target, so it is looked up once as a plain
    // View and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.mBind_Phone_Send_Code, "field 'mBind_Phone_Send_Code' and method 'Onclicks'");
    target.mBind_Phone_Send_Code = Utils.castView(view, R.id.mBind_Phone_Send_Code, "field 'mBind_Phone_Send_Code'", TextView.class);
    sendCodeView = view;
    // The debouncing listener drops a click that arrives while another is still being handled,
    // which keeps a fast double tap from starting two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    // The confirm button has no field in the activity; buttonView keeps it only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.mBind_Phone_Button, "method 'Onclicks'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBind_Phone_Phone_Number = null;
    target.mBind_Phone_Code = null;
    // Once this is null, the countdown's null checks in BindPhoneActivity stop late ticks from
    // touching the label.
    target.mBind_Phone_Send_Code = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
