// Replacement for the jiarui base library's subscriber: turns results and failures into
// _onNext / _onError(message); onStart shows nothing (the callers show their own loading).
package com.jiarui.base.baserx;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import rx.Subscriber;

public abstract class RxSubscriber<T> extends Subscriber<T> {
    protected Context mContext;

    public RxSubscriber(Context context) {
        this.mContext = context;
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.w("RxSubscriber", e);
        if (e instanceof ApiException) {
            _onError(e.getMessage());
        } else if (e instanceof SocketTimeoutException) {
            _onError("网络连接超时,请检查网络");
        } else if (e instanceof IOException || e instanceof HttpException) {
            _onError("网络连接失败,请检查网络");
        } else {
            _onError("请求失败,请稍后重试");
        }
    }

    @Override
    public void onCompleted() {
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
