/*
 * Runs the home screen's three network requests (user info, home data and the version check)
 * through HomePageModel and reports each outcome to a HomePageView. Every request follows the same
 * shape: its subscriber shows a loading message when it starts, stops the loading message on both
 * success and error, and then passes either the parsed bean or the error message to the matching
 * view callback. Each subscription is added to mRxManage, which, like mView, mModel and mContext,
 * comes from BasePresenter.
 */
package com.alvinor.smart_canteen_use.homepage;

import com.alvinor.smart_canteen_use.homepage.bean.HomePageBean;
import com.alvinor.smart_canteen_use.homepage.bean.UpDataBean;
import com.alvinor.smart_canteen_use.homepage.bean.UserInfoBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.Map;

public class HomePagePresenter extends BasePresenter<HomePageView, HomePageModel> {

    /**
     * setVM must run before any request method, since it supplies the mView and mModel that those
     * methods read.
     */
    public HomePagePresenter(HomePageView mView) {
        setVM(mView, new HomePageModel());
    }

    /**
     * 获取用户信息
     */
    void getLoginHome(Map<String, String> map) {

        // The model's requestGetTip call yields a UserInfoBean, which goes to GetLoginSuc;
        // failures go to GetLoginFail.
        mRxManage.add(mModel.requestGetTip(map, new RxSubscriber<UserInfoBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(UserInfoBean memberInfoBean) {
                mView.stopLoading();
                mView.GetLoginSuc(memberInfoBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetLoginFail(message);
            }
        }));
    }


    public void indexGetData(Map<String, String> map) {
        mRxManage.add(mModel.indexGetData(map, new RxSubscriber<HomePageBean>(mContext) {
            @Override
            protected void _onNext(HomePageBean o) {
                mView.stopLoading();
                mView.GetHomePageSuc(o);
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetHomePageFail(message);
            }
        }));
    }

    /**
     * Version check: the UpDataBean result goes to GetUpDataSuc and the error message goes to
     * GetUpDataFail.
     */
    void queryByVersionCode(Map<String , String>map){
        mRxManage.add(mModel.queryByVersionCode(map, new RxSubscriber<UpDataBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(UpDataBean upDataBeans) {
                mView.stopLoading();
                mView.GetUpDataSuc(upDataBeans);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetUpDataFail(message);
            }
        }));
    }
}
