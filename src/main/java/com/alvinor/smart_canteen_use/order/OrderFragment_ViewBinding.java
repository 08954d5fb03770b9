/*
 * Connects an OrderFragment to its layout using Butter Knife. The constructor looks up a
 * ViewPager, four clickable RelativeLayouts, four TextViews and four plain Views by id from
 * source, and assigns each to the fragment field of the same name. The four RelativeLayouts also
 * get click listeners that forward to the fragment's single Onclicks method. They are also
 * remembered in private fields so that unbind can detach them. unbind reverses all of this by
 * nulling every fragment field it filled and clearing the listeners; it may run once, and a second
 * call throws IllegalStateException.
 */
package com.alvinor.smart_canteen_use.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;
    private View viewfe7;
    private View viewfe8;
    private View viewfe9;
    private View viewfea;

    public OrderFragment_ViewBinding(final OrderFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType looks up the view and casts it in one step. A missing id, or an
        // element of a different type, throws with the field named in the message, so the layout
        // must match every type declared here.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        // A view that is both a field and a click target is looked up once with findRequiredView
        // and then cast. The same View object is therefore stored in the fragment and in the
        // private field used for unbinding.
        View view = Utils.findRequiredView(source, R.id.RelativeLayoutNot, "field 'RelativeLayoutNot' and method 'Onclicks'");
        target.RelativeLayoutNot = Utils.castView(view, R.id.RelativeLayoutNot, "field 'RelativeLayoutNot'", RelativeLayout.class);
        this.viewfe7 = view;
        // The listener captures the final target, and debouncing suppresses rapid repeated clicks.
        // All four listeners call the same Onclicks, so that method must branch on the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.Onclicks(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.RelativeLayout, "field 'RelativeLayout' and method 'Onclicks'");
        target.RelativeLayout = Utils.castView(view2, R.id.RelativeLayout, "field 'RelativeLayout'", RelativeLayout.class);
        this.viewfe8 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.Onclicks(v);
            }
        });
        target.TextView_Show = Utils.findRequiredViewAsType(source, R.id.TextView_Show, "field 'TextView_Show'", TextView.class);
        target.TextView_ShowNot = Utils.findRequiredViewAsType(source, R.id.TextView_ShowNot, "field 'TextView_ShowNot'", TextView.class);
        // IsUpLine and the NotUpLine views are typed as plain View, so any element type in the
        // layout satisfies them. A missing id still throws.
        target.IsUpLine = Utils.findRequiredView(source, R.id.IsUpLine, "field 'IsUpLine'");
        target.NotUpLine = Utils.findRequiredView(source, R.id.NotUpLine, "field 'NotUpLine'");
        View view3 = Utils.findRequiredView(source, R.id.RelativeLayoutClose, "field 'RelativeLayoutClose' and method 'Onclicks'");
        target.RelativeLayoutClose = Utils.castView(view3, R.id.RelativeLayoutClose, "field 'RelativeLayoutClose'", RelativeLayout.class);
        this.viewfe9 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.Onclicks(v);
            }
        });
        target.TextView_ShowNotClose = Utils.findRequiredViewAsType(source, R.id.TextView_ShowNotClose, "field 'TextView_ShowNotClose'", TextView.class);
        target.NotUpLineClose = Utils.findRequiredView(source, R.id.NotUpLineClose, "field 'NotUpLineClose'");
        View view4 = Utils.findRequiredView(source, R.id.RelativeLayoutOk, "field 'RelativeLayoutOk' and method 'Onclicks'");
        target.RelativeLayoutOk = Utils.castView(view4, R.id.RelativeLayoutOk, "field 'RelativeLayoutOk'", RelativeLayout.class);
        this.viewfea = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.Onclicks(v);
            }
        });
        target.NotUpLineOK = Utils.findRequiredView(source, R.id.NotUpLineOK, "field 'NotUpLineOK'");
        target.TextView_ShowNotOk = Utils.findRequiredViewAsType(source, R.id.TextView_ShowNotOk, "field 'TextView_ShowNotOk'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        OrderFragment target = this.target;
        if (target != null) {
            // Nulling target before anything else means a second unbind sees null and throws
            // below.
            this.target = null;
            // Every fragment field set in the constructor is cleared here, so the fragment holds
            // no views after unbind. A field added to the constructor needs a matching line in
            // this block.
            target.mViewPager = null;
            target.RelativeLayoutNot = null;
            target.RelativeLayout = null;
            target.TextView_Show = null;
            target.TextView_ShowNot = null;
            target.IsUpLine = null;
            target.NotUpLine = null;
            target.RelativeLayoutClose = null;
            target.TextView_ShowNotClose = null;
            target.NotUpLineClose = null;
            target.RelativeLayoutOk = null;
            target.NotUpLineOK = null;
            target.TextView_ShowNotOk = null;
            // Clearing each listener breaks the view-to-fragment link held by its anonymous
            // listener. Only the four clickable layouts were given listeners, so only they are
            // detached.
            this.viewfe7.setOnClickListener(null);
            this.viewfe7 = null;
            this.viewfe8.setOnClickListener(null);
            this.viewfe8 = null;
            this.viewfe9.setOnClickListener(null);
            this.viewfe9 = null;
            this.viewfea.setOnClickListener(null);
            this.viewfea = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
