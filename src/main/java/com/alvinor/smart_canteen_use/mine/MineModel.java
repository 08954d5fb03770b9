/*
 * Sends the mine page's three network requests through the shared Api service: member info,
 * sign-in and the customer service phone. Each method passes the reply through
 * RxHelper.handleResult, subscribes the caller's subscriber and returns the Subscription so
 * MinePresenter can track it.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.homepage.bean.UserInfoBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.Map;

import rx.Subscription;

public class MineModel implements BaseModel {
    /**
     * Subscribing here starts the request, and the caller sees the result only through r.
     */
    Subscription requestGetTip(Map<String,String> map, RxSubscriber<UserInfoBean> r){
        return Api.getInstance().service.getMemberInfo(map)
                .compose(RxHelper.handleResult())
                .subscribe(r);
    }
    Subscription walletSign(Map<String,String> map, RxSubscriber<String> r){
        return Api.getInstance().service.walletSign(map)
                .compose(RxHelper.handleResult())
                .subscribe(r);
    }


    Subscription queryCustomerServicePhone(Map<String,String> map, RxSubscriber<String> r){
        return Api.getInstance().service.queryCustomerServicePhone(map)
                .compose(RxHelper.handleResult())
                .subscribe(r);
    }
}
