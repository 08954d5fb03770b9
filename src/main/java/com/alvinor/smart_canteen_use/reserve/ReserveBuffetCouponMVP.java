/*
 * Connects the buffet coupon screen to the server. The Presenter starts each request through the
 * Model, adds the returned Subscription to mRxManage and reports the result to the View. The
 * coupon list goes to a DataRxSubscriber bound to the View. Ordering shows a loading message and
 * ends in showBuySuccess or showBuyFailure, and prepay ends in showPaySuccess or showPayFailure.
 * reserveBuffetCoupon is inherited through ReserveMVP.Model.
 */
package com.alvinor.smart_canteen_use.reserve;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.reserve.bean.Coupon;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import net.evtetix.wbw.base.collection.EasyMap;
import net.evtetix.wbw.base.mvp.BaseDataView;
import net.evtetix.wbw.base.mvp.BasePresenterPlus;
import net.evtetix.wbw.base.mvp.DataRxSubscriber;

import rx.Subscription;

public interface ReserveBuffetCouponMVP {

    class Presenter extends BasePresenterPlus<View, Model> {

        public Presenter(View view) {
            setVM(view, new Model());
        }

        public void getCouponList() {
            // EasyMap.create() supplies the parameter map for the coupon query.
            mRxManage.add(mModel.getCouponList(EasyMap.create(), new DataRxSubscriber<List<Coupon>, View>(mView)));
        }

        public void reserveBuffetCoupon(Map<String, Object> map) {
            // This subscriber is built with null and manages loading itself: onStart shows the
            // message, and both outcomes stop loading before calling the result method.
            mRxManage.add(mModel.reserveBuffetCoupon(map, new RxSubscriber<List<String>>(null) {
                @Override
                public void onStart() {
                    mView.showLoading("正在加载,请稍后...");
                }

                @Override
                protected void _onNext(List<String> data) {
                    mView.stopLoading();
                    mView.showBuySuccess(data);
                }

                @Override
                protected void _onError(String message) {
                    mView.stopLoading();
                    mView.showBuyFailure(message);
                }
            }));
        }

        public void prepay(Map<String, String> map) {
            // The view is cast to a raw BaseDataView to fit the subscriber's type parameters.
            // Loading is stopped before each result callback.
            mRxManage.add(mModel.prepay(map, new DataRxSubscriber<Object, BaseDataView<Object>>((BaseDataView) mView) {
                @Override
                protected void _onNext(Object data) {
                    mView.stopLoading();
                    mView.showPaySuccess();
                }

                @Override
                protected void _onError(String message) {
                    mView.stopLoading();
                    mView.showPayFailure(message);
                }
            }));
        }
    }

    interface View extends BaseDataView<List<Coupon>> {

        void showBuySuccess(List<String> data);

        void showBuyFailure(String message);

        void showPaySuccess();

        void showPayFailure(String message);
    }

    class Model extends ReserveMVP.Model {

        /**
         * Returns the Subscription so the Presenter can add it to mRxManage.
         */
        public Subscription getCouponList(Map<String, Object> map, RxSubscriber rxSubscriber) {
            return Api.getInstance().service.reserveQueryCoupon(map)
                    .compose(RxHelper.handleResult())
                    .subscribe(rxSubscriber);
        }

        public Subscription prepay(Map<String, String> map, RxSubscriber rxSubscriber) {
            return Api.getInstance().service.payPrepay(map)
                    .compose(RxHelper.handleResult())
                    .subscribe(rxSubscriber);
        }
    }
}
