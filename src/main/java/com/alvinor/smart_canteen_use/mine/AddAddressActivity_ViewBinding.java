/*
 * Fills AddAddressActivity's three text inputs and its delete text from the given root view, and
 * sends clicks on the delete text and the save button to Onclicks. The save button is given a
 * listener but is not stored in any activity field. The binding therefore keeps its own reference
 * to the button so it can remove the listener later. Lookups fail with the quoted description if a
 * view is missing or has the wrong type. unbind clears the fields and listeners and throws if
 * called twice.
 */
package com.alvinor.smart_canteen_use.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View view2131296812;

  private View view2131296811;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.myDetails_Address = Utils.findRequiredViewAsType(source, R.id.myDetails_Address, "field 'myDetails_Address'", EditText.class);
    target.myDetails_Name = Utils.findRequiredViewAsType(source, R.id.myDetails_Name, "field 'myDetails_Name'", EditText.class);
    target.myDetails_Phone = Utils.findRequiredViewAsType(source, R.id.myDetails_Phone, "field 'myDetails_Phone'", EditText.class);
    // The delete text is both stored and clickable, so it is found once and then cast, unlike the
    // inputs above, which use the combined find-and-cast call.
    view = Utils.findRequiredView(source, R.id.myDetails_Detele, "field 'myDetails_Detele' and method 'Onclicks'");
    target.myDetails_Detele = Utils.castView(view, R.id.myDetails_Detele, "field 'myDetails_Detele'", TextView.class);
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    // Only a listener is bound here, so the description names the method alone and no cast is
    // done.
    view = Utils.findRequiredView(source, R.id.myDetails_Button, "method 'Onclicks'");
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myDetails_Address = null;
    target.myDetails_Name = null;
    target.myDetails_Phone = null;
    target.myDetails_Detele = null;

    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
  }
}
