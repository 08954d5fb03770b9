/*
 * Wraps three network calls for the score-goods detail screen: orderCreate, cartConfirmByNow and
 * productGet. Each passes its parameter map to one Api service endpoint, runs the result through
 * RxHelper.handleResult and subscribes the caller's subscriber. Each returns the Subscription,
 * which ScoreGoodDetailsPresenter hands to mRxManage.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.mine.bean.ScoreGoodDetailsBean;
import com.alvinor.smart_canteen_use.mine.bean.TureGoodDetailsBean;
import com.alvinor.smart_canteen_use.outbuy.bean.CreatOrderBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.Map;

import rx.Subscription;

public class ScoreGoodDetailsModel implements BaseModel {


    /**
     * Sends the map to orderCreate, and the request begins when subscribe runs here.
     */
    Subscription requestGetTip(Map<String, String> mMap, RxSubscriber<CreatOrderBean> mRxSubscriber) {

        return Api.getInstance().service
                .orderCreate(mMap)
                .compose(RxHelper.<CreatOrderBean>handleResult())
                .subscribe(mRxSubscriber);
    }



    /**
     * Same pattern, except that the cartConfirmByNow result is delivered as a TureGoodDetailsBean.
     */
    Subscription cartConfirmByNow(Map<String, String> params, RxSubscriber<TureGoodDetailsBean> mRxSubscriber) {

        return Api.getInstance().service
                .cartConfirmByNow(params)
                .compose(RxHelper.<TureGoodDetailsBean>handleResult())
                .subscribe(mRxSubscriber);
    }

    /**
     * 详情
     */
    Subscription productGet(Map<String, String> params, RxSubscriber<ScoreGoodDetailsBean> mRxSubscriber) {

        return Api.getInstance().service
                .productGet(params)
                .compose(RxHelper.<ScoreGoodDetailsBean>handleResult())
                .subscribe(mRxSubscriber);
    }

}
