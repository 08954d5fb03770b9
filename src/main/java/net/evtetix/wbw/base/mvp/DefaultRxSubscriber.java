/*
 * Drives only the loading indicator of a view around an Rx request. Loading shows on start and
 * stops on a result or an error, but neither the result nor the error message is passed on. A null
 * view makes all three callbacks do nothing.
 */
package net.evtetix.wbw.base.mvp;

import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseView;

public class DefaultRxSubscriber<Bean, V extends BaseView> extends RxSubscriber<Bean> {
    private V view;

    private String msg;

    public DefaultRxSubscriber(V view) {
        this(view, null);
    }

    public DefaultRxSubscriber(V view, String msg) {
        super(null);
        this.view = view;
        this.msg = msg == null ? "正在加载,请稍后..." : msg + "";
    }

    @Override
    public void onStart() {
        super.onStart();
        if (view != null) {
            view.showLoading(msg);
        }
    }

    @Override
    protected void _onNext(Bean bean) {
        if (view != null) {
            view.stopLoading();
        }
    }

    @Override
    protected void _onError(String message) {
        if (view != null) {
            view.stopLoading();
        }
    }
}
