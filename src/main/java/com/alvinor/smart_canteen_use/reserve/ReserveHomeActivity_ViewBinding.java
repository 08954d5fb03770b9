/*
 * Connects ReserveHomeActivity to its layout. It looks up the recycler list and the like button
 * into the activity's fields. It also attaches a click listener to six buttons, and each listener
 * forwards the clicked view to the activity's single onClick, which can tell them apart by id. The
 * clickable views are kept in fields so unbind can detach their listeners later. The binding must
 * be built after the layout is in place, and unbind may be called only once.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class ReserveHomeActivity_ViewBinding implements Unbinder {
    private ReserveHomeActivity target;

    /**
     * Holds a bound clickable view until unbind removes its listener; the other five view fields
     * below work the same way.
     */
    private View view2131296679;
    private View view2131297036;
    private View view2131296578;
    private View view2131296498;
    private View view2131296988;
    private View view2131296833;

    public ReserveHomeActivity_ViewBinding(ReserveHomeActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set or
        // every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public ReserveHomeActivity_ViewBinding(final ReserveHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws instead of returning null when the id is absent or the
        // view has another type, so a layout change that drops recyclerView fails at bind time
        // rather than later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // like_btn is the only button that is both stored in an activity field and wired to
        // onClick.
        view = Utils.findRequiredView(source, R.id.like_btn, "field 'likeBtn' and method 'onClick'");
        target.likeBtn = Utils.castView(view, R.id.like_btn, "field 'likeBtn'", Button.class);
        view2131296679 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.snack_btn, "method 'onClick'");
        view2131297036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fastFood_btn, "method 'onClick'");
        view2131296578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buffet_btn, "method 'onClick'");
        view2131296498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.room_btn, "method 'onClick'");
        view2131296988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myReserve_btn, "method 'onClick'");
        view2131296833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReserveHomeActivity target = this.target;
        // A second unbind call ends here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the views are touched, so the check above still reports the
        // bindings as cleared even if a later line throws.
        this.target = null;

        target.recyclerView = null;
        target.likeBtn = null;

        // Removing each listener drops the anonymous listener's reference to the activity, so the
        // views no longer hold the activity.
        view2131296679.setOnClickListener(null);
        view2131296679 = null;
        view2131297036.setOnClickListener(null);
        view2131297036 = null;
        view2131296578.setOnClickListener(null);
        view2131296578 = null;
        view2131296498.setOnClickListener(null);
        view2131296498 = null;
        view2131296988.setOnClickListener(null);
        view2131296988 = null;
        view2131296833.setOnClickListener(null);
        view2131296833 = null;
    }
}
