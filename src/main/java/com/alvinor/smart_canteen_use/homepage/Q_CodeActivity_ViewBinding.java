/*
 * Connects Q_CodeActivity's views and clicks for ButterKnife. The constructor looks up the image
 * and title views into the activity's fields and attaches a debounced click listener to six ids,
 * each forwarding to Onclicks, which tells them apart by view id. The clicked views are kept in
 * fields so unbind can detach their listeners and clear the activity's view fields; unbind may run
 * only once per binding.
 */
package com.alvinor.smart_canteen_use.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class Q_CodeActivity_ViewBinding implements Unbinder {
  private Q_CodeActivity target;

  private View payCodeView;

  private View onHealthCodeView;

  private View codeRushView;

  private View goRestltView;

  private View coloseNowView;

  private View scanCodeTextView;

  public Q_CodeActivity_ViewBinding(Q_CodeActivity target) {
    // Without an explicit root, lookups search the activity window's whole decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Q_CodeActivity_ViewBinding(final Q_CodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent from source, naming
    // the quoted field or method in the message; the AsType form also checks the view's class.
    target.mPayMentImageView = Utils.findRequiredViewAsType(source, R.id.mPayMentImageView, "field 'mPayMentImageView'", ImageView.class);
    target.titleShow = Utils.findRequiredViewAsType(source, R.id.titleShow, "field 'titleShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payCode, "method 'Onclicks'");
    payCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap runs Onclicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.onHealthCode, "method 'Onclicks'");
    onHealthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.CodeRush, "method 'Onclicks'");
    codeRushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goRestlt, "method 'Onclicks'");
    goRestltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ColoseNow, "method 'Onclicks'");
    coloseNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ScanCodeTextView, "method 'Onclicks'");
    scanCodeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    Q_CodeActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayMentImageView = null;
    target.titleShow = null;

    payCodeView.setOnClickListener(null);
    payCodeView = null;
    onHealthCodeView.setOnClickListener(null);
    onHealthCodeView = null;
    codeRushView.setOnClickListener(null);
    codeRushView = null;
    goRestltView.setOnClickListener(null);
    goRestltView = null;
    coloseNowView.setOnClickListener(null);
    coloseNowView = null;
    scanCodeTextView.setOnClickListener(null);
    scanCodeTextView = null;
  }
}
