/*
 * Wraps two Api service calls: posting an order comment and querying a page of OneCardGoBean
 * records. Each result passes through RxHelper.handleResult and is subscribed to the caller's
 * subscriber. The returned Subscription lets the presenter keep track of the request and cancel
 * it.
 */
package com.alvinor.smart_canteen_use.order;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.mine.bean.OneCardGoBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class TalkModel implements BaseModel {


    Subscription requestGetTip(Map<String, String> walletBaseBeans, RxSubscriber<String> mRxSubscriber) {
        return Api.getInstance().service.orderComment(walletBaseBeans)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }

    Subscription requestGetRecord(Map<String, String> map, RxSubscriber<List<OneCardGoBean>> mRxSubscriber) {
        return Api.getInstance().service.processPageQuery(map)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }

}
