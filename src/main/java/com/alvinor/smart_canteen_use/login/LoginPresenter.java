/*
 * Links the login view to LoginModel. Each public method starts one request and adds its
 * Subscription to mRxManage. On start its subscriber shows a loading dialog, and on a result or an
 * error it closes the dialog before calling the matching LoginView callback, so the screen reacts
 * only after the dialog is gone.
 */
package com.alvinor.smart_canteen_use.login;

import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.Map;

/**
 * 登录页面控制器
 */
public class LoginPresenter extends BasePresenter<LoginView, LoginModel> {


    public LoginPresenter(LoginView loginView) {
        // setVM stores the view and a new model, which the request methods later reach as mView
        // and mModel.
        setVM(loginView, new LoginModel());
    }

    //登录
    void getLoginHome(Map<String, String> mapData) {
        // The subscriber is built with mContext and shows loading in onStart, after the base
        // class's own start handling.
        mRxManage.add(mModel.requestGetTip(mapData, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String data) {
                // Stopping the loading dialog first matters because GetLoginSuc opens MainActivity
                // and finishes the login screen.
                mView.stopLoading();
                mView.GetLoginSuc(data);
            }

            @Override
            protected void _onError(String message) {
                // The error path also closes the dialog, so it is not left open after a failed
                // request.
                mView.stopLoading();
                mView.GetLoginFail(message);
            }
        }));

    }

    //发送验证码
    public void getSendCode(Map<String, String> mapData) {
        // Same flow as login; on success LoginActivity starts its 60-second resend countdown.
        mRxManage.add(mModel.requestSendCode(mapData, new RxSubscriber<String>(mContext) {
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

    //修改手机号
    public void getUpdateMobile(Map<String, String> mapData) {
        // Reports through GetBindPhoneSuc and GetBindPhoneFail instead of the login callbacks.
        mRxManage.add(mModel.getUpdateMobile(mapData, new RxSubscriber<String>(mContext) {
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
