/*
 * Callbacks OrderAllPresenter uses to report its seven requests, with one success and one failure
 * method each. Except for the order list and detail results, every callback receives a plain
 * String: either the server's result or an error message.
 */
package com.alvinor.smart_canteen_use.order;

import com.alvinor.smart_canteen_use.order.bean.OrderDetailsBean;
import com.alvinor.smart_canteen_use.order.bean.OrderListBean;
import com.jiarui.base.bases.BaseView;

import java.util.List;

public interface OrderAllView extends BaseView {
    void GetOrderSuc(List<OrderListBean> mList);

    void GetOrderFail(String msg);

    void SendSuc(OrderDetailsBean mList);

    void SendFail(String msg);

    void CancleSuc(String msg);

    void CancleFail(String msg);

    void TrueSuc(String msg);

    void TrueFail(String msg);

    void BackMoneySuc(String msg);

    void BackMoneyFail(String msg);

    void PayCodeSuc(String msg);

    void PayCodeFail(String msg);

    void BackMoneyCancelSuc(String msg);

    void BackMoneyCancelFail(String msg);
}
