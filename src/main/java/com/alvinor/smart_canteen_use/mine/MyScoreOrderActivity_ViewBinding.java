/*
 * Links the activity's three @BindView fields to views found by their ids, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, while the other
 * searches any root view it is given.
 */
package com.alvinor.smart_canteen_use.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.smartrefres.SmartRefreshLayout;

public class MyScoreOrderActivity_ViewBinding implements Unbinder {
    private MyScoreOrderActivity target;

    public MyScoreOrderActivity_ViewBinding(MyScoreOrderActivity target) {
        // The whole window is used as the root, so ids anywhere in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public MyScoreOrderActivity_ViewBinding(MyScoreOrderActivity target, View source) {
        this.target = target;

        // Fails at once if the id is missing or the view is not of the stated type; the quoted
        // field name appears in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mNotDataLinearLayout = Utils.findRequiredViewAsType(source, R.id.mNotDataLinearLayout, "field 'mNotDataLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyScoreOrderActivity target = this.target;
        // unbind works once per binding; a second call throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mNotDataLinearLayout = null;
    }
}
