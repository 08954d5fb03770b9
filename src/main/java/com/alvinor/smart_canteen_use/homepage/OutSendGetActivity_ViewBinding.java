/*
 * Wires OutSendGetActivity's view fields and its click handling to the layout. The constructor
 * looks up each required view by id, casts it to the field's type and assigns it. Six views get a
 * debouncing click listener that forwards to target.Onclicks, and three of those six are also
 * stored in fields. Each clicked view is kept in its own private field so that unbind can detach
 * its listener; unbind also sets every bound field back to null.
 */
package com.alvinor.smart_canteen_use.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class OutSendGetActivity_ViewBinding implements Unbinder {
    private OutSendGetActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can remove those listeners; each is
     * set once in the constructor.
     */
    private View view2131296888;
    private View view2131296604;
    private View view2131296501;
    private View view2131297029;
    private View view2131296273;
    private View view2131296331;

    @UiThread
    public OutSendGetActivity_ViewBinding(OutSendGetActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OutSendGetActivity_ViewBinding(final OutSendGetActivity target, View source) {
        this.target = target;

        // Reused for each view that gets a listener: the view is found once, cast into a field
        // where there is one, then stored and given its listener.
        View view;
        // Every lookup throws if the id is missing or the view has another type, so a layout
        // change that drops or retypes one of these views fails here.
        target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewTitle, "field 'mRecyclerViewTitle'", RecyclerView.class);
        target.mRecyclerViewItem = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewItem, "field 'mRecyclerViewItem'", RecyclerView.class);
        target.mOutSendTimeDesc = Utils.findRequiredViewAsType(source, R.id.mOutSendTimeDesc, "field 'mOutSendTimeDesc'", TextView.class);
        target.mOutSendName = Utils.findRequiredViewAsType(source, R.id.mOutSendName, "field 'mOutSendName'", TextView.class);
        target.mOutSendImageView = Utils.findRequiredViewAsType(source, R.id.mOutSendImageView, "field 'mOutSendImageView'", ImageView.class);
        target.BigImage = Utils.findRequiredViewAsType(source, R.id.BigImage, "field 'BigImage'", ImageView.class);
        target.SeeShoppingCar = Utils.findRequiredViewAsType(source, R.id.SeeShoppingCar, "field 'SeeShoppingCar'", RelativeLayout.class);
        // The description names both the field and the method, so a failed lookup reports both
        // uses of this view.
        view = Utils.findRequiredView(source, R.id.outTextView, "field 'outTextView' and method 'Onclicks'");
        target.outTextView = Utils.castView(view, R.id.outTextView, "field 'outTextView'", TextView.class);
        view2131296888 = view;
        // Captures the final target; all six listeners call the same Onclicks with the clicked
        // view, so that method is where the views are told apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclicks(p0);
            }
        });
        target.haveSome = Utils.findRequiredViewAsType(source, R.id.haveSome, "field 'haveSome'", TextView.class);
        target.myRecyclear = Utils.findRequiredViewAsType(source, R.id.myRecyclear, "field 'myRecyclear'", RecyclerView.class);
        target.myRecyclearSale = Utils.findRequiredViewAsType(source, R.id.myRecyclearSale, "field 'myRecyclearSale'", RecyclerView.class);
        // mOutSendTime is bound as a RecyclerView; the text for the time is mOutSendTimeDesc.
        target.mOutSendTime = Utils.findRequiredViewAsType(source, R.id.mOutSendTime, "field 'mOutSendTime'", RecyclerView.class);
        target.LinearSale = Utils.findRequiredViewAsType(source, R.id.LinearSale, "field 'LinearSale'", LinearLayout.class);
        target.myIdOpen = Utils.findRequiredViewAsType(source, R.id.myIdOpen, "field 'myIdOpen'", CheckBox.class);
        target.myLinearLayoutCut = Utils.findRequiredViewAsType(source, R.id.myLinearLayoutCut, "field 'myLinearLayoutCut'", LinearLayout.class);
        target.LinearTimeOut = Utils.findRequiredViewAsType(source, R.id.LinearTimeOut, "field 'LinearTimeOut'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.go_down_Up, "field 'go_down_Up' and method 'Onclicks'");
        target.go_down_Up = Utils.castView(view, R.id.go_down_Up, "field 'go_down_Up'", TextView.class);
        view2131296604 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclicks(p0);
            }
        });
        target.mRecyclerViewCar = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewCar, "field 'mRecyclerViewCar'", RecyclerView.class);
        target.timeShowWeekDay = Utils.findRequiredViewAsType(source, R.id.timeShowWeekDay, "field 'timeShowWeekDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.callPhoneTv, "field 'callPhoneTv' and method 'Onclicks'");
        target.callPhoneTv = Utils.castView(view, R.id.callPhoneTv, "field 'callPhoneTv'", TextView.class);
        view2131296501 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclicks(p0);
            }
        });
        // The field all_money maps to the id all_Money; the two differ in case, so renaming either
        // side means checking the other.
        target.all_money = Utils.findRequiredViewAsType(source, R.id.all_Money, "field 'all_money'", TextView.class);
        // showHavehow, ClearTextView and Onclicks_Select have no field; they are looked up here
        // only to send their clicks to Onclicks.
        view = Utils.findRequiredView(source, R.id.showHavehow, "method 'Onclicks'");
        view2131297029 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ClearTextView, "method 'Onclicks'");
        view2131296273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.Onclicks_Select, "method 'Onclicks'");
        view2131296331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclicks(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OutSendGetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail fast instead of touching the released
        // activity.
        this.target = null;

        target.mRecyclerViewTitle = null;
        target.mRecyclerViewItem = null;
        target.mOutSendTimeDesc = null;
        target.mOutSendName = null;
        target.mOutSendImageView = null;
        target.BigImage = null;
        target.SeeShoppingCar = null;
        target.outTextView = null;
        target.haveSome = null;
        target.myRecyclear = null;
        target.myRecyclearSale = null;
        target.mOutSendTime = null;
        target.LinearSale = null;
        target.myIdOpen = null;
        target.myLinearLayoutCut = null;
        target.LinearTimeOut = null;
        target.go_down_Up = null;
        target.mRecyclerViewCar = null;
        target.timeShowWeekDay = null;
        target.callPhoneTv = null;
        target.all_money = null;

        // Removing the listeners drops their references to the activity, so a view that outlives
        // the activity does not keep it in memory.
        view2131296888.setOnClickListener(null);
        view2131296888 = null;
        view2131296604.setOnClickListener(null);
        view2131296604 = null;
        view2131296501.setOnClickListener(null);
        view2131296501 = null;
        view2131297029.setOnClickListener(null);
        view2131297029 = null;
        view2131296273.setOnClickListener(null);
        view2131296273 = null;
        view2131296331.setOnClickListener(null);
        view2131296331 = null;
    }
}
