/*
 * Connects MessageDetailsView to MessageDetailsModel: getLoginHome starts the detail request and
 * sends the result or error text back to the view. The loading dialog is shown when the subscriber
 * starts and closed before either callback.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.MessageDetailsBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.Map;

public class MessageDetailsPresenter extends BasePresenter<MessageDetailsView, MessageDetailsModel> {

    MessageDetailsPresenter(MessageDetailsView view) {
        setVM(view, new MessageDetailsModel());
    }

    void getLoginHome(Map<String, String> params) {
        // The subscription is added to mRxManage so it is held with the presenter's other
        // requests.
        mRxManage.add(mModel.requestGetTip(params, new RxSubscriber<MessageDetailsBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                // Runs when the subscriber starts, before any result arrives.
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(MessageDetailsBean walletInfo) {
                // stopLoading runs before the result callback on both paths.
                mView.stopLoading();
                mView.GetLoginSuc(walletInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetLoginFail(message);
            }
        }));
    }
}
