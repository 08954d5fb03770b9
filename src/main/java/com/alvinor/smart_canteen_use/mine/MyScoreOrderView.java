/*
 * Callbacks the presenter uses to deliver results: one pair reports the outcome of a single-value
 * request, and the other delivers a page of score orders or an error message.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.MyScoreOrderBean;
import com.jiarui.base.bases.BaseView;

import java.util.List;

public interface MyScoreOrderView extends BaseView {

    void GetWalletInfoSuc(String stringBaseResult);
    void GetWalletInfoFail(String msg);

    void GetWalletRecordSuc(List<MyScoreOrderBean> getCouponInfoBeanBaseResult);
    void GetWalletRecordFail(String msg);

}
