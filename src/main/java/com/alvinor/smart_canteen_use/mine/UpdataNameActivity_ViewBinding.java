/*
 * Finds the nickname EditText in the activity's window and assigns it to UpNameEditText. unbind
 * clears that field and the target, and a second unbind throws IllegalStateException.
 */
package com.alvinor.smart_canteen_use.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class UpdataNameActivity_ViewBinding implements Unbinder {
  private UpdataNameActivity target;

  public UpdataNameActivity_ViewBinding(UpdataNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdataNameActivity_ViewBinding(UpdataNameActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not an EditText.
    target.UpNameEditText = Utils.findRequiredViewAsType(source, R.id.UpNameEditText, "field 'UpNameEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdataNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.UpNameEditText = null;
  }
}
