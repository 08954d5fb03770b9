/*
 * Connects LifeFragment's two view fields to the views with the matching ids when bound, and sets
 * them to null again on unbind. Unbinding drops the target, so a second unbind call fails.
 */
package com.alvinor.smart_canteen_use.life;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class LifeFragment_ViewBinding implements Unbinder {
  private LifeFragment target;

  public LifeFragment_ViewBinding(LifeFragment target, View source) {
    this.target = target;

    target.mRecyclerViewShow = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewShow, "field 'mRecyclerViewShow'", RecyclerView.class);
    target.mViewPagers = Utils.findRequiredViewAsType(source, R.id.mViewPagers, "field 'mViewPagers'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LifeFragment target = this.target;
    // Throws if unbind was already called, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewShow = null;
    target.mViewPagers = null;
  }
}
