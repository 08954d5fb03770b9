/*
 * Connects OneCardGoView to OneCardGoModel. Each method starts a model request whose subscriber
 * shows the loading prompt on start. On a result or an error, it hides the prompt first and then
 * hands the outcome to the matching view callback.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.OneCardGoBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.List;
import java.util.Map;

public class OneCardGoPresenter extends BasePresenter<OneCardGoView, OneCardGoModel> {


    OneCardGoPresenter(OneCardGoView view) {
        setVM(view, new OneCardGoModel());
    }

    //一卡通审批
    void getWalletInfo(Map<String, String> map) {
        // The subscription goes into mRxManage from BasePresenter, which holds every request
        // started here.
        mRxManage.add(mModel.requestGetTip(map, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String s) {
                // Hides the prompt before the callback, because GetWalletInfoSuc immediately
                // starts a reload that shows it again.
                mView.stopLoading();
                mView.GetWalletInfoSuc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletInfoFail(message);
            }
        }));
    }
    //首页数据
    void requestGetRecord(Map<String, String> map) {
        // Page query whose results or errors go to GetWalletRecordSuc or GetWalletRecordFail.
        mRxManage.add(mModel.requestGetRecord(map, new RxSubscriber<List<OneCardGoBean>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<OneCardGoBean> s) {
                mView.stopLoading();
                mView.GetWalletRecordSuc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletRecordFail(message);
            }
        }));
    }

}
