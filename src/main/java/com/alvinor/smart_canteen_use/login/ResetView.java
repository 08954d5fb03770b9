/*
 * Callbacks the presenter calls with each request's outcome: a success gets the server data, a
 * failure gets a message to show.
 */
package com.alvinor.smart_canteen_use.login;

import com.jiarui.base.bases.BaseView;

public interface ResetView extends BaseView {
    void GetForGetSuc(String mData);

    void GetForGetFail(String showMsg);

    void GetSendCodeSuc(String mData);

    void GetSendCodeFail(String showMsg);

    void GetResetSuc(String mData);

    void GetResetFail(String showMsg);

    void GetBindPhoneSuc(String mData);

    void GetBindPhoneFail(String showMsg);

}
