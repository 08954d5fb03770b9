/*
 * Bridges an Rx request to a data view. It shows a loading message when the subscription starts,
 * then stops loading and hands the view either the result or the error message. A null view turns
 * every callback into a no-op.
 */
package net.evtetix.wbw.base.mvp;

import com.jiarui.base.baserx.RxSubscriber;

public class DataRxSubscriber<Bean, V extends BaseDataView<Bean>> extends RxSubscriber<Bean> {

    private V view = null;

    private String msg = null;

    public DataRxSubscriber(V view) {
        this(view, null);
    }

    public DataRxSubscriber(V view, String msg) {
        super(null);
        this.view = view;
        // A null message falls back to the default loading text.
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
            view.onRequestSuccess(bean);
        }
    }

    @Override
    protected void _onError(String message) {
        if (view != null) {
            view.stopLoading();
            view.onRequestFailure(message);
        }
    }
}
