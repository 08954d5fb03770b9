/*
 * Callbacks that LoginPresenter uses to report the success or failure of each request; loading
 * display comes from BaseView.
 */
package com.alvinor.smart_canteen_use.login;

import com.jiarui.base.bases.BaseView;

public interface LoginView extends BaseView {

    //登录成功
    void GetLoginSuc(String result);

    //登录失败
    void GetLoginFail(String msg);

    //验证码成功
    void GetSendCodeSuc(String result);

    //验证码请求失败
    void GetSendCodeFail(String msg);

    //修改手机号成功
    void GetBindPhoneSuc(String result);

    //修改手机号失败
    void GetBindPhoneFail(String msg);
}
