/*
 * Binds MainActivity's two clickable views: it finds them under the given root, attaches
 * debouncing listeners that both forward to Onclicks, and keeps the views so unbind can detach the
 * listeners and drop every reference.
 */
package com.alvinor.smart_canteen_use;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View mySelectCodeView;

  private View myTextViewsView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root for finding the bound views.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the text names the method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.mySelectCode, "method 'Onclicks'");
    mySelectCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myTextViews, "method 'Onclicks'");
    myTextViewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclicks(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    mySelectCodeView.setOnClickListener(null);
    mySelectCodeView = null;
    myTextViewsView.setOnClickListener(null);
    myTextViewsView = null;
  }
}
