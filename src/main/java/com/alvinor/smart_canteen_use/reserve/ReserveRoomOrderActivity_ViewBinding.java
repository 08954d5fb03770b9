/*
 * Connects ReserveRoomOrderActivity to its layout: it looks up each view by id under a root view,
 * assigns it to the activity's field, and routes clicks on the reserve, minus and plus buttons to
 * the activity's onClick. The ButterKnife lookups throw if a required view is missing or has the
 * wrong type. unbind reverses this once, clearing the fields and the click listeners.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class ReserveRoomOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ReserveRoomOrderActivity target;

  private View reserveBtnView;

  private View sendLittleView;

  private View addLittleView;

  public ReserveRoomOrderActivity_ViewBinding(ReserveRoomOrderActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ReserveRoomOrderActivity_ViewBinding(final ReserveRoomOrderActivity target, View source) {
    this.target = target;

    View view;
    target.dateRecyclerView = Utils.findRequiredViewAsType(source, R.id.dateRecyclerView, "field 'dateRecyclerView'", RecyclerView.class);
    target.mealRecyclerView = Utils.findRequiredViewAsType(source, R.id.mealRecyclerView, "field 'mealRecyclerView'", RecyclerView.class);
    target.specRecyclerView = Utils.findRequiredViewAsType(source, R.id.specRecyclerView, "field 'specRecyclerView'", RecyclerView.class);
    target.roomRecyclerView = Utils.findRequiredViewAsType(source, R.id.roomRecyclerView, "field 'roomRecyclerView'", RecyclerView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", EditText.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
    // One lookup serves both the reserveBtn field and its click handler.
    view = Utils.findRequiredView(source, R.id.reserve_btn, "field 'reserveBtn' and method 'onClick'");
    target.reserveBtn = Utils.castView(view, R.id.reserve_btn, "field 'reserveBtn'", Button.class);
    reserveBtnView = view;
    // The debouncing listener drops a repeat click arriving while one is already being handled, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", TextView.class);
    // The minus and plus buttons are bound only for clicks, not stored on the activity; they are
    // kept here so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.SendLittle, "method 'onClick'");
    sendLittleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.AddLittle, "method 'onClick'");
    addLittleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReserveRoomOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateRecyclerView = null;
    target.mealRecyclerView = null;
    target.specRecyclerView = null;
    target.roomRecyclerView = null;
    target.numTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.companyTv = null;
    target.reserveBtn = null;
    target.remarkEt = null;

    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    reserveBtnView.setOnClickListener(null);
    reserveBtnView = null;
    sendLittleView.setOnClickListener(null);
    sendLittleView = null;
    addLittleView.setOnClickListener(null);
    addLittleView = null;
  }
}
