/*
 * Sends the prepay request built from the given map through RxHelper.handleResult, subscribes the
 * caller's subscriber, and returns the Subscription so the caller can track it.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.api.Api;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.Map;

import rx.Subscription;

public class RechargeModel implements BaseModel {

    Subscription requestGetTip(Map<String, String> maps, RxSubscriber<String> rxSubscriber) {
        return Api.getInstance().service.payPrepay(maps)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }
}
