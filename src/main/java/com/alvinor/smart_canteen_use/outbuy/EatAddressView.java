/*
 * Defines the callbacks the presenter uses to return results to the canteen screen: a success and
 * failure pair for the offer request and another for the canteen list.
 */
package com.alvinor.smart_canteen_use.outbuy;

import com.alvinor.smart_canteen_use.outbuy.bean.EatAddressBean;
import com.jiarui.base.bases.BaseView;

import java.util.List;

public interface EatAddressView extends BaseView {
    //获取优惠信息
    void GetWalletInfoSuc(String model);

    void GetWalletInfoFail(String msg);

    //获取餐厅列表
    void GetWalletRecordSuc(List<EatAddressBean> model);

    void GetWalletRecordFail(String msg);
}
