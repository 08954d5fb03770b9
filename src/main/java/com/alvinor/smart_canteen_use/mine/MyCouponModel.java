/*
 * Sends the member coupon query with the given parameters through the shared Api service and
 * passes the stream through RxHelper.handleResult. It then subscribes the caller's subscriber and
 * returns the Subscription so the caller can track it.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.mine.bean.couponQueryByMemberIdBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class MyCouponModel implements BaseModel {
    Subscription requestGetTip(Map<String, String> params, RxSubscriber<List<couponQueryByMemberIdBean>> subscriber) {

        return Api.getInstance().service.couponQueryByMemberId(params).compose(RxHelper.handleResult()).subscribe(subscriber);

    }
}
