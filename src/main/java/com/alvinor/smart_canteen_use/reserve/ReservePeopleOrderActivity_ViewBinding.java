/*
 * ButterKnife Unbinder for ReservePeopleOrderActivity. The constructor looks up each bound view by
 * id under a root view and assigns it to the activity's field. It puts debounced click listeners
 * on the reserve button, the date label and the food entry, and all three forward to the
 * activity's onClick. unbind() undoes this once, clearing every field and detaching the listeners.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.glide.CircleImageView;

public class ReservePeopleOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null and uses it to detect a second call.
   */
  private ReservePeopleOrderActivity target;

  /**
   * The three click-target views are kept so unbind() can remove their listeners.
   */
  private View reserveBtnView;
  private View dateTvView;
  private View foodTvView;

  @UiThread
  public ReservePeopleOrderActivity_ViewBinding(ReservePeopleOrderActivity target) {
    // Binding from an activity uses its window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservePeopleOrderActivity_ViewBinding(final ReservePeopleOrderActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another type, so the layout must contain every bound id.
    target.otherChk = Utils.findRequiredViewAsType(source, R.id.other_chk, "field 'otherChk'", CheckBox.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.otherPhoneEt = Utils.findRequiredViewAsType(source, R.id.otherPhone_et, "field 'otherPhoneEt'", EditText.class);
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.other_layout, "field 'otherLayout'", LinearLayout.class);
    View view;
    // Views that are both a field and a click target are found once, cast for the field and kept
    // for the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.reserve_btn, "field 'reserveBtn' and method 'onClick'");
    target.reserveBtn = Utils.castView(view, R.id.reserve_btn, "field 'reserveBtn'", Button.class);
    reserveBtnView = view;
    // DebouncingOnClickListener drops further clicks until a posted reset runs, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mealRg = Utils.findRequiredViewAsType(source, R.id.meal_rg, "field 'mealRg'", RadioGroup.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.date_tv, "field 'dateTv' and method 'onClick'");
    target.dateTv = Utils.castView(view, R.id.date_tv, "field 'dateTv'", TextView.class);
    dateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.otherNameEt = Utils.findRequiredViewAsType(source, R.id.otherName_et, "field 'otherNameEt'", EditText.class);
    target.numEt = Utils.findRequiredViewAsType(source, R.id.num_et, "field 'numEt'", EditText.class);
    target.launchChk = Utils.findRequiredViewAsType(source, R.id.launch_chk, "field 'launchChk'", CheckBox.class);
    target.supperChk = Utils.findRequiredViewAsType(source, R.id.supper_chk, "field 'supperChk'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.remarkLayout = Utils.findRequiredView(source, R.id.remark_layout, "field 'remarkLayout'");
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", TextView.class);
    target.stickyLayout = Utils.findRequiredView(source, R.id.sticky_layout, "field 'stickyLayout'");
    // food_tv has no field; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.food_tv, "method 'onClick'");
    foodTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservePeopleOrderActivity target = this.target;
    // Calling unbind() a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references after unbinding.
    target.otherChk = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.otherPhoneEt = null;
    target.otherLayout = null;
    target.reserveBtn = null;
    target.mealRg = null;
    target.remarkEt = null;
    target.dateTv = null;
    target.otherNameEt = null;
    target.numEt = null;
    target.launchChk = null;
    target.supperChk = null;
    target.recyclerView = null;
    target.remarkLayout = null;
    target.selectTv = null;
    target.stickyLayout = null;

    // Removing the listeners releases the anonymous listener objects, which capture target.
    reserveBtnView.setOnClickListener(null);
    reserveBtnView = null;
    dateTvView.setOnClickListener(null);
    dateTvView = null;
    foodTvView.setOnClickListener(null);
    foodTvView = null;
  }
}
