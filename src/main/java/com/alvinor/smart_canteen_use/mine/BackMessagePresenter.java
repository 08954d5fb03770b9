/*
 * Connects BackMessageView to BackMessageModel. Each method starts a model request, registers its
 * Subscription with mRxManage, shows a loading message on start, then hides it and forwards the
 * result or the error message to the view.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.homepage.bean.HomePageBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.Map;

public class BackMessagePresenter extends BasePresenter<BackMessageView, BackMessageModel> {

    BackMessagePresenter(BackMessageView backMessageView) {
        setVM(backMessageView, new BackMessageModel());
    }

    void getLoginHome(Map<String, String> map) {
        // Sends the feedback map through requestGetTip. The String answer goes to GetLoginSuc,
        // which closes the activity.
        mRxManage.add(mModel.requestGetTip(map, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                // Shown before the request starts, and hidden first in both _onNext and _onError,
                // so it closes on either outcome.
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String string) {
                mView.stopLoading();
                mView.GetLoginSuc(string);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetLoginFail(message);
            }

        }));
    }

    void indexGetData(Map<String, String> map) {
        // Fetches home-page data through the model. The HomePageBean goes to GetHomePageSuc, and
        // an error message goes to GetHomePageFail.
        mRxManage.add(mModel.indexGetData(map, new RxSubscriber<HomePageBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(HomePageBean homePageBean) {
                mView.stopLoading();
                mView.GetHomePageSuc(homePageBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetHomePageFail(message);
            }
        }));
    }

}
