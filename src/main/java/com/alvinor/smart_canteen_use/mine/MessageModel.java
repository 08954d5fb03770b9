/*
 * Wraps two API calls for the message screen, each unwrapped by RxHelper.handleResult and
 * subscribed with the caller's subscriber. The returned Subscription goes to the presenter.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.mine.bean.MessageBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class MessageModel implements BaseModel {

    /**
     * Calls the getValidateCode endpoint and yields its String result.
     */
    Subscription requestGetTip(Map<String, String> params, RxSubscriber<String> rxSubscriber) {
        return Api.getInstance().service.getValidateCode(params)
                .compose(RxHelper.<String>handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * Calls messagePageQuery with the paging params and yields one page of MessageBean items.
     */
    Subscription requestGetRecord(Map<String, String> params, RxSubscriber<List<MessageBean>> rxSubscriber) {
        return Api.getInstance().service.messagePageQuery(params)
                .compose(RxHelper.<List<MessageBean>>handleResult())
                .subscribe(rxSubscriber);
    }

}
