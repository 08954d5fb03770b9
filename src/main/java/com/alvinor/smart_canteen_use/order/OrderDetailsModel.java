/*
 * Issues the order-detail screen's network requests. Each method takes a map of request parameters
 * and calls the matching endpoint on the shared Api service. It passes the stream through
 * RxHelper.handleResult, typed to the expected result, and subscribes the caller's RxSubscriber.
 * The returned Subscription is the caller's handle for cancelling the request; no state is kept
 * here.
 */
package com.alvinor.smart_canteen_use.order;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.order.bean.OrderDetailsBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.Map;

import rx.Subscription;

public class OrderDetailsModel implements BaseModel {
    
    /**
     * Loads the order through orderGetDetails and delivers it as an OrderDetailsBean; every other
     * method here delivers a String instead.
     */
    Subscription requestGetTip(Map<String, String> map, RxSubscriber<OrderDetailsBean> mRxSubscriber) {
        return Api.getInstance().service.orderGetDetails(map).compose(RxHelper.<OrderDetailsBean>handleResult()).subscribe(mRxSubscriber);
    }   
    
    Subscription requestSendCode(Map<String, String> map, RxSubscriber<String> mRxSubscriber) {
        return Api.getInstance().service.orderReceive(map).compose(RxHelper.<String>handleResult()).subscribe(mRxSubscriber);
    }    
    
    Subscription orderCancel(Map<String, String> map, RxSubscriber<String> mRxSubscriber) {
        return Api.getInstance().service.orderCancel(map).compose(RxHelper.<String>handleResult()).subscribe(mRxSubscriber);
    }   
      
    Subscription TrueGet(Map<String, String> map, RxSubscriber<String> mRxSubscriber) {
        return Api.getInstance().service.TrueGet(map).compose(RxHelper.<String>handleResult()).subscribe(mRxSubscriber);
    }
    
    Subscription orderRefund(Map<String, String> map, RxSubscriber<String> mRxSubscriber) {
        return Api.getInstance().service.orderRefund(map).compose(RxHelper.<String>handleResult()).subscribe(mRxSubscriber);
    }
     
    /**
     * Same shape as the others, but for prepay; the map is passed on unchecked, so the caller must
     * supply any required keys.
     */
    Subscription payPrepay(Map<String, String> map, RxSubscriber<String> rxSubscriber) {
        return Api.getInstance().service.payPrepay(map).compose(RxHelper.<String>handleResult()).subscribe(rxSubscriber);
    }
        
    Subscription frontCancel(Map<String, String> map, RxSubscriber<String> rxSubscriber) {
        return Api.getInstance().service.frontCancel(map).compose(RxHelper.<String>handleResult()).subscribe(rxSubscriber);
    }

    Subscription DeteleOrder(Map<String, String> map, RxSubscriber<String> mRxSubscriber) {
        return Api.getInstance().service.DeteleOrder(map).compose(RxHelper.<String>handleResult()).subscribe(mRxSubscriber);
    }
}
