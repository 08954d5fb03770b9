/*
 * Holds the feedback screen's two network calls. Each one takes the request map, runs the service
 * Observable through RxHelper.handleResult and subscribes the given subscriber, returning the
 * Subscription.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.homepage.bean.HomePageBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.Map;

import rx.Subscription;

public class BackMessageModel implements BaseModel {

    Subscription requestGetTip(Map<String, String> map, RxSubscriber<String> rxSubscriber) {
        // suggestionCreate is the call that submits the feedback text.
        return Api.getInstance().service.suggestionCreate(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }
    Subscription indexGetData(Map<String, String> map, RxSubscriber<HomePageBean> rxSubscriber) {
        // indexGetData delivers a HomePageBean to the subscriber.
        return Api.getInstance().service.indexGetData(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

}
