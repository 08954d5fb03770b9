/*
 * Connects LoginActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each view by id, assigns the fields, and gives four views click listeners
 * that all forward to Onclicks. unbind undoes this by clearing the fields and listeners, and a
 * second call throws.
 */
package com.alvinor.smart_canteen_use.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View sendCodeView;
  private View loginButtonView;
  private View detailsImgView;
  private View talkView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Using the window's decor view as the root lets every id in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing or the view has the wrong type, rather
    // than leaving the field null.
    target.mLoginCode = Utils.findRequiredViewAsType(source, R.id.mLoginCode, "field 'mLoginCode'", EditText.class);
    target.mLoginPhone = Utils.findRequiredViewAsType(source, R.id.mLoginPhone, "field 'mLoginPhone'", EditText.class);
    // The send-code view is both a field and a click source, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.mLogin_Send_Code, "field 'mLogin_Send_Code' and method 'Onclicks'");
    target.mLogin_Send_Code = Utils.castView(view, R.id.mLogin_Send_Code, "field 'mLogin_Send_Code'", TextView.class);
    sendCodeView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // limits duplicate code or login requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.LoginButtom, "method 'Onclicks'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_img, "method 'Onclicks'");
    detailsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myTalkTextView, "method 'Onclicks'");
    talkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclicks(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mLoginCode = null;
    target.mLoginPhone = null;
    // Once these fields are null, the countdown callbacks in LoginActivity skip their label
    // updates.
    target.mLogin_Send_Code = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    detailsImgView.setOnClickListener(null);
    detailsImgView = null;
    talkView.setOnClickListener(null);
    talkView = null;
  }
}
