/*
 * Connects a RechargeView to a RechargeModel. getLoginHome sends a parameter map through the
 * model's requestGetTip call and hands the returned string, or the error message, back to the
 * view, with a loading prompt shown while the request runs.
 */
package com.alvinor.smart_canteen_use.mine;

import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.Map;

public class RechargePresenter  extends BasePresenter<RechargeView,RechargeModel> {
    RechargePresenter(RechargeView rechargeView){
        setVM(rechargeView,new RechargeModel());
    }

    void getLoginHome(Map<String, String> datas){
        // The subscription is registered with mRxManage. Both the success and the error callback
        // stop the loading prompt before they pass their result on.
        mRxManage.add(mModel.requestGetTip(datas, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.GetLoginSuc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetLoginFail(message);
            }
        }));
    }


}
