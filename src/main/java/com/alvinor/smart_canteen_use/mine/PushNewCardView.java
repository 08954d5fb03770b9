/*
 * Callbacks the presenter uses to report card-binding and send-code results or error messages.
 */
package com.alvinor.smart_canteen_use.mine;

import com.jiarui.base.bases.BaseView;

public interface PushNewCardView extends BaseView {
    void GetLoginSuc(String loginBean);

    void GetLoginFail(String error);

    void GetSendCodeSuc(String loginBean);

    void GetSendCodeFail(String error);
}
