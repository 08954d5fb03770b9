/*
 * Issues the logistics request. The params map goes unchanged to the viewLogistics endpoint of the
 * shared Api service, RxHelper.handleResult is applied for a list of LogisterBean, and subscribing
 * starts the request at once. The returned Subscription lets the caller cancel it.
 */
package com.alvinor.smart_canteen_use.order;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.order.bean.LogisterBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class LogisterModel implements BaseModel {
    Subscription requestGetTip(Map<String, String> params, RxSubscriber<List<LogisterBean>> subscriber) {
        return Api.getInstance().service
                .viewLogistics(params)
                .compose(RxHelper.<List<LogisterBean>>handleResult())
                .subscribe(subscriber);
    }
}
