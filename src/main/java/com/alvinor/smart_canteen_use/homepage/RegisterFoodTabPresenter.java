/*
 * Links the view to the model. Each request shows loading when it starts, then stops loading and
 * hands the result or the error message to the view callback that matches it. Subscriptions are
 * added to mRxManage so they share its lifetime handling.
 */
package com.alvinor.smart_canteen_use.homepage;

import com.alvinor.smart_canteen_use.homepage.bean.CanteenBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.List;
import java.util.Map;

public class RegisterFoodTabPresenter extends BasePresenter<RegisterFoodTabView, RegisterFoodTabModel> {
    public RegisterFoodTabPresenter( RegisterFoodTabView view) {
        // Pairs the view with a new model. mView, mModel, mContext and mRxManage used below come
        // from the base class.
        setVM(view,new RegisterFoodTabModel()); }

    void getWalletInfo(Map<String, String> params) {
        // The model's tip request drives the GetWalletInfo callbacks.
        mRxManage.add(mModel.requestGetTip(params,new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                // onStart runs before the request is sent, so the loading indicator appears first.
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
            protected void _onNext(String wallet_info) {
                // Loading is stopped before the result is passed on, on both the success and error
                // paths.
                mView.stopLoading();
                mView.GetWalletInfoSuc(wallet_info);
            }
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletInfoFail(message);
            }
        }));
    }
    public void requestGetRecord(Map<String,String> params){
        // Called by the tab activity's GetData; a success delivers the canteen list to
        // GetWalletRecordSuc.
        mRxManage.add(mModel.requestGetRecord(params,new RxSubscriber<List<CanteenBean>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
            protected void _onNext(List<CanteenBean> record) {
                mView.stopLoading();
                mView.GetWalletRecordSuc(record);
            }
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletRecordFail(message);
            }
        }));
    }
}
