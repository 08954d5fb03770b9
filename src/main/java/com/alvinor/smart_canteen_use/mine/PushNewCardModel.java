/*
 * Makes the two network calls for binding a new card. Each builds the request from the given map,
 * passes it through RxHelper.handleResult to get a String result, and subscribes the caller's
 * subscriber. Each returns the Subscription so the presenter can track and cancel it.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.api.Api;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.Map;

import rx.Subscription;

public class PushNewCardModel implements BaseModel {

    Subscription requestGetTip(Map<String, String> maps, RxSubscriber<String> rxSubscriber) {
        return Api.getInstance().service.cardBindCard(maps)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

    Subscription requestSendCode(Map<String, String> maps, RxSubscriber<String> rxSubscriber) {
        return Api.getInstance().service.getValidateCode(maps)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }
}
