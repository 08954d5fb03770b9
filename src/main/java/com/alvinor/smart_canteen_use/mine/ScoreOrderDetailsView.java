/*
 * Callbacks for the order-detail request: the loaded bean on success, or an error message on
 * failure.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.order.bean.OrderDetailsBean;
import com.jiarui.base.bases.BaseView;

public interface ScoreOrderDetailsView extends BaseView {

    void GetLoginFail(String message);

    void GetLoginSuc(OrderDetailsBean bean);

}
