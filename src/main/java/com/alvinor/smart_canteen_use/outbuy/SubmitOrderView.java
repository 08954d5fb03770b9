/*
 * Lists the callbacks that SubmitOrderPresenter calls on the order screen. Each request has a
 * success method that receives its parsed result and a failure method that receives an error
 * message, and the loading indicator is already stopped before either one is called.
 */
package com.alvinor.smart_canteen_use.outbuy;

import com.alvinor.smart_canteen_use.mine.bean.AddressBean;
import com.alvinor.smart_canteen_use.outbuy.bean.CartConfirBean;
import com.alvinor.smart_canteen_use.outbuy.bean.CreatOrderBean;
import com.jiarui.base.bases.BaseView;

import java.util.List;

/**
 * Description:SubmitOrderActivity 接口
 */

public interface SubmitOrderView extends BaseView {

    /**
     * 请求提交订单列表
     *
     * @param bean 数据源
     */
    void GetGetInfoSuc(CartConfirBean bean);

    /**
     * Receives the error message from the cart confirmation request.
     */
    void GetGetInfoFail(String e);

    /**
     * 请求下单
     *
     * @param bean 数据源
     */
    void GetSendCodeSuc(CreatOrderBean bean);

    void GetSendCodeFail(String e);

    /**
     * 请求立即支付
     *
     * @param code 数据源
     */
    void PayCodeSuc(String code);

    void PayCodeFail(String e);

    /**
     * 地址信息
     */
    void GetWalletRecordSuc(List<AddressBean> bean);

    void GetWalletRecordFail(String msg);
}
