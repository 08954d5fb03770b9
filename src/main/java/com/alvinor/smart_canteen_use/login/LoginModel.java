/*
 * Holds the shared-preference key names for user data, plus three network requests. Each request
 * passes its parameter map to an Api service call, applies RxHelper.handleResult so the subscriber
 * gets a String, subscribes the caller's subscriber, and returns the Subscription so the caller
 * can keep track of it.
 */
package com.alvinor.smart_canteen_use.login;

import com.alvinor.smart_canteen_use.api.Api;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.Map;

import rx.Subscription;

/**
 * 登录请求
 */
public class LoginModel implements BaseModel {

    /**
     * The key strings equal their own names; LoginActivity stores the login token under
     * LOGINTOKEN.
     */
    public static String WHATLOGINJPUSH = "WHATLOGINJPUSH";
    public static String IMAGE = "IMAGE";//头像
    public static String NICKNAME = "NICKNAME";//昵称
    public static String MOBILE = "MOBILE";//手机
    public static String SIGN = "SIGN";//签名
    public static String Q_CODE = "Q_CODE";//二维码
    public static String LOGINTOKEN = "LOGINTOKEN";//Token
    public static String LOGINFIRST = "LOGINFIRST";
    public static String LOGINSTATUS = "LOGINSTATUS";
    public static String USERTYPE = "USERTYPE";
    public static String ROLENAME = "ROLENAME";
    public static String WORKNUMBER = "WORKNUMBER";
    public static String GUARDID = "GUARDID";
    public static String STATUS = "STATUS";
    public static String ID = "ID";
    public static String TYPE = "TYPE";


    /**
     * Login request; LoginActivity fills the map with account, validateCode and loginType.
     */
    Subscription requestGetTip(Map<String, String> map, RxSubscriber<String> rxSubscriber) {
        return Api.getInstance().service.loginHttp(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

    //获取验证码
    Subscription requestSendCode(Map<String, String> map, RxSubscriber<String> rxSubscriber) {
        // Sends the map built by LoginActivity, with mobile and type, to the validate-code
        // endpoint.
        return Api.getInstance().service.getValidateCode(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

    //修改手机号
    Subscription getUpdateMobile(Map<String, String> map, RxSubscriber<String> rxSubscriber) {
        // Used only by LoginPresenter.getUpdateMobile, whose outcome goes to the GetBindPhone
        // callbacks.
        return Api.getInstance().service.getUpdateMobile(map)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }
}
