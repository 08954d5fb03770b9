/*
 * Fetches one order's details. requestGetTip sends the parameter map to the orderGetDetails
 * endpoint, runs the result through RxHelper.handleResult, subscribes the presenter's subscriber
 * and returns the Subscription.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.order.bean.OrderDetailsBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.Map;

import rx.Subscription;

public class ScoreOrderDetailsModel implements BaseModel {


    Subscription requestGetTip(Map<String, String> mMap, RxSubscriber<OrderDetailsBean> mRxSubscriber) {

        return Api.getInstance().service
                .orderGetDetails(mMap)
                .compose(RxHelper.<OrderDetailsBean>handleResult())
                .subscribe(mRxSubscriber);
    }


}
