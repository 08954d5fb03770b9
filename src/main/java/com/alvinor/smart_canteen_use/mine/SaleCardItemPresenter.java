/*
 * Connects SaleCardItemView to SaleCardItemModel. Each method starts one model request with a
 * subscriber that shows a loading message on start, then stops loading and forwards the result or
 * message to a callback. getOrderInfo feeds GetOrderSuc/GetOrderFail, getSendInfo feeds
 * SendSuc/SendFail, and couponReceive feeds GetSuc/GetFail. Every subscription is added to
 * mRxManage.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.SaleCardBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.List;
import java.util.Map;

public class SaleCardItemPresenter extends BasePresenter<SaleCardItemView, SaleCardItemModel> {

    /**
     * setVM stores the view and a new model; it must run before any request, since every method
     * uses mModel and mView.
     */
    SaleCardItemPresenter(SaleCardItemView baseView) {
        setVM(baseView, new SaleCardItemModel());
    }

    void getOrderInfo(Map<String,String> map) {
        // Adding the subscription to mRxManage keeps it tracked by the base presenter.
        mRxManage.add(mModel.requestGetTip(map, new RxSubscriber<List<SaleCardBean>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<SaleCardBean> payInfoBeans) {
                // In both paths loading is stopped before the callback, so the view's handler runs
                // with the indicator already dismissed.
                mView.stopLoading();
                ((SaleCardItemView) mView).GetOrderSuc(payInfoBeans);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetOrderFail(message);
            }

        }));
    }


    void getSendInfo(Map<String, String> map) {
        mRxManage.add(mModel.requestSend(map, new RxSubscriber<List<SaleCardBean>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<SaleCardBean> payInfoBeans) {
                mView.stopLoading();
                ((SaleCardItemView) mView).SendSuc(payInfoBeans);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.SendFail(message);
            }

        }));
    }

    void couponReceive(Map<String,String> map) {
        mRxManage.add(mModel.couponReceive(map, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String payInfoBeans) {
                mView.stopLoading();
                // The server's message is passed on, though the fragment shows its own fixed text
                // instead.
                mView.GetSuc(payInfoBeans);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetFail(message);
            }

        }));
    }

}
