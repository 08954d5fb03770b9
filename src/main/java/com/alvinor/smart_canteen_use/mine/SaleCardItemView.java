/*
 * Callbacks SaleCardItemPresenter uses to hand the results of the order-list, send-list and claim
 * requests to the screen.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.SaleCardBean;
import com.jiarui.base.bases.BaseView;

import java.util.List;

public interface SaleCardItemView extends BaseView{
    void GetOrderSuc(List<SaleCardBean> list);

    void GetOrderFail(String msg);

    void SendSuc(List<SaleCardBean> list);

    void SendFail(String msg);

    void GetSuc(String msg);

    void GetFail(String msg);
}
