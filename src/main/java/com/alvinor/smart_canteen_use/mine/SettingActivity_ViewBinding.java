/*
 * Connects SettingActivity to its inflated layout. It looks up the avatar image view and the
 * department text view by id and assigns them to the activity's fields. It then attaches one click
 * listener to each clickable view, each forwarding to Onclicks. Every clickable view is kept in a
 * field so unbind can remove its listener. The constructor must run after the content view is set,
 * and unbind may run only once.
 */
package com.alvinor.smart_canteen_use.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null also marks the binding as already released.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind can detach the listener. This field holds the CallNumber view, and the six
   * fields below hold the other clickable views in binding order.
   */
  private View view2131296267;

  private View view2131296309;

  private View view2131296752;

  private View view2131296264;

  private View view2131296442;

  private View view2131296305;

  private View view2131296721;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the whole window's decor view as the search root, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.mCircleImageView, "field 'mCircleImageView'", ImageView.class);
    target.theWhereTextView = Utils.findRequiredViewAsType(source, R.id.theWhereTextView, "field 'theWhereTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.CallNumber, "method 'Onclicks'");
    view2131296267 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap calls Onclicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MessageBack, "method 'Onclicks'");
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRegisterPassword, "method 'Onclicks'");
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BindPhone, "method 'Onclicks'");
    view2131296264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.UpdaName, "method 'Onclicks'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LoginOutButtom, "method 'Onclicks'");
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLinearLayoutShowImage, "method 'Onclicks'");
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call fails here instead of touching the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleImageView = null;
    target.theWhereTextView = null;

    // Removing each listener drops the views' reference to the activity held through the anonymous
    // listener.
    view2131296267.setOnClickListener(null);
    view2131296267 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131296264.setOnClickListener(null);
    view2131296264 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
  }
}
