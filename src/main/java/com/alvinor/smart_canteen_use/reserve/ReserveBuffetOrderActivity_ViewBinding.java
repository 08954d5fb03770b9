/*
 * Connects the order activity's fields to views in its layout and routes reserve_btn clicks to
 * target.onClick(). All lookups happen in the constructor. unbind() may then be called once; it
 * clears the fields and the click listener.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.widgets.DateRangePicker;
import com.jiarui.base.glide.CircleImageView;

public class ReserveBuffetOrderActivity_ViewBinding implements Unbinder {
  private ReserveBuffetOrderActivity target;

  /**
   * Keeps the reserve button so that unbind() can detach its listener.
   */
  private View view2131296975;

  @UiThread
  public ReserveBuffetOrderActivity_ViewBinding(ReserveBuffetOrderActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveBuffetOrderActivity_ViewBinding(final ReserveBuffetOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has the
    // wrong type.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.themeTv = Utils.findRequiredViewAsType(source, R.id.theme_tv, "field 'themeTv'", EditText.class);
    target.minNumTv = Utils.findRequiredViewAsType(source, R.id.minNum_tv, "field 'minNumTv'", EditText.class);
    target.reserveNumTv = Utils.findRequiredViewAsType(source, R.id.reserveNum_tv, "field 'reserveNumTv'", EditText.class);
    target.mealRg = Utils.findRequiredViewAsType(source, R.id.meal_rg, "field 'mealRg'", RadioGroup.class);
    // The button is looked up once and serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.reserve_btn, "field 'reserveBtn' and method 'onClick'");
    target.reserveBtn = Utils.castView(view, R.id.reserve_btn, "field 'reserveBtn'", Button.class);
    view2131296975 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not open two
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.dateRangePicker = Utils.findRequiredViewAsType(source, R.id.dateRangePicker, "field 'dateRangePicker'", DateRangePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveBuffetOrderActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.themeTv = null;
    target.minNumTv = null;
    target.reserveNumTv = null;
    target.mealRg = null;
    target.reserveBtn = null;
    target.dateRangePicker = null;

    // Detaching the listener drops its reference to the activity.
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
  }
}
