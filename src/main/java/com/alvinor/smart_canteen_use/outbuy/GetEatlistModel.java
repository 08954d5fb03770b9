/*
 * Starts network requests through the shared Api service. Each method passes the caller's map to
 * one endpoint, unwraps the reply with RxHelper.handleResult and subscribes the given subscriber.
 * It returns the Subscription for the caller to track.
 */
package com.alvinor.smart_canteen_use.outbuy;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.outbuy.bean.GetEatListBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class GetEatlistModel implements BaseModel {
    /**
     * 获取优惠信息
     */
    Subscription requestGetTip(Map<String, String> map, RxSubscriber<String> subscriber) {
        return Api.getInstance().service.getValidateCode(map)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    Subscription requestGetRecord(Map<String, String> map, RxSubscriber<List<GetEatListBean>> subscriber) {

        // Fetches the member's self-pickup orders; GetEatlistActivity sends an empty map here.
        return Api.getInstance().service.queryByMemberIdOnSelfPick(map)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

}
