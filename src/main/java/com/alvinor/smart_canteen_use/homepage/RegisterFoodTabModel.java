/*
 * Wraps two calls on the shared Api service. Each result passes through RxHelper.handleResult
 * before it reaches the given subscriber. Each method returns the Subscription so the caller can
 * cancel it.
 */
package com.alvinor.smart_canteen_use.homepage;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.homepage.bean.CanteenBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class RegisterFoodTabModel implements BaseModel {

    /**
     * 获取数据
     */
    Subscription requestGetTip(Map<String, String> mapParams, RxSubscriber<String> subscriber) {
        // The getValidateCode result is delivered as a String.
        return Api.getInstance().service.getValidateCode(mapParams)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    /**
     * 获取数据
     */
    Subscription requestGetRecord(Map<String, String> mapParams, RxSubscriber<List<CanteenBean>> subscriber) {
        // The canteenQuery result is delivered as a list of canteens.
        return Api.getInstance().service.canteenQuery(mapParams)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

}
