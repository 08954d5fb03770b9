/*
 * Wires ScoreChangerActivity's refresh layout, list and score text to its fields, and the
 * myScoreOrder view's click to Onclicks. The one-argument constructor binds against the window's
 * decor view. unbind may run only once; after it runs, the activity's bound fields are null.
 */
package com.alvinor.smart_canteen_use.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.smartrefres.SmartRefreshLayout;

public class ScoreChangerActivity_ViewBinding implements Unbinder {
  private ScoreChangerActivity target;

  /**
   * Kept only so unbind can detach the click listener from the myScoreOrder view.
   */
  private View view7f090247;

  public ScoreChangerActivity_ViewBinding(ScoreChangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScoreChangerActivity_ViewBinding(final ScoreChangerActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ScoreNumber = Utils.findRequiredViewAsType(source, R.id.ScoreNumber, "field 'ScoreNumber'", TextView.class);
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched, so
    // a quick double tap does not call Onclicks twice.
    view = Utils.findRequiredView(source, R.id.myScoreOrder, "method 'Onclicks'");
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclicks(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ScoreChangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.ScoreNumber = null;

    view7f090247.setOnClickListener(null);
    view7f090247 = null;
  }
}
