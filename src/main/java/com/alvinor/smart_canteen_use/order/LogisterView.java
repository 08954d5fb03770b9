/*
 * Callbacks through which LogisterPresenter hands its screen the logistics list or an error
 * message.
 */
package com.alvinor.smart_canteen_use.order;

import com.alvinor.smart_canteen_use.order.bean.LogisterBean;
import com.jiarui.base.bases.BaseView;

import java.util.List;

public interface LogisterView extends BaseView {
    void GetLoginSuc(List<LogisterBean> homeBean);

    void GetLoginFail(String msg);
}
