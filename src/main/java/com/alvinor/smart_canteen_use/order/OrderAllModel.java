/*
 * Provides seven order requests, all built the same way. The params map goes unchanged to one
 * endpoint of the shared Api service, RxHelper.handleResult is applied with the type the
 * subscriber expects, and subscribing starts the request immediately. Each method returns the
 * Subscription so OrderAllPresenter can keep it in its request manager. Only requestGetTip and
 * requestSend yield structured data; the other five hand their subscriber a plain String.
 */
package com.alvinor.smart_canteen_use.order;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.order.bean.OrderDetailsBean;
import com.alvinor.smart_canteen_use.order.bean.OrderListBean;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class OrderAllModel implements BaseModel {
    //订单列表
    Subscription requestGetTip(Map<String, String> params, RxSubscriber<List<OrderListBean>> subscriber) {
        // The type argument given to handleResult matches the subscriber's type, here a list of
        // OrderListBean.
        return Api.getInstance().service
                .orderPageQuery(params)
                .compose(RxHelper.<List<OrderListBean>>handleResult())
                .subscribe(subscriber);
    }

    //订单详情
    Subscription requestSend(Map<String, String> params, RxSubscriber<OrderDetailsBean> subscriber) {
        // Uses orderPageQuerys, a different endpoint from the list call above, and yields a single
        // OrderDetailsBean rather than a list.
        return Api.getInstance().service
                .orderPageQuerys(params)
                .compose(RxHelper.<OrderDetailsBean>handleResult())
                .subscribe(subscriber);
    }

    //订单取消
    Subscription orderCancel(Map<String, String> params, RxSubscriber<String> subscriber) {
        return Api.getInstance().service
                .orderCancel(params)
                .compose(RxHelper.<String>handleResult())
                .subscribe(subscriber);
    }

    //订单确认收货
    Subscription TrueGet(Map<String, String> params, RxSubscriber<String> subscriber) {
        return Api.getInstance().service
                .TrueGet(params)
                .compose(RxHelper.<String>handleResult())
                .subscribe(subscriber);
    }

    //申请退款
    Subscription orderRefund(Map<String, String> params, RxSubscriber<String> subscriber) {
        return Api.getInstance().service
                .orderRefund(params)
                .compose(RxHelper.<String>handleResult())
                .subscribe(subscriber);
    }

    //预定付款码
    Subscription payPrepay(Map<String, String> params, RxSubscriber<String> subscriber) {
        return Api.getInstance().service
                .payPrepay(params)
                .compose(RxHelper.<String>handleResult())
                .subscribe(subscriber);
    }

    //退款/取消
    Subscription frontCancel(Map<String, String> params, RxSubscriber<String> subscriber) {
        // Goes to frontCancel, a separate endpoint from orderCancel, even though both deliver a
        // String.
        return Api.getInstance().service
                .frontCancel(params)
                .compose(RxHelper.<String>handleResult())
                .subscribe(subscriber);
    }
}
