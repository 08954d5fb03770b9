/*
 * Loads the weekly menu list. The Presenter wraps the list view in a DataRxSubscriber, and the
 * Model sends the caller's parameter map to reserveQueryWeekMenu2, passes the reply through
 * RxHelper.handleResult and subscribes. The Presenter keeps the returned subscription in
 * mRxManage.
 */
package com.alvinor.smart_canteen_use.reserve;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.reserve.bean.Menu;
import com.jiarui.base.baserx.ApiException;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.evtetix.wbw.base.mvp.BaseListView;
import net.evtetix.wbw.base.mvp.BasePresenterPlus;
import net.evtetix.wbw.base.mvp.DataRxSubscriber;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public interface ReserveMenuMVP {

    /**
     * A BaseListView of Menu, so results arrive as a list of menus rather than a single object.
     */
    interface View extends BaseListView<Menu> {}

    class Presenter extends BasePresenterPlus<View, Model> {
        public Presenter(View view) {
            setVM(view, new Model());
        }

        /**
         * params is forwarded unchanged; ReserveMenuFragment fills in pageNo, pageSize and week.
         */
        public void queryWeekMenu(Map<String, Object> params) {
            mRxManage.add(mModel.queryWeekMenu(params, new DataRxSubscriber<>(mView)));
        }
    }

    class Model implements BaseModel {

        Subscription getFoodList(final int orderType, final int pageNum, final int pageSize, RxSubscriber<List<Menu>> callback){
            return Observable.create(new Observable.OnSubscribe<List<Menu>>() {
                @Override
                public void call(Subscriber<? super List<Menu>> e) {
                    if (pageNum > 4){
                        e.onError(new ApiException("没有更多了"));
                        return;
                    }
                    List<Menu> list = new ArrayList<>();
                    for (int i = 0; i< pageSize; i++){
                        Menu food = new Menu();
                        food.setCanteenName("食堂 " + ((pageNum - 1)*pageSize + i));
                        list.add(food);
                    }
                    e.onNext(list);
                    e.onCompleted();
                }
            }).delay(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        }

        /**
         * Unlike ReserveMVP.Model.queryWeekMenu, this method calls reserveQueryWeekMenu2.
         */
        Subscription queryWeekMenu(Map<String, Object> params, RxSubscriber<List<Menu>> callback) {
            return Api.getInstance().service.reserveQueryWeekMenu2(params)
                    .compose(RxHelper.handleResult())
                    .subscribe(callback);
        }
    }
}
