/*
 * Extends the library presenter with private helpers that show a loading message on the view and
 * register a subscription with the presenter's Rx manager.
 */
package net.evtetix.wbw.base.mvp;

import com.jiarui.base.bases.BasePresenter;
import com.jiarui.base.bases.BaseView;

import rx.Subscription;

public class BasePresenterPlus<V extends BaseView, M> extends BasePresenter<V, M> {

    private void showLoading() {
        mView.showLoading("正在加载,请稍后...");
    }

    private void get(Subscription subscription) {
        mRxManage.add(subscription);
    }
}
