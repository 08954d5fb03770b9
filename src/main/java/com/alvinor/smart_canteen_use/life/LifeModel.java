/*
 * Fetches the merchant category list from the shared Api service and subscribes the caller's
 * RxSubscriber to the result after RxHelper.handleResult has processed the response.
 */
package com.alvinor.smart_canteen_use.life;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.life.bean.LiftBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class LifeModel implements BaseModel {
    Subscription requestGetTip(Map<String, String> queryPaging,
                                         RxSubscriber<List<LiftBean>> rxSubscriber) {
        // The Subscription is returned so the caller can keep it and manage it.
        return Api.getInstance().service
                .merchantCategoryQuery(queryPaging)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }
}
