/*
 * Sends the address screen's two requests through the shared Api service and subscribes the
 * caller's subscriber. It returns the Subscription so the presenter can keep hold of it.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.mine.bean.AddressBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class AddressModel implements BaseModel {

    Subscription requestGetTip(Map<String, String> map, RxSubscriber<String> rxSubscriber) {
        // Posts the map to the service's getValidateCode call and pipes the result through
        // RxHelper.handleResult before it reaches the String subscriber.
        return Api.getInstance().service.getValidateCode(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

    Subscription requestGetRecord(Map<String, String> map, RxSubscriber<List<AddressBean>> rxSubscriber) {
        // Same path as requestGetTip, but with addressqueryByMemberId and a list of AddressBean as
        // the result.
        return Api.getInstance().service.addressqueryByMemberId(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

}
