/*
 * Issues merchant, cart, coupon and product requests through the shared Api service. Every method
 * builds its call from the given parameter map and passes it through RxHelper.handleResult(), so
 * the subscriber receives the payload type it is declared for. Each then subscribes right away and
 * returns the Subscription, so the caller can track or cancel it.
 */
package com.alvinor.smart_canteen_use.homepage;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.homepage.bean.OutSendGetBean;
import com.alvinor.smart_canteen_use.homepage.bean.ShoppingCarBean;
import com.alvinor.smart_canteen_use.mine.bean.ScoreGoodDetailsBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.Map;

import rx.Subscription;

public class OutSendGetModel implements BaseModel {


    /**
     * Fetches merchant information through getMerchantInfo, delivered as an OutSendGetBean.
     */
    Subscription requestGetTip(Map<String, String> map, RxSubscriber<OutSendGetBean> rxSubscriber) {
        return Api.getInstance().service.getMerchantInfo(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * Loads the member's cart through queryByMemberId, delivered as a ShoppingCarBean.
     */
    Subscription requestSendCode(Map<String, String> map, RxSubscriber<ShoppingCarBean> rxSubscriber) {
        return Api.getInstance().service.queryByMemberId(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }


    /**
     * Cart add, cart clear and coupon receive each deliver only a String result to their
     * subscriber.
     */
    Subscription cartAdd(Map<String, String> map, RxSubscriber<String> rxSubscriber) {
        return Api.getInstance().service.cartAdd(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }


    Subscription cartClear(Map<String, String> map, RxSubscriber<String> rxSubscriber) {
        return Api.getInstance().service.cartClear(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }
    Subscription couponReceive(Map<String, String> map, RxSubscriber<String> rxSubscriber) {
        return Api.getInstance().service.couponReceive(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * Product details come back as a ScoreGoodDetailsBean from the mine package.
     */
    Subscription productGet(Map<String, String> map, RxSubscriber<ScoreGoodDetailsBean> rxSubscriber) {
        return Api.getInstance().service.productGet(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }
}
