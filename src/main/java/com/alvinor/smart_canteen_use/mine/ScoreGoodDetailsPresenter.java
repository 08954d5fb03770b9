/*
 * Drives the score-goods detail screen. Each of its three methods asks ScoreGoodDetailsModel for
 * one request, hands the returned Subscription to mRxManage, and turns the subscriber callbacks
 * into ScoreGoodDetailsView calls. All three follow one pattern: showLoading when the subscription
 * starts, then stopLoading followed by the matching Suc or Fail callback. This clears the loading
 * state on both outcomes.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.ScoreGoodDetailsBean;
import com.alvinor.smart_canteen_use.mine.bean.TureGoodDetailsBean;
import com.alvinor.smart_canteen_use.outbuy.bean.CreatOrderBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.Map;

public class ScoreGoodDetailsPresenter extends BasePresenter<ScoreGoodDetailsView, ScoreGoodDetailsModel> {

    /**
     * setVM pairs the given view with a new model; mRxManage, mModel and mContext are inherited
     * from the base presenter.
     */
    ScoreGoodDetailsPresenter(ScoreGoodDetailsView mView) {
        super.setVM(mView, new ScoreGoodDetailsModel());
    }


    void getLoginHome(Map<String, String> mMap) {
        // The orderCreate result reaches GetLoginSuc, and an error arrives in GetLoginFail as a
        // message string.
        mRxManage.add(mModel.requestGetTip(mMap, new RxSubscriber<CreatOrderBean>(mContext) {
            @Override
            public void onStart() {
                // Calls super.onStart so the base subscriber's own start handling runs before the
                // loading message appears.
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(CreatOrderBean bean) {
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


    void cartConfirmByNow(Map<String, String> bean) {
        mRxManage.add(mModel.cartConfirmByNow(bean, new RxSubscriber<TureGoodDetailsBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(TureGoodDetailsBean bean) {
                mView.stopLoading();
                mView.GetGoodCarSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetGoodCarFail(message);
            }

        }));
    }


    /**
     * 详情
     */
    void productGet(Map<String, String> bean) {
        // Product details go to GetGoodDetailsSuc, or the error message goes to
        // GetGoodDetailsFail.
        mRxManage.add(mModel.productGet(bean, new RxSubscriber<ScoreGoodDetailsBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(ScoreGoodDetailsBean bean) {
                mView.stopLoading();
                mView.GetGoodDetailsSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetGoodDetailsFail(message);
            }

        }));
    }

}
