/*
 * Wraps four server calls that each take a form map and return a string result: forgot password,
 * send verification code, update password and update mobile. Each one passes the map to the shared
 * Api service, applies RxHelper.handleResult and subscribes the caller's subscriber. It returns
 * the Subscription so the presenter can track it.
 */
package com.alvinor.smart_canteen_use.login;

import com.alvinor.smart_canteen_use.api.Api;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.Map;

import rx.Subscription;

public class ResetModel implements BaseModel {
    /**
     * Calls the forgot-password endpoint.
     */
    Subscription requestGetTip(Map<String, String> mHashMap, RxSubscriber<String> mView) {
        return Api.getInstance().service.getForgetPassword(mHashMap)
                .compose(RxHelper.<String>handleResult())
                .subscribe(mView);
    }

    Subscription requestSendCode(Map<String, String> mHashMap, RxSubscriber<String> mView) {
        return Api.getInstance().service.getValidateCode(mHashMap)
                .compose(RxHelper.<String>handleResult())
                .subscribe(mView);
    }

    Subscription requestGetResetSuc(Map<String, String> mHashMap, RxSubscriber<String> mView) {
        return Api.getInstance().service.getUpdatePassword(mHashMap)
                .compose(RxHelper.<String>handleResult())
                .subscribe(mView);
    }
    Subscription getUpdateMobile(Map<String, String> mHashMap, RxSubscriber<String> mView) {
        return Api.getInstance().service.getUpdateMobile(mHashMap)
                .compose(RxHelper.<String>handleResult())
                .subscribe(mView);
    }

}
