/*
 * Runs the requests behind MineFragment. Each method asks MineModel for a network call, adds the
 * returned Subscription to mRxManage and reports the outcome through MineView. getLoginHome and
 * walletSign call showLoading when the subscriber starts and stopLoading before either result
 * callback; queryCustomerServicePhone calls neither.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.homepage.bean.UserInfoBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class MinePresenter extends BasePresenter<MineView,MineModel>{
    MinePresenter(MineView view) {
        // setVM ties this presenter to the view and a new MineModel, which supply the mView and
        // mModel used by every request below.
        setVM(view, new MineModel());
    }
    void getLoginHome(Map<String,String> map) {

        // The subscriber is built with mContext, and its Subscription goes into mRxManage along
        // with this presenter's other requests.
        mRxManage.add(mModel.requestGetTip(map,new RxSubscriber<UserInfoBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(UserInfoBean mLoginHome) {
                mView.stopLoading();
                mView . GetLoginSuc(mLoginHome);
            }

            @Override
            protected void _onError(String message) {
                // stopLoading runs before the failure callback too, so the view leaves its loading
                // state on either outcome.
                mView.stopLoading();
                mView . GetLoginFail(message);
            }
        }));
    }
    void walletSign(Map<String,String> map) {
        mRxManage.add(mModel.walletSign(map,new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String mLoginHome) {
                mView.stopLoading();
                mView . SignSuc(mLoginHome);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView . SignFail(message);
            }
        }));
    }

    void queryCustomerServicePhone() {
        mRxManage.add(mModel.queryCustomerServicePhone(new HashMap<>(), new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String phone) {
                mView.getCustomerServicePhone(phone);
            }

            // Errors are ignored, so the phone view keeps the value onResume set from MyApp.
            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
