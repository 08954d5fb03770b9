/*
 * Connects ResetActivity to its layout with ButterKnife. The constructor looks up each view by id,
 * stores it in the activity's fields and sends clicks on four views to Onclicks. unbind undoes all
 * of this. A lookup fails when the layout lacks the id or the view has another type, so the fields
 * must match activity_reset. The four clickable views are also kept here, so unbind can remove
 * their listeners after the activity fields are cleared.
 */
package com.alvinor.smart_canteen_use.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class ResetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw.
   */
  private ResetActivity target;

  private View view2131296709;

  private View view2131296303;

  private View view2131296304;

  private View view2131296704;

  public ResetActivity_ViewBinding(ResetActivity target) {
    // Searches the activity's whole window for the views.
    this(target, target.getWindow().getDecorView());
  }

  public ResetActivity_ViewBinding(final ResetActivity target, View source) {
    this.target = target;

    View view;
    target.mForget_Password_Phone_Number = Utils.findRequiredViewAsType(source, R.id.mForget_Password_Phone_Number, "field 'mForget_Password_Phone_Number'", EditText.class);
    target.mForget_Password_Code = Utils.findRequiredViewAsType(source, R.id.mForget_Password_Code, "field 'mForget_Password_Code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mForget_Password_Send_Code, "field 'mForget_Password_Send_Code' and method 'Onclicks'");
    target.mForget_Password_Send_Code = Utils.castView(view, R.id.mForget_Password_Send_Code, "field 'mForget_Password_Send_Code'", TextView.class);
    view2131296709 = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // does not run Onclicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    target.mForget_Password_NewPassword = Utils.findRequiredViewAsType(source, R.id.mForget_Password_NewPassword, "field 'mForget_Password_NewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.LoginByPassword_Detele_ImageView, "field 'LoginByPassword_Detele_ImageView' and method 'Onclicks'");
    target.LoginByPassword_Detele_ImageView = Utils.castView(view, R.id.LoginByPassword_Detele_ImageView, "field 'LoginByPassword_Detele_ImageView'", ImageView.class);
    view2131296303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    target.mForget_Password_NewPasswordTwo = Utils.findRequiredViewAsType(source, R.id.mForget_Password_NewPasswordTwo, "field 'mForget_Password_NewPasswordTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.LoginByPassword_Detele_ImageViewTwo, "field 'LoginByPassword_Detele_ImageViewTwo' and method 'Onclicks'");
    target.LoginByPassword_Detele_ImageViewTwo = Utils.castView(view, R.id.LoginByPassword_Detele_ImageViewTwo, "field 'LoginByPassword_Detele_ImageViewTwo'", ImageView.class);
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    target.CheckPsdOne = Utils.findRequiredViewAsType(source, R.id.CheckPsdOne, "field 'CheckPsdOne'", TextView.class);
    target.CheckPsdTwo = Utils.findRequiredViewAsType(source, R.id.CheckPsdTwo, "field 'CheckPsdTwo'", TextView.class);
    // The submit button only gets a click handler; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.mForget_Password_Button, "method 'Onclicks'");
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForget_Password_Phone_Number = null;
    target.mForget_Password_Code = null;
    target.mForget_Password_Send_Code = null;
    target.mForget_Password_NewPassword = null;
    target.LoginByPassword_Detele_ImageView = null;
    target.mForget_Password_NewPasswordTwo = null;
    target.LoginByPassword_Detele_ImageViewTwo = null;
    target.CheckPsdOne = null;
    target.CheckPsdTwo = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
  }
}
