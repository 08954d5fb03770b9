/*
 * Looks up the two RecyclerViews of TestShoppingCarActivity by id and stores them in its fields. A
 * lookup fails with an error naming the field if the view is missing or has another type. No click
 * listeners are set, so unbind only clears the fields. A second unbind call throws because the
 * target is already null.
 */
package com.alvinor.smart_canteen_use.login;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class TestShoppingCarActivity_ViewBinding implements Unbinder {
  private TestShoppingCarActivity target;

  public TestShoppingCarActivity_ViewBinding(TestShoppingCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestShoppingCarActivity_ViewBinding(TestShoppingCarActivity target, View source) {
    this.target = target;

    target.theFirstRecyclerView = Utils.findRequiredViewAsType(source, R.id.theFirstRecyclerView, "field 'theFirstRecyclerView'", RecyclerView.class);
    target.theTwoRecyclerView = Utils.findRequiredViewAsType(source, R.id.theTwoRecyclerView, "field 'theTwoRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestShoppingCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.theFirstRecyclerView = null;
    target.theTwoRecyclerView = null;
  }
}
