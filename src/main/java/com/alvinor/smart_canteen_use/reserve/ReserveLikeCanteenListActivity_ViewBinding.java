/*
 * Wires the food_btn button of ReserveLikeCanteenListActivity to that activity's onClick through a
 * debounced listener, and undoes the wiring in unbind. No activity fields are set; only the
 * clicked view is kept here.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class ReserveLikeCanteenListActivity_ViewBinding implements Unbinder {
    private ReserveLikeCanteenListActivity target;

    private View view2131296592;

    public ReserveLikeCanteenListActivity_ViewBinding(ReserveLikeCanteenListActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public ReserveLikeCanteenListActivity_ViewBinding(final ReserveLikeCanteenListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if food_btn is missing from the layout, even though the activity hides the button
        // after binding.
        view = Utils.findRequiredView(source, R.id.food_btn, "method 'onClick'");
        view2131296592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReserveLikeCanteenListActivity target = this.target;
        // A second call throws here, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view2131296592.setOnClickListener(null);
        view2131296592 = null;
    }
}
