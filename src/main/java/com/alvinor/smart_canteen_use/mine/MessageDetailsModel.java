/*
 * Calls the messageGet API with the given params, unwraps the response with RxHelper.handleResult
 * into a MessageDetailsBean, and subscribes the caller's subscriber, returning the Subscription so
 * the presenter can keep track of it.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.mine.bean.MessageDetailsBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.Map;

import rx.Subscription;

public class MessageDetailsModel implements BaseModel {
    Subscription requestGetTip(Map<String, String> params, RxSubscriber<MessageDetailsBean> rxSubscriber) {
        return Api.getInstance().service.messageGet(params)
                .compose(RxHelper.<MessageDetailsBean>handleResult())
                .subscribe(rxSubscriber);
    }

}
