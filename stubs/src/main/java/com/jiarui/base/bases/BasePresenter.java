// Replacement for the jiarui base library's presenter: holds the view, the model, the context
// and the running requests.
package com.jiarui.base.bases;

import android.content.Context;

import com.jiarui.base.baserx.RxManager;

public abstract class BasePresenter<V, M> {
    public Context mContext;
    public V mView;
    public M mModel;
    public RxManager mRxManage = new RxManager();

    public void setVM(V v, M m) {
        this.mView = v;
        this.mModel = m;
    }

    /** Called by the base activity/fragment when it is destroyed: drops the running requests. */
    public void onDestroy() {
        mRxManage.clear();
    }
}
