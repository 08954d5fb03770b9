/*
 * Model that sends two requests through the shared Api service. Each passes the map unchanged as
 * parameters, applies RxHelper.handleResult to produce the typed result, subscribes the given
 * subscriber and returns the Subscription so the presenter can track it.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.mine.bean.MyWalletOrderListBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class MyWalletOrderModel implements BaseModel {
    /**
     * The String result comes from the service's getValidateCode call.
     */
    Subscription requestGetTip(Map<String, String> map, RxSubscriber<String> mRxSubscriber) {
        return Api.getInstance()
                .service
                .getValidateCode(map)
                .compose(RxHelper.<String>handleResult())
                .subscribe(mRxSubscriber);
    }

    /**
     * The record list comes from cardqueryRecord and is typed as MyWalletOrderListBean items.
     */
    Subscription requestGetRecord(Map<String, String> map, RxSubscriber<List<MyWalletOrderListBean>> mRxSubscriber) {
        return Api.getInstance()
                .service
                .cardqueryRecord(map)
                .compose(RxHelper.<List<MyWalletOrderListBean>>handleResult())
                .subscribe(mRxSubscriber);
    }
}
