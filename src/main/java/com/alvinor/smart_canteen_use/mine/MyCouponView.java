/*
 * Callbacks that a coupon list screen implements to receive the presenter's query outcome: either
 * the coupon list or an error message.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.couponQueryByMemberIdBean;
import com.jiarui.base.bases.BaseView;

import java.util.List;

public interface MyCouponView extends BaseView {

    void GetLoginSuc(List<couponQueryByMemberIdBean> bean);

    void GetLoginFail(String message);

}
