/*
 * Assigns the activity's row list and pager fields from views found by id, and clears them again
 * in unbind.
 */
package com.alvinor.smart_canteen_use.homepage;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class RegisterFoodTabActivity_ViewBinding implements Unbinder {
  private RegisterFoodTabActivity target;

  public RegisterFoodTabActivity_ViewBinding(RegisterFoodTabActivity target) {
    // Without an explicit root, the views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterFoodTabActivity_ViewBinding(RegisterFoodTabActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the message names the field.
    target.mRecyclerViewShow = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerViewShow'", RecyclerView.class);
    target.mViewPagers = Utils.findRequiredViewAsType(source, R.id.mViewPagers, "field 'mViewPagers'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RegisterFoodTabActivity target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewShow = null;
    target.mViewPagers = null;
  }
}
