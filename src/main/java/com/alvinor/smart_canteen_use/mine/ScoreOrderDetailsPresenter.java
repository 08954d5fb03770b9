/*
 * Loads an order for ScoreOrderDetailsActivity. getLoginHome requests it through
 * ScoreOrderDetailsModel and hands the Subscription to mRxManage. The subscriber shows loading on
 * start, then calls stopLoading before passing either the bean to GetLoginSuc or the error message
 * to GetLoginFail.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.order.bean.OrderDetailsBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.Map;

public class ScoreOrderDetailsPresenter extends BasePresenter<ScoreOrderDetailsView, ScoreOrderDetailsModel> {

    ScoreOrderDetailsPresenter(ScoreOrderDetailsView mView) {
        super.setVM(mView, new ScoreOrderDetailsModel());
    }


    /**
     * The map carries the id key that GetData puts in it.
     */
    void getLoginHome(Map<String, String> mMap) {
        mRxManage.add(mModel.requestGetTip(mMap, new RxSubscriber<OrderDetailsBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(OrderDetailsBean bean) {
                mView.stopLoading();
                mView.GetLoginSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetLoginFail(message);
            }
        }));
    }




}
