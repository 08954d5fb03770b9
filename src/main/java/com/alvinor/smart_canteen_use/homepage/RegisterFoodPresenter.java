/*
 * Connects RegisterFoodModel's requests to the RegisterFoodView callbacks. Each method starts one
 * request and adds its Subscription to mRxManage. The loading dialog opens when the subscriber
 * starts, and on either outcome it is dismissed before the view's success or failure method runs.
 */
package com.alvinor.smart_canteen_use.homepage;

import com.alvinor.smart_canteen_use.homepage.bean.RegisterFoodBean;
import com.alvinor.smart_canteen_use.life.bean.TopThreeBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.List;
import java.util.Map;

public class RegisterFoodPresenter extends BasePresenter<RegisterFoodView, RegisterFoodModel> {

    /**
     * setVM stores the view and a new model; it must run before any request, since the callbacks
     * use mView and the requests use mModel.
     */
    public RegisterFoodPresenter(RegisterFoodView getVerifyView) {
        setVM(getVerifyView, new RegisterFoodModel());
    }

    /**
     * Success goes to GetWalletInfoSuc with the TopThreeBean list, failure to GetWalletInfoFail
     * with the message.
     */
    public void getWalletInfo(Map<String, String> map) {
        mRxManage.add(mModel.requestGetTip(map, new RxSubscriber<List<TopThreeBean>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<TopThreeBean> dicRo) {
                mView.stopLoading();
                mView.GetWalletInfoSuc(dicRo);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletInfoFail(message);
            }
        }));
    }

    /**
     * Results go to GetWalletRecordSuc or GetWalletRecordFail, which act on the fragment's
     * isRefresh and isLoad flags, so those must already be set when this is called.
     */
    public void requestGetRecord(Map<String, String> map) {
        mRxManage.add(mModel.requestGetRecord(map, new RxSubscriber<List<RegisterFoodBean>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<RegisterFoodBean> dicRo) {
                // Dismissing here as well as in _onError keeps the dialog from staying open after
                // either outcome.
                mView.stopLoading();
                mView.GetWalletRecordSuc(dicRo);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletRecordFail(message);
            }
        }));
    }


}
