/*
 * Drives the order-details screen's network actions: each of the eight request methods hands a Map
 * of string parameters to the matching OrderDetailsModel call and wraps the reply in an
 * RxSubscriber. Every subscriber follows the same sequence: onStart shows a loading message, then
 * exactly one of _onNext or _onError hides it and forwards the result or error text to a paired
 * OrderDetailsView callback. Each subscription is handed to mRxManage, and mView, mModel and
 * mContext are the inherited fields that setVM fills from the constructor.
 */
package com.alvinor.smart_canteen_use.order;

import com.alvinor.smart_canteen_use.order.bean.OrderDetailsBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.Map;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsView, OrderDetailsModel> {

    /**
     * Binds the view and a new OrderDetailsModel before any request method runs, since every
     * method dereferences mModel and mView.
     */
    OrderDetailsPresenter(OrderDetailsView view) {
        setVM(view, new OrderDetailsModel());
    }

    /**
     * Fetches the order details, the only request whose result is typed as OrderDetailsBean rather
     * than a String, by calling requestGetTip and delivering the bean to GetGetInfoSuc.
     */
    void getLoginHome(Map<String, String> params) {
        mRxManage.add(mModel.requestGetTip(params, new RxSubscriber<OrderDetailsBean>(mContext) {
            @Override
            public void onStart() {
                // Calls the RxSubscriber start logic before showing the loading message, so the
                // base class setup always runs first.
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(OrderDetailsBean data) {
                // Hides the loading message before forwarding, so the view callback can open its
                // own dialog or leave the screen without a spinner still showing.
                mView.stopLoading();
                mView.GetGetInfoSuc(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetGetInfoFail( message );
            }
        }));
    }

    /**
     * Asks the model to send a code, then reports the raw string reply to GetSendCodeSuc or the
     * error text to GetSendCodeFail.
     */
    void getSendCode(Map<String, String> params) {
        mRxManage.add(mModel.requestSendCode(params, new RxSubscriber<String>(mContext) {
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
                mView.GetSendCodeFail( message );
            }
        }));
    }
    /**
     * Cancels an order through mModel.orderCancel, reporting through CancleSuc or CancleFail.
     */
    void orderCancel(Map<String, String> params) {
        mRxManage.add(mModel.orderCancel(params, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.CancleSuc(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.CancleFail(message);
            }
        }));
    }
    /**
     * Passes params to mModel.TrueGet and reports through TrueSuc or TrueFail.
     */
    void TrueGet(Map<String, String> params) {
        mRxManage.add(mModel.TrueGet(params, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.TrueSuc(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.TrueFail( message );
            }
        }));
    }
    /**
     * Requests a refund and reports through BackMoneySuc or BackMoneyFail.
     */
    void orderRefund(Map<String, String> params) {
        mRxManage.add(mModel.orderRefund(params, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.BackMoneySuc(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.BackMoneyFail( message );
            }
        }));
    }
    /**
     * Calls mModel.payPrepay and passes the returned string unchanged to PayCodeSuc, or the error
     * message to PayCodeFail.
     */
    void payPrepay(Map<String, String> params) {
        mRxManage.add(mModel.payPrepay(params, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.PayCodeSuc(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.PayCodeFail( message );
            }
        }));
    }
    /**
     * Calls mModel.frontCancel and reports through BackMoneyCancelSuc or BackMoneyCancelFail.
     */
    void frontCancel(Map<String, String> params) {
        mRxManage.add(mModel.frontCancel(params, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.BackMoneyCancelSuc(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.BackMoneyCancelFail( message );
            }
        }));
    }

    /**
     * Deletes an order through mModel.DeteleOrder and reports through DeteleOrderSuc or
     * DeteleOrderFail.
     */
    void DeteleOrder(Map<String, String> params) {
        mRxManage.add(mModel.DeteleOrder(params, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.DeteleOrderSuc(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.DeteleOrderFail( message );
            }
        }));
    }
}
