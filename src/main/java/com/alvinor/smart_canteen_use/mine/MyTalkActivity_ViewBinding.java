/*
 * Links the comment list activity's three @BindView fields to views found by id, and clears them
 * on unbind. One constructor searches the window's decor view, and the other searches a given root
 * view.
 */
package com.alvinor.smart_canteen_use.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.smartrefres.SmartRefreshLayout;

public class MyTalkActivity_ViewBinding implements Unbinder {
    private MyTalkActivity target;

    public MyTalkActivity_ViewBinding(MyTalkActivity target) {
        // Uses the whole window as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public MyTalkActivity_ViewBinding(MyTalkActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not of the stated type, naming the field in
        // the message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mNotDataLinearLayout = Utils.findRequiredViewAsType(source, R.id.mNotDataLinearLayout, "field 'mNotDataLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyTalkActivity target = this.target;
        // A second unbind throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mNotDataLinearLayout = null;
    }
}
