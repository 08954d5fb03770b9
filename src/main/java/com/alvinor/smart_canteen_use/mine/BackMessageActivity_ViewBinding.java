/*
 * Wires up the feedback screen. It stores the EditText into the activity and routes submit-button
 * clicks to Onclicks, and unbind drops both links. Keeping the button in a field lets unbind
 * remove its listener, so the button no longer holds a reference to the activity.
 */
package com.alvinor.smart_canteen_use.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class BackMessageActivity_ViewBinding implements Unbinder {
  private BackMessageActivity target;

  private View buttonSubmitView;

  @UiThread
  public BackMessageActivity_ViewBinding(BackMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackMessageActivity_ViewBinding(final BackMessageActivity target, View source) {
    this.target = target;

    target.EditTextMessage = Utils.findRequiredViewAsType(source, R.id.EditTextMessage, "field 'EditTextMessage'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.Button_Submit, "method 'Onclicks'");
    buttonSubmitView = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a rapid double tap sends the feedback only once.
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
    BackMessageActivity target = this.target;
    // A second call throws, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.EditTextMessage = null;

    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
  }
}
