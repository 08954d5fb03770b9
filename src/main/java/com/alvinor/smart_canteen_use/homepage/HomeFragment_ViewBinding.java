/*
 * Connects HomeFragment's layout to its fields and its click handler. The constructor looks up six
 * views by id in the source hierarchy and stores them on the target. It then gives six more views
 * a debouncing listener, and each of those listeners forwards to target.OnClick. unbind reverses
 * this: it clears the target's fields, detaches each listener and drops the held views. It may run
 * once per binding, and a second call throws.
 */
package com.alvinor.smart_canteen_use.homepage;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.widgets.LinePageIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind. Null means the bindings are already cleared, which is
     * what the guard in unbind tests.
     */
    private HomeFragment target;

    /**
     * Each of these fields keeps one clickable view so that unbind can later remove its listener.
     * The target has no field for these views.
     */
    private View view2131296997;
    private View view2131296900;
    private View view2131296602;
    private View view2131296512;
    private View view2131296679;
    private View view2131296487;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id and casts the view to the given class. The quoted
        // text names the field in the error raised when the view cannot be found.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.iconRecyclerView = Utils.findRequiredViewAsType(source, R.id.iconRecyclerView, "field 'iconRecyclerView'", RecyclerView.class);
        target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.bannerViewPager, "field 'bannerViewPager'", ViewPager.class);
        target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.bannerIndicator, "field 'bannerIndicator'", LinePageIndicator.class);
        target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsRecyclerView, "field 'newsRecyclerView'", RecyclerView.class);
        target.canteenRecyclerView = Utils.findRequiredViewAsType(source, R.id.canteenRecyclerView, "field 'canteenRecyclerView'", RecyclerView.class);
        // The lookup is labelled with the method name because this view is bound only for its
        // click handler.
        view2131296997 = Utils.findRequiredView(source, R.id.scan_iv, "method 'OnClick'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap reaches OnClick once. All six listeners call the same target method, so OnClick must
        // tell the views apart by id.
        view2131296997.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view2131296900 = Utils.findRequiredView(source, R.id.payQrCode_iv, "method 'OnClick'");
        view2131296900.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view2131296602 = Utils.findRequiredView(source, R.id.goQrCode_iv, "method 'OnClick'");
        view2131296602.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view2131296512 = Utils.findRequiredView(source, R.id.charge_iv, "method 'OnClick'");
        view2131296512.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view2131296679 = Utils.findRequiredView(source, R.id.like_btn, "method 'OnClick'");
        view2131296679.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view2131296487 = Utils.findRequiredView(source, R.id.banner_iv, "method 'OnClick'");
        view2131296487.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // The field is read into a local before it is nulled so the clearing below can still reach
        // the fragment. A second unbind fails here instead of working on views that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.iconRecyclerView = null;
        target.bannerViewPager = null;
        target.bannerIndicator = null;
        target.newsRecyclerView = null;
        target.canteenRecyclerView = null;

        // Each anonymous listener holds the fragment through target, so it is removed before the
        // view reference is dropped.
        view2131296997.setOnClickListener(null);
        view2131296997 = null;
        view2131296900.setOnClickListener(null);
        view2131296900 = null;
        view2131296602.setOnClickListener(null);
        view2131296602 = null;
        view2131296512.setOnClickListener(null);
        view2131296512 = null;
        view2131296679.setOnClickListener(null);
        view2131296679 = null;
        view2131296487.setOnClickListener(null);
        view2131296487 = null;
    }
}
