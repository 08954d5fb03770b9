/*
 * Issues the screen's two network calls through the shared Api service. Each takes the caller's
 * parameter map, passes the result through RxHelper.handleResult() and subscribes the given
 * subscriber.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.mine.bean.OneCardGoBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class OneCardGoModel implements BaseModel {
    //一卡通审批
    Subscription requestGetTip(Map<String, String> map, RxSubscriber<String> rxSubscriber) {
        // Sends an approval decision; the result arrives as a String.
        return Api.getInstance().service.processHandle(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

    //数据
    Subscription requestGetRecord(Map<String, String> map, RxSubscriber<List<OneCardGoBean>> rxSubscriber) {
        // Fetches one page of approval records as a list.
        return Api.getInstance().service.processPageQuery(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

}
