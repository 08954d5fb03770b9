/*
 * Groups the model, presenter and view contract for the reserve order list. The Presenter builds
 * its own Model, the Model calls the reserveQueryOrder endpoint and unwraps the response with
 * RxHelper.handleResult, and the list reaches the view through a DataRxSubscriber.
 */
package com.alvinor.smart_canteen_use.reserve;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveOrder;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;

import net.evtetix.wbw.base.collection.EasyMap;
import net.evtetix.wbw.base.mvp.BaseDataView;
import net.evtetix.wbw.base.mvp.BaseListView;
import net.evtetix.wbw.base.mvp.BasePresenterPlus;
import net.evtetix.wbw.base.mvp.DataRxSubscriber;

import rx.Subscription;

/**
 * 我的商家订单
 */
public interface ReserveOrderListMVP {

    class Model implements BaseModel {
        /**
         * Returns the Subscription so the caller can keep and cancel the request; params go to the
         * endpoint unchanged.
         */
        Subscription getOrderList(EasyMap params, RxSubscriber<List<ReserveOrder>> subscriber) {
            return Api.getInstance().service
                    .reserveQueryOrder(params)
                    .compose(RxHelper.handleResult())
                    .subscribe(subscriber);
        }

    }


    class Presenter extends BasePresenterPlus<View, Model> {

        public Presenter(View view) {
            setVM(view, new Model());
        }

        public void getOrderList(EasyMap params) {
            // The subscription is registered with mRxManage, and the view is passed as a
            // BaseDataView so the generic subscriber can hand it the list.
            mRxManage.add(((Model) mModel).getOrderList(params, new DataRxSubscriber<>((BaseDataView) mView)));
        }

    }

    interface View extends BaseListView<ReserveOrder> {



    }
}
