/*
 * Fetches one reservation order's details. The Presenter wraps the view in a DataRxSubscriber so
 * the ReserveOrder result reaches the BaseDataView callbacks. The Model sends the given map to
 * reserveOrderDetail, runs the reply through RxHelper.handleResult and returns the subscription,
 * which the Presenter keeps in mRxManage.
 */
package com.alvinor.smart_canteen_use.reserve;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveOrder;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import net.evtetix.wbw.base.collection.EasyMap;
import net.evtetix.wbw.base.mvp.BaseDataView;
import net.evtetix.wbw.base.mvp.BasePresenterPlus;
import net.evtetix.wbw.base.mvp.DataRxSubscriber;

import rx.Subscription;

public interface ReserveOrderDetailMVP {

    interface View extends BaseDataView<ReserveOrder> {}

    class Presenter extends BasePresenterPlus<View, Model> {
        public Presenter(View view) {
            setVM(view, new Model());
        }

        /**
         * ReserveOrderDetailActivity passes a map that holds only the order id, under the key
         * "id".
         */
        public void getOrderDetail(EasyMap params) {
            mRxManage.add(mModel.getOrderDetail(params, new DataRxSubscriber<>(mView)));
        }
    }

    class Model implements BaseModel {

        Subscription getOrderDetail(EasyMap params, RxSubscriber<ReserveOrder> callback) {
            return Api.getInstance().service.reserveOrderDetail(params)
                    .compose(RxHelper.handleResult())
                    .subscribe(callback);
        }
    }
}
