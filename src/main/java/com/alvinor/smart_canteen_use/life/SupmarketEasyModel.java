/*
 * Starts the network requests for this screen through the shared Api service. Each method passes
 * the parameter map to a service call, runs the result through RxHelper.handleResult and
 * subscribes the caller's subscriber. It then returns the Subscription so that the presenter can
 * add it to its manager.
 */
package com.alvinor.smart_canteen_use.life;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.life.bean.SupmarketEasyBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class SupmarketEasyModel implements BaseModel {

    Subscription requestGetTip(Map<String, String> params, RxSubscriber<String> subscriber) {

        return Api.getInstance().service
                .getValidateCode(params)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    Subscription requestGetRecord(Map<String, String> params, RxSubscriber<List<SupmarketEasyBean>> subscriber) {

        return Api.getInstance().service
                .checkIdCardSupmarketEasyBean(params)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

}
