/*
 * Issues the three network requests behind the card screen. Each one subscribes the caller's
 * RxSubscriber to a service call passed through RxHelper.handleResult and returns the Subscription
 * so the presenter can track it.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.mine.bean.SaleCardBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class SaleCardItemModel implements BaseModel {

    /**
     * Order-list request through queryByMemberIdAndMerchantId; the map is passed on unchanged.
     */
    Subscription requestGetTip(Map<String, String> map, RxSubscriber<List<SaleCardBean>> rxSubscriber) {
        return Api.getInstance().service.queryByMemberIdAndMerchantId(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * Send-list request through activityqueryByMemberIdAndMerchantId.
     */
    Subscription requestSend(Map<String, String> map, RxSubscriber<List<SaleCardBean>> rxSubscriber) {
        return Api.getInstance().service.activityqueryByMemberIdAndMerchantId(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * Claim request; its subscriber receives a String rather than a list.
     */
    Subscription couponReceive(Map<String,String> map, RxSubscriber<String> rxSubscriber) {
        return Api.getInstance().service.couponReceive(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }


}
