package net.evtetix.wbw.base.mvp;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseMVP {

    /**
     * Runs body on the io thread after one second and delivers its result to cb on the main thread.
     */
    public static <T> Subscription test(Observable.OnSubscribe<T> body, Subscriber<? super T> cb) {
        return Observable.create(body).delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cb);
    }
}
