/*
 * Defines the callbacks the presenter uses to return results to the pickup-list screen: a success
 * and failure pair for the offer request and another for the pickup list.
 */
package com.alvinor.smart_canteen_use.outbuy;

import com.alvinor.smart_canteen_use.outbuy.bean.GetEatListBean;
import com.jiarui.base.bases.BaseView;

import java.util.List;

public interface GetEatlistView extends BaseView {
    //获取优惠信息
    void GetWalletInfoSuc(String model);

    void GetWalletInfoFail(String msg);

    //获取取餐列表
    void GetWalletRecordSuc(List<GetEatListBean> model);

    void GetWalletRecordFail(String msg);
}
