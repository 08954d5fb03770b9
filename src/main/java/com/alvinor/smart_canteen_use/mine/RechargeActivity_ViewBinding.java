/*
 * Connects RechargeActivity to its layout. It fills the radio group, the amount box, the four
 * preset buttons, the three highlight rows and their labels from the given root, and routes NowPay
 * taps to Onclicks. unbind nulls every field and detaches the NowPay listener, and it may run only
 * once, so the activity must not use these views afterwards.
 */
package com.alvinor.smart_canteen_use.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View nowPayView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // When only the activity is given, the window's decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong view type, so the layout must
    // contain all of these ids.
    target.RadioGroup = Utils.findRequiredViewAsType(source, R.id.RadioGroup, "field 'RadioGroup'", RadioGroup.class);
    target.CousterMoney = Utils.findRequiredViewAsType(source, R.id.CousterMoney, "field 'CousterMoney'", EditText.class);
    target.fiveten = Utils.findRequiredViewAsType(source, R.id.fiveten, "field 'fiveten'", RadioButton.class);
    target.onetenten = Utils.findRequiredViewAsType(source, R.id.onetenten, "field 'onetenten'", RadioButton.class);
    target.twotenten = Utils.findRequiredViewAsType(source, R.id.twotenten, "field 'twotenten'", RadioButton.class);
    target.threetenten = Utils.findRequiredViewAsType(source, R.id.threetenten, "field 'threetenten'", RadioButton.class);
    target.Ones = Utils.findRequiredViewAsType(source, R.id.Ones, "field 'Ones'", LinearLayout.class);
    target.Twos = Utils.findRequiredViewAsType(source, R.id.Twos, "field 'Twos'", LinearLayout.class);
    target.Threes = Utils.findRequiredViewAsType(source, R.id.Threes, "field 'Threes'", LinearLayout.class);
    target.OnesText = Utils.findRequiredViewAsType(source, R.id.OnesText, "field 'OnesText'", TextView.class);
    target.TwoText = Utils.findRequiredViewAsType(source, R.id.TwoText, "field 'TwoText'", TextView.class);
    target.ThreeText = Utils.findRequiredViewAsType(source, R.id.ThreeText, "field 'ThreeText'", TextView.class);
    // NowPay is only a click target, so it is kept here for unbind instead of in an activity
    // field.
    view = Utils.findRequiredView(source, R.id.NowPay, "method 'Onclicks'");
    nowPayView = view;
    // The debouncing listener filters taps that come too close together before they reach
    // Onclicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // Calling unbind a second time throws instead of clearing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RadioGroup = null;
    target.CousterMoney = null;
    target.fiveten = null;
    target.onetenten = null;
    target.twotenten = null;
    target.threetenten = null;
    target.Ones = null;
    target.Twos = null;
    target.Threes = null;
    target.OnesText = null;
    target.TwoText = null;
    target.ThreeText = null;

    // Removing the listener drops the button's reference back to the activity.
    nowPayView.setOnClickListener(null);
    nowPayView = null;
  }
}
