/*
 * Callbacks through which RechargePresenter delivers a request's string result or its error
 * message.
 */
package com.alvinor.smart_canteen_use.mine;

import com.jiarui.base.bases.BaseView;

public interface RechargeView extends BaseView {
    void  GetLoginSuc(String Entiy);
    void  GetLoginFail(String Entiy);
}
