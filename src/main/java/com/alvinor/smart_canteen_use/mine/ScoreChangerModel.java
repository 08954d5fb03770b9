/*
 * Issues the two network calls for the score-exchange screen: one fetches the member's wallet as
 * MyWalletBean, the other a list of ScoreChangerBean. Each runs the Api service call through
 * RxHelper.handleResult() and subscribes the caller's subscriber. It returns the Subscription so
 * the caller can keep track of it.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.mine.bean.MyWalletBean;
import com.alvinor.smart_canteen_use.mine.bean.ScoreChangerBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class ScoreChangerModel implements BaseModel {
    Subscription requestGetTip(Map<String, String> map, RxSubscriber<MyWalletBean> subscriber) {
        return Api.getInstance().service.walletgetByMemberId(map)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }


    Subscription requestGetRecord(Map<String, String> map, RxSubscriber<List<ScoreChangerBean>> subscriber) {
        return  Api.getInstance().service.productPageQueryByMemberId(map)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

}
