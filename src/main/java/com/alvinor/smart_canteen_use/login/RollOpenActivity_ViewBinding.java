/*
 * Binds the two clickable views of RollOpenActivity into its fields and routes both views' clicks
 * to the activity's Onclicks method. The single-argument constructor searches the window's decor
 * view, so it needs the activity's content view to be set first. Each clicked view is also kept
 * here so unbind can later take its listener off. A second call to unbind throws, because the
 * first one has already cleared the target.
 */
package com.alvinor.smart_canteen_use.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class RollOpenActivity_ViewBinding implements Unbinder {
  private RollOpenActivity target;

  /**
   * Held only so unbind can detach the click listener from this same view instance.
   */
  private View view2131296718;

  private View view2131296770;

  public RollOpenActivity_ViewBinding(RollOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RollOpenActivity_ViewBinding(final RollOpenActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mImageViews, "field 'mImageViews' and method 'Onclicks'");
    target.mImageViews = Utils.castView(view, R.id.mImageViews, "field 'mImageViews'", ImageView.class);
    view2131296718 = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTextViewOut, "field 'mTextViewOut' and method 'Onclicks'");
    target.mTextViewOut = Utils.castView(view, R.id.mTextViewOut, "field 'mTextViewOut'", TextView.class);
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RollOpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViews = null;
    target.mTextViewOut = null;

    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
