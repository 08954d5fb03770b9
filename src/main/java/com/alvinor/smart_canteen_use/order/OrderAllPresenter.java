/*
 * Runs the order screen's seven requests through OrderAllModel and reports each outcome back to
 * OrderAllView. Every method follows one pattern: its subscriber shows the loading message when it
 * starts, then calls stopLoading before the matching success or failure callback. The view
 * therefore handles each result with loading already dismissed. Each subscription is added to
 * mRxManage with the presenter's other requests. Because every request has its own callback pair,
 * adding one means a model method, a method here and two OrderAllView methods.
 */
package com.alvinor.smart_canteen_use.order;

import com.alvinor.smart_canteen_use.order.bean.OrderDetailsBean;
import com.alvinor.smart_canteen_use.order.bean.OrderListBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.List;
import java.util.Map;

public class OrderAllPresenter extends BasePresenter<OrderAllView, OrderAllModel> {
    /**
     * setVM pairs the given view with a fresh OrderAllModel, so each presenter instance gets its
     * own model.
     */
    OrderAllPresenter(OrderAllView mView) {
        setVM(mView, new OrderAllModel());
    }

    /**
     * Loads the order list; the list goes to GetOrderSuc and any error text to GetOrderFail.
     */
    void getOrderInfo(Map<String, String> params) {
        mRxManage.add(mModel.requestGetTip(params, new RxSubscriber<List<OrderListBean>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<OrderListBean> homeBean) {
                mView.stopLoading();
                mView.GetOrderSuc(homeBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetOrderFail(message);
            }
        }));
    }

    /**
     * Loads one order's details, delivered to SendSuc as an OrderDetailsBean, or the error text to
     * SendFail.
     */
    void getSendInfo(Map<String, String> params) {
        mRxManage.add(mModel.requestSend(params, new RxSubscriber<OrderDetailsBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(OrderDetailsBean homeBean) {
                mView.stopLoading();
                mView.SendSuc(homeBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.SendFail(message);
            }
        }));
    }


    /**
     * Cancels an order; the String result goes to CancleSuc and failures to CancleFail.
     */
    void orderCancel(Map<String, String> params) {
        mRxManage.add(mModel.orderCancel(params, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String homeBean) {
                mView.stopLoading();
                mView.CancleSuc(homeBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.CancleFail(message);
            }
        }));
    }

    /**
     * Confirms receipt through the model's TrueGet and reports to TrueSuc or TrueFail.
     */
    void TrueGet(Map<String, String> params) {
        mRxManage.add(mModel.TrueGet(params, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.TrueSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.TrueFail(message);
            }
        }));
    }


    /**
     * Requests a refund; outcomes go to BackMoneySuc or BackMoneyFail.
     */
    void orderRefund(Map<String, String> params) {
        mRxManage.add(mModel.orderRefund(params, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.BackMoneySuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.BackMoneyFail(message);
            }
        }));
    }




    /**
     * Asks for a prepay code; the String result goes to PayCodeSuc and errors to PayCodeFail.
     */
    void payPrepay(Map<String, String> params) {
        mRxManage.add(mModel.payPrepay(params, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.PayCodeSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.PayCodeFail(message);
            }
        }));
    }


    /**
     * Calls the frontCancel endpoint and reports to BackMoneyCancelSuc or BackMoneyCancelFail.
     * This lets the view tell this outcome apart from a plain cancel or a refund.
     */
    void frontCancel(Map<String, String> params) {
        mRxManage.add(mModel.frontCancel(params, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.BackMoneyCancelSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.BackMoneyCancelFail(message);
            }
        }));
    }
}
