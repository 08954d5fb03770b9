/*
 * Connects MessageView to MessageModel for the message screen. Each method starts one model
 * request with an RxSubscriber that shows the loading dialog on start and closes it before calling
 * the view's success or failure callback. Subscriptions are added to mRxManage.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.MessageBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.List;
import java.util.Map;

public class MessagePresenter extends BasePresenter<MessageView, MessageModel> {

    MessagePresenter(MessageView view) {
        setVM(view, new MessageModel());
    }

    /**
     * Requests the String result and sends it to GetWalletInfoSuc, or the error text to
     * GetWalletInfoFail.
     */
    void getWalletInfo(Map<String, String> params) {
        mRxManage.add(mModel.requestGetTip(params, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String walletInfo) {
                mView.stopLoading();
                mView.GetWalletInfoSuc(walletInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletInfoFail(message);
            }
        }));
    }

    /**
     * Requests one page of messages; MessageActivity uses the result to finish its refresh or
     * load-more indicator.
     */
    void requestGetRecord(Map<String, String> params) {
        mRxManage.add(mModel.requestGetRecord(params, new RxSubscriber<List<MessageBean>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<MessageBean> walletRecords) {
                // The dialog is closed before the list is handed over, and likewise before the
                // failure callback.
                mView.stopLoading();
                mView.GetWalletRecordSuc(walletRecords);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletRecordFail(message);
            }
        }));
    }
}
