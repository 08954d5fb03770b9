/*
 * Callbacks for the order-details presenter, grouped in success and failure pairs, one pair per
 * request. The presenter calls exactly one method of a pair, always after stopLoading, so
 * implementations need not hide the loading indicator themselves.
 */
package com.alvinor.smart_canteen_use.order;

import com.alvinor.smart_canteen_use.order.bean.OrderDetailsBean;
import com.jiarui.base.bases.BaseView;

public interface OrderDetailsView extends BaseView {

    void GetGetInfoSuc(OrderDetailsBean data);

    void GetGetInfoFail(String msg);

    void GetSendCodeSuc(String data);

    void GetSendCodeFail(String msg);

    void CancleSuc(String data);

    void CancleFail(String msg);


    void TrueSuc(String data);

    void TrueFail(String msg);

    void BackMoneySuc(String data);

    void BackMoneyFail(String msg);

    void PayCodeSuc(String data);

    void PayCodeFail(String msg);

    void BackMoneyCancelSuc(String data);

    void BackMoneyCancelFail(String msg);

    void DeteleOrderSuc(String data);

    void DeteleOrderFail(String msg);
}
