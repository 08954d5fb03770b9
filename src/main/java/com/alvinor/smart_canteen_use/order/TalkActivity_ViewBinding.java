/*
 * Connects the rating bar, comment field, title text and image fields of TalkActivity to their
 * layout views, and routes taps on the submit view to Onclicks. unbind reverses both steps and may
 * run only once.
 */
package com.alvinor.smart_canteen_use.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class TalkActivity_ViewBinding implements Unbinder {
  private TalkActivity target;

  /**
   * Only the submit view is kept, because it is the only view with a listener that unbind must
   * remove.
   */
  private View submitView;

  public TalkActivity_ViewBinding(TalkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TalkActivity_ViewBinding(final TalkActivity target, View source) {
    this.target = target;

    View view;
    // The field named rating is looked up under the ratingbar id, so any renaming must keep this
    // pairing.
    target.rating = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'rating'", RatingBar.class);
    target.TalkComment = Utils.findRequiredViewAsType(source, R.id.TalkComment, "field 'TalkComment'", EditText.class);
    target.mTextViewForEvaluate = Utils.findRequiredViewAsType(source, R.id.mTextViewForEvaluate, "field 'mTextViewForEvaluate'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The submit view is not stored in any activity field, because only its listener is needed.
    view = Utils.findRequiredView(source, R.id.onSubmit, "method 'Onclicks'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TalkActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rating = null;
    target.TalkComment = null;
    target.mTextViewForEvaluate = null;
    target.image = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
