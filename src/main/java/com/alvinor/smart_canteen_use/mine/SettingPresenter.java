/*
 * Sits between the settings screens and SettingModel. Each call starts a model request with an
 * RxSubscriber that shows loading when it starts. When the request ends, the subscriber stops
 * loading and hands the result or error message to the matching SettingView callback. Every
 * subscription is added to mRxManage from BasePresenter. SettingActivity and UpdataNameActivity
 * both use it; UpdataNameActivity leaves most callbacks empty.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.homepage.bean.UserInfoBean;
import com.alvinor.smart_canteen_use.order.bean.NextImageSendBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.io.File;
import java.util.List;
import java.util.Map;

public class SettingPresenter extends BasePresenter<SettingView, SettingModel> {


    SettingPresenter(SettingView view) {
        // Each presenter creates its own SettingModel, and setVM links it with the view.
        setVM(view, new SettingModel());
    }

    /**
     * 上传图片
     */
    public void getNextImageSend(Map<String, String> map, List<File> fileList) {

        // onStart runs on subscribe, before the request is sent, so loading appears right away.
        mRxManage.add(mModel.requestGetTip(map, fileList, new RxSubscriber<List<NextImageSendBean>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<NextImageSendBean> nextImageSendBean) {
                // Loading is dismissed before the callback, so when GetSendImageSuc chains the
                // save request, its new loading dialog is not closed by this one.
                mView.stopLoading();
                mView.GetSendImageSuc(nextImageSendBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetSendImageFail(message);
            }
        }));
    }

    void getUserInfo(Map<String, String> map) {

        // Fetches member info; SettingActivity uses only the department name.
        mRxManage.add(mModel.requestGetUserInfo(map, new RxSubscriber<UserInfoBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(UserInfoBean userInfoBean) {
                mView.stopLoading();
                mView.GetUserInfoSuc(userInfoBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetUserInfoFail(message);
            }
        }));
    }


    //保存修改信息
    void getUpdata(Map<String, String> map) {

        // Used for both avatar and nickname saves; the map decides which field changes.
        mRxManage.add(mModel.requestGetUpData(map, new RxSubscriber<UserInfoBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(UserInfoBean userInfoBean) {
                mView.stopLoading();
                mView.GetSaveSuc(userInfoBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetSaveFail(message);
            }
        }));
    }
}
