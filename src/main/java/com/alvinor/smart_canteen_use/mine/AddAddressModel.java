/*
 * Sends the create, update and delete address requests through the shared Api service. Each
 * response passes through RxHelper.handleResult before the caller's subscriber receives it. Each
 * method returns its Subscription so the presenter can keep it in mRxManage. Create yields an
 * AddressBean, while update and delete yield a String.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.mine.bean.AddressBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.Map;

import rx.Subscription;

public class AddAddressModel implements BaseModel {
    Subscription requestGetTip(Map<String, String> params, RxSubscriber<AddressBean> subscriber) {
        return Api.getInstance().service.addressCreate(params)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    Subscription requestGetRecord(Map<String, String> params, RxSubscriber<String> subscriber) {
        return Api.getInstance().service.addressupdate(params)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }



    Subscription AddressDelete(Map<String, String> params, RxSubscriber<String> subscriber) {
        return Api.getInstance().service.AddressDelete(params)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
}
