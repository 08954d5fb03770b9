/*
 * Binds the ten view fields of ReserveSuccessActivity to views found by id, and sets them back to
 * null on unbind.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class ReserveSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private ReserveSuccessActivity target;

  public ReserveSuccessActivity_ViewBinding(ReserveSuccessActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReserveSuccessActivity_ViewBinding(ReserveSuccessActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is not
    // of the requested class.
    target.reserveNameTv = Utils.findRequiredViewAsType(source, R.id.reserveName_tv, "field 'reserveNameTv'", TextView.class);
    target.reserveTimeTv = Utils.findRequiredViewAsType(source, R.id.reserveTime_tv, "field 'reserveTimeTv'", TextView.class);
    target.mealPhoneTv = Utils.findRequiredViewAsType(source, R.id.mealPhone_tv, "field 'mealPhoneTv'", TextView.class);
    target.mealTypeTv = Utils.findRequiredViewAsType(source, R.id.mealType_tv, "field 'mealTypeTv'", TextView.class);
    target.canteenNameTv = Utils.findRequiredViewAsType(source, R.id.canteenName_tv, "field 'canteenNameTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.recommendTv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'recommendTv'", TextView.class);
    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'recommendLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReserveSuccessActivity target = this.target;
    // unbind can succeed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // activity alive.
    this.target = null;

    target.reserveNameTv = null;
    target.reserveTimeTv = null;
    target.mealPhoneTv = null;
    target.mealTypeTv = null;
    target.canteenNameTv = null;
    target.remarkTv = null;
    target.recyclerView = null;
    target.contentLayout = null;
    target.recommendTv = null;
    target.recommendLayout = null;
  }
}
