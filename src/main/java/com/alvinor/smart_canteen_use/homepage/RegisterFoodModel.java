/*
 * Provides the two network requests behind RegisterFoodPresenter. Each builds the Api call from
 * the parameter map, composes RxHelper.handleResult typed to the expected list, subscribes the
 * given subscriber and returns the Subscription.
 */
package com.alvinor.smart_canteen_use.homepage;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.homepage.bean.RegisterFoodBean;
import com.alvinor.smart_canteen_use.life.bean.TopThreeBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class RegisterFoodModel implements BaseModel {


    /**
     * Calls queryTop3ByMemberId and expects a list of TopThreeBean.
     */
    Subscription requestGetTip(Map<String, String> map, RxSubscriber<List<TopThreeBean>> rxSubscriber) {
        return Api.getInstance().service.queryTop3ByMemberId(map)
                .compose(RxHelper.<List<TopThreeBean>>handleResult())
                .subscribe(rxSubscriber);
    }
    /**
     * Calls the checkIdCard endpoint and expects a list of RegisterFoodBean from it.
     */
    Subscription requestGetRecord(Map<String, String> map, RxSubscriber<List<RegisterFoodBean>> rxSubscriber) {
        return Api.getInstance().service.checkIdCard(map)
                .compose(RxHelper.<List<RegisterFoodBean>>handleResult())
                .subscribe(rxSubscriber);
    }

}
