/*
 * Builds two Rx requests against the API service: each passes the caller's map to an endpoint,
 * runs the answer through RxHelper.handleResult(), subscribes the given subscriber and returns the
 * Subscription for the caller to manage.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.mine.bean.MyScoreOrderBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class MyScoreOrderModel implements BaseModel {

    /**
     * Calls getValidateCode and yields a plain string result.
     */
    Subscription requestGetTip(Map<String,String> map, RxSubscriber<String> subscriber){
       return Api.getInstance().service.getValidateCode(map)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Calls MyScoreOrderQuery and yields one page of score orders.
     */
    Subscription requestGetRecord(Map<String,String> map, RxSubscriber<List<MyScoreOrderBean>> subscriber){
        return Api.getInstance().service.MyScoreOrderQuery(map)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

}
