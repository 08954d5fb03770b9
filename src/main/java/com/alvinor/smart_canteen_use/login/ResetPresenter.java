/*
 * Connects ResetView and ResetModel. Each of the four methods starts one model request with a
 * subscriber that opens a loading dialog when it starts and closes it on success or error. It then
 * calls the matching success or fail callback on the view. Every subscription is added to
 * mRxManage, and each method passes its map on unchanged.
 */
package com.alvinor.smart_canteen_use.login;

import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.Map;

public class ResetPresenter extends BasePresenter<ResetView, ResetModel> {
    ResetPresenter(ResetView resetView) {
        // Pairs the view with a new model for each presenter.
        setVM(resetView, new ResetModel());
    }

    void getForgetPassword(Map<String, String> mHashMap) {
        mRxManage.add(mModel.requestGetTip(mHashMap, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String data) {
                // Loading is stopped before the view callback, so a callback that closes the
                // activity leaves no dialog open.
                mView.stopLoading();
                mView.GetForGetSuc(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetForGetFail(message);
            }
        }));
    }

    void getSendCode(Map<String, String> mHashMap) {
        mRxManage.add(mModel.requestSendCode(mHashMap, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.GetSendCodeSuc(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetSendCodeFail(message);
            }
        }));
    }

    void getResetHttp(Map<String, String> mHashMap) {
        mRxManage.add(mModel.requestGetResetSuc(mHashMap, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.GetResetSuc(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetResetFail(message);
            }
        }));
    }

    /**
     * Reports through the bind-phone callbacks, which ResetActivity leaves empty.
     */
    void getUpdateMobile(Map<String, String> mHashMap) {
        mRxManage.add(mModel.getUpdateMobile(mHashMap, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.GetBindPhoneSuc(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetBindPhoneFail(message);
            }
        }));
    }
}
