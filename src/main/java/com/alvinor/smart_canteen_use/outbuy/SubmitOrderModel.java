/*
 * Starts the order screen's four network calls: cart confirmation, order creation, prepayment and
 * the member's address list. Each method passes the request map to one endpoint of the shared Api
 * service and composes the stream with RxHelper.handleResult for that result type. It then
 * subscribes the caller's subscriber and returns the Subscription so the caller can track or
 * cancel it.
 */
package com.alvinor.smart_canteen_use.outbuy;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.mine.bean.AddressBean;
import com.alvinor.smart_canteen_use.outbuy.bean.CartConfirBean;
import com.alvinor.smart_canteen_use.outbuy.bean.CreatOrderBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * Description:SubmitOrderActivity Model层
 */
public class SubmitOrderModel implements BaseModel {

    /**
     * 请求提交订单列表
     *
     * @param requestMap 参数
     */
    Subscription requestGetTip(Map<String, String> requestMap, RxSubscriber<CartConfirBean> rxSubscriber) {
        // Calls the cartConfirm endpoint, not a tip endpoint; results arrive as CartConfirBean.
        return Api.getInstance().service.cartConfirm(requestMap)
                .compose(RxHelper.<CartConfirBean>handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * 请求下单
     *
     * @param requestMap 参数
     */
    Subscription requestSendCode(Map<String, String> requestMap, RxSubscriber<CreatOrderBean> rxSubscriber) {
        // Calls orderCreate; the result type is CreatOrderBean.
        return Api.getInstance().service.orderCreate(requestMap)
                .compose(RxHelper.<CreatOrderBean>handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * 请求立即支付接口
     *
     * @param requestMap 参数
     */
    Subscription payPrepay(Map<String, String> requestMap, RxSubscriber<String> rxSubscriber) {
        return Api.getInstance().service.payPrepay(requestMap)
                .compose(RxHelper.<String>handleResult())
                .subscribe(rxSubscriber);
    }


    /**
     * 请求送货地点
     *
     * @param requestMap 参数
     */
    Subscription requestGetRecord(Map<String, String> requestMap, RxSubscriber<List<AddressBean>> rxSubscriber) {
        // Calls addressqueryByMemberId and delivers the list of AddressBean.
        return Api.getInstance().service.addressqueryByMemberId(requestMap)
                .compose(RxHelper.<List<AddressBean>>handleResult())
                .subscribe(rxSubscriber);
    }

}
