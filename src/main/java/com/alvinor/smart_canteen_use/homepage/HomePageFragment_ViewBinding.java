/*
 * Connects a HomePageFragment to its inflated layout using Butter Knife. The constructor looks up
 * seven views inside source, stores the image_center one into the fragment's field, and gives
 * every one a click listener that forwards to the fragment's Onclicks. Each looked-up view is kept
 * in a private field so that unbind can later detach its listener. The constructor needs a layout
 * that contains all seven ids, and unbind may run only once after it; a second call throws
 * IllegalStateException.
 */
package com.alvinor.smart_canteen_use.homepage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;
    private View viewfc7;
    private View viewfc8;
    private View viewfc9;
    private View viewfca;
    private View viewfcb;
    private View viewfcc;
    private View viewfcd;

    /**
     * Each findRequiredView call throws if its id is absent from source, so a layout missing any
     * of these seven ids fails here. The description string only names the field or method for
     * that error message.
     */
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.image_center, "field 'image_center' and method 'Onclicks'");
        target.image_center = Utils.castView(view, R.id.image_center, "field 'image_center'", ImageView.class);
        this.viewfc7 = view;
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind clears the listener. The debouncing base suppresses clicks that arrive in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.Onclicks(v);
            }
        });
        // The other six views only get listeners, not fragment fields. All seven funnel into the
        // same Onclicks, which has to tell them apart by the id of v.
        View view2 = Utils.findRequiredView(source, R.id.goMoney, "method 'Onclicks'");
        this.viewfc8 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.Onclicks(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.goEat, "method 'Onclicks'");
        this.viewfc9 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.Onclicks(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.gogetEat, "method 'Onclicks'");
        this.viewfca = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.Onclicks(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.gocanting, "method 'Onclicks'");
        this.viewfcb = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.Onclicks(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.gopay, "method 'Onclicks'");
        this.viewfcc = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.Onclicks(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.GORechar, "method 'Onclicks'");
        this.viewfcd = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.Onclicks(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Copying target to a local and nulling the field first means a repeated unbind reaches
        // the throw below instead of touching views that were already released.
        HomePageFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.image_center = null;
            // Removing each listener drops the fragment reference held by the anonymous listener.
            // The view field is then nulled so this binding no longer holds the view either.
            this.viewfc7.setOnClickListener(null);
            this.viewfc7 = null;
            this.viewfc8.setOnClickListener(null);
            this.viewfc8 = null;
            this.viewfc9.setOnClickListener(null);
            this.viewfc9 = null;
            this.viewfca.setOnClickListener(null);
            this.viewfca = null;
            this.viewfcb.setOnClickListener(null);
            this.viewfcb = null;
            this.viewfcc.setOnClickListener(null);
            this.viewfcc = null;
            this.viewfcd.setOnClickListener(null);
            this.viewfcd = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
