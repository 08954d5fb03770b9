/*
 * Connects the canteen list view to a model that fetches canteens through Rx. The presenter passes
 * each loadData call to the model with a DataRxSubscriber wrapping the view, and registers the
 * returned subscription with mRxManage. The model has three sources. getList generates canteens
 * after a one-second delay. The two getCanteenList overloads call the API service: one with an
 * empty map, the other choosing the endpoint from a type string.
 */
package com.alvinor.smart_canteen_use.reserve;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.api.ApiService;
import com.alvinor.smart_canteen_use.reserve.bean.Canteen;
import com.jiarui.base.baserx.ApiException;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.evtetix.wbw.base.collection.EasyMap;
import net.evtetix.wbw.base.mvp.BaseListView;
import net.evtetix.wbw.base.mvp.BasePresenterPlus;
import net.evtetix.wbw.base.mvp.DataRxSubscriber;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public interface ReserveCanteenListMVP extends ReserveMVP{
    interface View extends BaseListView<Canteen>{
    }
    class Presenter extends BasePresenterPlus<View, Model> {
        public Presenter(View en) {
            setVM(en, new Model());
        }
        public void loadData(String type,EasyMap map){
            // The returned subscription is added to mRxManage, so the presenter keeps a handle on
            // the request.
            mRxManage.add(mModel.getCanteenList(type,map,new DataRxSubscriber(mView)));
        }
    }
    class Model implements BaseModel {
        /**
         * Local data source: produces pageSize canteens per page with no network call.
         */
        Subscription getList(int pageIndex, int pageSize, RxSubscriber<List<Canteen>> subscriber){
            return Observable.create(new Observable.OnSubscribe<List<Canteen>>() {
                @Override
                public void call(Subscriber<? super List<Canteen>> subscriber) {
                    // Any page above 4 ends in an ApiException "没有更多了", so at most four pages
                    // exist.
                    if(pageIndex > 4) {
                        subscriber.onError(new ApiException("没有更多了"));
                        return;
                    }
                    List<Canteen> list = new ArrayList<>();//食堂
                    for(int i=0;i  < pageSize;i++){
                        Canteen record = new Canteen();
                        // Numbering continues across pages: pageIndex 2 with pageSize 10 gives "食堂
                        // 10" to "食堂 19", and pageIndex 1 starts at 0.
                        record.setName("食堂 " + ((pageIndex -1) *pageSize + i));
                        list.add(record);
                    }
                    subscriber.onNext(list);
                    subscriber.onCompleted();
                }
            }).delay(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }

        /**
         * Queries canteens with an empty parameter map.
         */
        Subscription getCanteenList(RxSubscriber<List<Canteen>> subscriber){
            return Api.getInstance()
                    .service
                    .reserveCanteenQuery(new HashMap<>())
                    .compose(RxHelper.handleResult())
                    .subscribe(subscriber);
        }

        Subscription getCanteenList(String type,EasyMap map,RxSubscriber<List<Canteen>> subscriber){
            ApiService service = Api.getInstance().service;
            // "food" and "people" share the KC merchant endpoint, "buffer" uses the buffet one and
            // "room" the room one. Any other value, including null, falls back to
            // reserveCanteenQuery, because equals called on a literal is null-safe.
            return ("food".equals(type) || "people".equals(type)
                    ? service.reserveQueryKCMerchant(map)
                    : "buffer".equals(type) ? service.reserveQueryBuffetMerchant(map)
                    : "room".equals(type) ? service.reserveQueryRoomMerchant(map)
                    : service.reserveCanteenQuery(map))
                    .compose(RxHelper.handleResult())
                    .subscribe(subscriber);
        }
    }
}
