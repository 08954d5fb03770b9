// Replacement for the jiarui base library's envelope unwrapping.
package com.jiarui.base.baserx;

import com.jiarui.base.baserx.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxHelper {
    private static final int CODE_OK = 200;
    private static final int CODE_LOGIN_EXPIRED = 401;
    /** Set by the first 401 that a subscriber takes, so calls that meet the same expiry post one event; a 200 clears it. */
    private static final AtomicBoolean sLoginExpired = new AtomicBoolean();

    /**
     * Code 200 hands data on (also when it is null); the first 401 since the last 200 that finds a subscriber
     * also posts MessageEvent (forced re-login); any other code fails with the server's msg. Runs on io, answers on the main thread.
     */
    public static <T> Observable.Transformer<BaseResponse<T>, T> handleResult() {
        return upstream -> upstream.flatMap(response -> {
            if (response.getCode() == CODE_OK) {
                sLoginExpired.set(false);
                return Observable.just(response.getData());
            }
            if (response.getCode() == CODE_LOGIN_EXPIRED
                    && EventBus.getDefault().hasSubscriberForEvent(MessageEvent.class)
                    && sLoginExpired.compareAndSet(false, true)) {
                EventBus.getDefault().post(new MessageEvent());
            }
            return Observable.<T>error(new ApiException(response.getMsg()));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
