/*
 * Wraps the group-buy network calls. Each method takes a string parameter map, calls one endpoint
 * on the shared Api service, passes the result through RxHelper.handleResult(), and subscribes the
 * caller's RxSubscriber for the typed payload. Each returns the Subscription so the caller can
 * cancel a request still running. The methods are package-private and keep no state, so they may
 * be called in any order.
 */
package com.alvinor.smart_canteen_use.life;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.homepage.bean.ShoppingCarBean;
import com.alvinor.smart_canteen_use.life.bean.GroupBuyBean;
import com.alvinor.smart_canteen_use.mine.bean.AddressBean;
import com.alvinor.smart_canteen_use.mine.bean.TureGoodDetailsBean;
import com.alvinor.smart_canteen_use.outbuy.bean.CartConfirBean;
import com.alvinor.smart_canteen_use.outbuy.bean.CreatOrderBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class GroupBuyModel implements BaseModel {

    /**
     * Calls getGroupMerchantInfo and delivers a GroupBuyBean.
     */
    Subscription requestGetTip(Map<String, String> map, RxSubscriber<GroupBuyBean> rxSubscriber) {
        return Api.getInstance().service.getGroupMerchantInfo(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * Calls cartAdd; the subscriber receives a plain String payload.
     */
    Subscription cartAdd(Map<String, String> map, RxSubscriber<String> rxSubscriber) {
        return Api.getInstance().service.cartAdd(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }
    /**
     * Calls queryByMemberId with params and delivers a ShoppingCarBean.
     */
    Subscription requestSendCode(Map<String, String> params, RxSubscriber<ShoppingCarBean> rxSubscriber) {
        return Api.getInstance().service.queryByMemberId(params)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }
    Subscription cartConfirm(Map<String, String> map, RxSubscriber<CartConfirBean> rxSubscriber) {
        return Api.getInstance().service.cartConfirm(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }
    /**
     * Calls orderCreate and delivers a CreatOrderBean.
     */
    Subscription orderCreate(Map<String, String> map, RxSubscriber<CreatOrderBean> rxSubscriber) {
        return Api.getInstance().service.orderCreate(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }
    Subscription payPrepay(Map<String, String> map, RxSubscriber<String> rxSubscriber) {
        return Api.getInstance().service.payPrepay(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * Calls addressqueryByMemberId and delivers a list of AddressBean.
     */
    Subscription requestGetRecord(Map<String, String> params, RxSubscriber<List<AddressBean>> rxSubscriber) {
        return Api.getInstance().service.addressqueryByMemberId(params)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }
    /**
     * Calls cartConfirmByNow, delivering a TureGoodDetailsBean rather than the CartConfirBean that
     * cartConfirm yields.
     */
    Subscription cartConfirmByNow(Map<String, String> map, RxSubscriber<TureGoodDetailsBean> rxSubscriber) {
        return Api.getInstance().service.cartConfirmByNow(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }
}
