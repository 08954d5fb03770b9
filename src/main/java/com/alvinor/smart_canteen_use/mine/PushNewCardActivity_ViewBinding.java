/*
 * Connects PushNewCardActivity to its layout. It fills the three view fields from the given root
 * and routes taps on the send-code label and the confirm button to Onclicks. unbind reverses this
 * by nulling the fields and detaching both listeners, and it may run only once.
 */
package com.alvinor.smart_canteen_use.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class PushNewCardActivity_ViewBinding implements Unbinder {
  private PushNewCardActivity target;

  private View loginButtomView;

  private View sendCodeView;

  public PushNewCardActivity_ViewBinding(PushNewCardActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PushNewCardActivity_ViewBinding(final PushNewCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given type; the quoted text names the
    // member in that error.
    target.mLoginPhone = Utils.findRequiredViewAsType(source, R.id.mLoginPhone, "field 'mLoginPhone'", EditText.class);
    target.mLoginCode = Utils.findRequiredViewAsType(source, R.id.mLoginCode, "field 'mLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mLogin_Send_Code, "field 'mLogin_Send_Code' and method 'Onclicks'");
    target.mLogin_Send_Code = Utils.castView(view, R.id.mLogin_Send_Code, "field 'mLogin_Send_Code'", TextView.class);
    sendCodeView = view;
    // The debouncing listener filters taps that follow each other too closely before they reach
    // Onclicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    // The confirm button is wired only to Onclicks and kept here for unbind; the activity has no
    // field for it.
    view = Utils.findRequiredView(source, R.id.LoginButtom, "method 'Onclicks'");
    loginButtomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PushNewCardActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginPhone = null;
    target.mLoginCode = null;
    target.mLogin_Send_Code = null;

    // Clearing the listeners drops the views' references back to the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    loginButtomView.setOnClickListener(null);
    loginButtomView = null;
  }
}
