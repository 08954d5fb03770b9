/*
 * Connects LogisterActivity to LogisterModel. getLoginHome starts the request with a subscriber
 * that shows the loading message when it begins. On either outcome the subscriber stops loading
 * before passing the list or the error message to the view. The subscription is kept in mRxManage
 * alongside the presenter's other requests.
 */
package com.alvinor.smart_canteen_use.order;

import com.alvinor.smart_canteen_use.order.bean.LogisterBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.List;
import java.util.Map;

public class LogisterPresenter extends BasePresenter<LogisterView, LogisterModel> {
    LogisterPresenter(LogisterView mView) {
        setVM(mView, new LogisterModel());
    }

    void getLoginHome(Map<String, String> params) {
        mRxManage.add(mModel.requestGetTip(params, new RxSubscriber<List<LogisterBean>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<LogisterBean> homeBean) {
                mView.stopLoading();
                mView.GetLoginSuc(homeBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetLoginFail(message);
            }
        }));
    }
}
