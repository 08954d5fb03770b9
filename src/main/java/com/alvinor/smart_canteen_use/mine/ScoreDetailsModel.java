/*
 * Makes the network calls behind the score-details screen: requestGetRecord fetches a page of
 * ScoreDetailsBean through recordPageQuery, and requestGetTip calls getValidateCode with a String
 * result. Both pass the stream through RxHelper.handleResult() and return the Subscription made by
 * subscribing the caller's subscriber.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.mine.bean.ScoreDetailsBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class ScoreDetailsModel implements BaseModel {
    Subscription requestGetTip(Map<String, String> map, RxSubscriber<String> subscriber) {
        return Api.getInstance().service.getValidateCode(map)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }


    Subscription requestGetRecord(Map<String, String> map, RxSubscriber<List<ScoreDetailsBean>> subscriber) {
        return  Api.getInstance().service.recordPageQuery(map)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

}
