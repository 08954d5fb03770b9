/*
 * Turns six view requests into model calls and routes each outcome back to OutSendGetView. Every
 * method builds an RxSubscriber with the same shape. onStart shows the loading prompt. _onNext
 * stops the prompt and passes the parsed result to the matching success callback. _onError stops
 * the prompt and passes the error text to the matching failure callback. The subscription each
 * model call returns is added to mRxManage, which all six methods share, and the caller's
 * parameter map goes straight to the model.
 */
package com.alvinor.smart_canteen_use.homepage;

import com.alvinor.smart_canteen_use.homepage.bean.OutSendGetBean;
import com.alvinor.smart_canteen_use.homepage.bean.ShoppingCarBean;
import com.alvinor.smart_canteen_use.mine.bean.ScoreGoodDetailsBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.Map;

/**
 * Describe:首页
 */

public class OutSendGetPresenter extends BasePresenter<OutSendGetView, OutSendGetModel> {

    /**
     * Pairs the view with a new OutSendGetModel through setVM; every request method below reads
     * the mView and mModel set here.
     */
    OutSendGetPresenter(OutSendGetView mView) { setVM(mView, new OutSendGetModel()); }

    void getLoginHome(Map<String, String> maps) {
        // The map goes to the model's requestGetTip, and the parsed OutSendGetBean is delivered to
        // GetGetInfoSuc.
        mRxManage.add(mModel.requestGetTip(maps, new RxSubscriber<OutSendGetBean>(mContext) {
            @Override public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override protected void _onNext(OutSendGetBean mBean) {
                // Loading is stopped before the result callback in every branch, so a callback
                // that opens a dialog or moves to another page does not leave the prompt showing.
                mView.stopLoading();
                mView.GetGetInfoSuc(mBean);
            }

            // On failure the subscriber only supplies a message string, which is passed straight
            // to the failure callback.
            @Override protected void _onError(String message) {
                mView.stopLoading();
                mView.GetGetInfoFail(message);
            }
        }));
    }

    void getSendCode(Map<String, String> maps) {
        // requestSendCode's result arrives as a ShoppingCarBean, not an OutSendGetBean.
        mRxManage.add(mModel.requestSendCode(maps, new RxSubscriber<ShoppingCarBean>(mContext) {
            @Override public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override protected void _onNext(ShoppingCarBean mBean) {
                mView.stopLoading();
                mView.GetSendCodeSuc(mBean);
            }

            @Override protected void _onError(String message) {
                mView.stopLoading();
                mView.GetSendCodeFail(message);
            }
        }));
    }

    void cartAdd(Map<String, String> maps) {
        // cartAdd, cartClear and couponReceive each yield a plain message string rather than a
        // bean.
        mRxManage.add(mModel.cartAdd(maps, new RxSubscriber<String>(mContext) {
            @Override public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override protected void _onNext(String msg) {
                mView.stopLoading();
                mView.AddCartSuc(msg);
            }

            @Override protected void _onError(String message) {
                mView.stopLoading();
                mView.AddCartFail(message);
            }
        }));
    }

    void cartClear(Map<String, String> maps) {
        mRxManage.add(mModel.cartClear(maps, new RxSubscriber<String>(mContext) {
            @Override public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override protected void _onNext(String msg) {
                mView.stopLoading();
                mView.ClearSuc(msg);
            }

            @Override protected void _onError(String message) {
                mView.stopLoading();
                mView.ClearFail(message);
            }
        }));
    }

    void couponReceive(Map<String, String> maps) {
        mRxManage.add(mModel.couponReceive(maps, new RxSubscriber<String>(mContext) {
            @Override public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override protected void _onNext(String msg) {
                mView.stopLoading();
                mView.GetSuc(msg);
            }

            @Override protected void _onError(String message) {
                mView.stopLoading();
                mView.GetFail(message);
            }
        }));
    }

    void productGet(Map<String, String> maps) {
        // The item detail result reuses ScoreGoodDetailsBean from the mine package.
        mRxManage.add(mModel.productGet(maps, new RxSubscriber<ScoreGoodDetailsBean>(mContext) {
            @Override public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override protected void _onNext(ScoreGoodDetailsBean mBean) {
                mView.stopLoading();
                mView.GetGoodDetailsSuc(mBean);
            }

            @Override protected void _onError(String message) {
                mView.stopLoading();
                mView.GetGoodDetailsFail(message);
            }
        }));
    }
}
