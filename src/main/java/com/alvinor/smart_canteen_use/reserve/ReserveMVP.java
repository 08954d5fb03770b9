/*
 * Holds the keys and codes that pass reservation data between screens, plus the Presenter and
 * Model that submit reservations and query food data. Each Presenter method wraps the view in a
 * DataRxSubscriber, hands it to a Model method and keeps the returned subscription in mRxManage.
 * For food, people and buffet reservations, the Model converts the bean to a request object and
 * sends it through the shared Api service. It then passes the reply through RxHelper.handleResult
 * and subscribes the callback. The food and weekly-menu queries take a parameter map that the
 * caller has already built.
 */
package com.alvinor.smart_canteen_use.reserve;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.reserve.bean.Food;
import com.alvinor.smart_canteen_use.reserve.bean.Menu;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveBuffet;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveFood;
import com.alvinor.smart_canteen_use.reserve.bean.ReservePeople;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveRoom;
import com.jiarui.base.baserx.ApiException;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;
import java.util.Map;

import net.evtetix.wbw.base.constant.OrderType;
import net.evtetix.wbw.base.mvp.BaseDataView;
import net.evtetix.wbw.base.mvp.BaseMVP;
import net.evtetix.wbw.base.mvp.BasePresenterPlus;
import net.evtetix.wbw.base.mvp.DataRxSubscriber;

import rx.Subscription;

public interface ReserveMVP {

    /**
     * Bundle and intent keys; the sending and receiving screens must use the same constant.
     */
    String KEY_CANTEEN = "canteen";
    String KEY_RESERVE = "reserve";
    String KEY_CANTEEN_NAME = "canteenName";
    String KEY_CANTEEN_ID = "canteenId";

    /**
     * Meal codes exist as both strings and ints, so MEAL_LUNCH and MEAL_LUNCH_INT, and likewise
     * the supper pair, must be kept equal by hand; breakfast has only a string form.
     */
    String KEY_MEAL = "meal";
    String KEY_TYPE = "type";
    String MEAL_BREAKFAST = "1";
    String MEAL_LUNCH = "2";
    String MEAL_SUPPER = "3";
    int MEAL_LUNCH_INT = 2;
    int MEAL_SUPPER_INT = 3;

    /**
     * Spec codes are the strings "1", "2" and "3", in the same order as the constant names.
     */
    String SPEC_6_8 = "1";
    String SPEC_8_10 = "2";
    String SPEC_10_12 = "3";
    /**
     * RESERVE_TYPE values name the reservation kind inside the app, while ORDER_TYPE values come
     * from the shared OrderType enum, so the two sets are not interchangeable.
     */
    String RESERVE_TYPE_PEOPLE = "people";
    String RESERVE_TYPE_FOOD = "food";
    String RESERVE_TYPE_ROOM = "room";
    String RESERVE_TYPE_BUFFET = "buffer";
    /**
     * Interface fields are implicitly static and final, so these enum lookups run once, when
     * ReserveMVP is first initialized.
     */
    String ORDER_TYPE_PEOPLE = OrderType.PEOPLE.getValue();
    String ORDER_TYPE_FOOD = OrderType.FAST_FOOD.getValue();
    String ORDER_TYPE_ROOM = OrderType.ROOM.getValue();
    String ORDER_TYPE_BUFFET = OrderType.BUFFET.getValue();

    /**
     * The result type is Object, so this view accepts a reservation reply of any type.
     */
    interface View extends BaseDataView<Object> {}

    class Presenter extends BasePresenterPlus<View, Model> {
        public Presenter(View view) {
            setVM(view, new Model());
        }

        public void reserve(ReserveFood reserveFood) {
            mRxManage.add(mModel.reserve(reserveFood, new DataRxSubscriber<>(mView)));
        }

        public void reservePeople(ReservePeople reservePeople) {
            mRxManage.add(mModel.reservePeople(reservePeople, new DataRxSubscriber<>(mView)));
        }

        public void reserveBuffet(ReserveBuffet reserveBuffet) {
            mRxManage.add(mModel.reserveBuffet(reserveBuffet, new DataRxSubscriber<>(mView)));
        }

        public void reserveRoom(ReserveRoom reserveRoom) {
            mRxManage.add(mModel.test(new DataRxSubscriber<>(mView)));
        }
    }

    class Model implements BaseModel {

        //测试
        Integer index = 0;

        Subscription test(RxSubscriber<Object> callback) {
            return BaseMVP.test(e -> {
                int i = index;
                index++;
                if (i > 0){
                    e.onNext(null);
                    e.onCompleted();
                } else {
                    e.onError(new ApiException("预定失败了！"));
                }
            }, callback);
        }

        /**
         * Unlike the people and buffet methods, this one converts the bean through toFoodDTO
         * rather than toDTO.
         */
        Subscription reserve(ReserveFood reserveFood, RxSubscriber<Object> callback) {
            return Api.getInstance().service.reserveFastFood(reserveFood.toFoodDTO())
                    .compose(RxHelper.handleResult())
                    .subscribe(callback);
        }

        Subscription reservePeople(ReservePeople reservePeople, RxSubscriber<Object> callback) {
            return Api.getInstance().service.reservePeople(reservePeople.toDTO())
                    .compose(RxHelper.handleResult())
                    .subscribe(callback);
        }

        Subscription reserveBuffet(ReserveBuffet reserveBuffet, RxSubscriber<Object> callback) {
            return Api.getInstance().service.reserveBuffet(reserveBuffet.toDTO())
                    .compose(RxHelper.handleResult())
                    .subscribe(callback);
        }

        /**
         * Sends a map that the caller builds to the same reserveBuffet service call, and types the
         * handled result as a list of strings.
         */
        Subscription reserveBuffetCoupon(Map<String, Object> params, RxSubscriber<List<String>> callback) {
            return Api.getInstance().service.reserveBuffet(params)
                    .compose(RxHelper.handleResult())
                    .subscribe(callback);
        }

        /**
         * Returns the foods matching the given map; the caller decides which keys it holds.
         */
        Subscription getFoodList(Map<String, Object> params, RxSubscriber<List<Food>> callback) {
            return Api.getInstance().service.reserveQueryFood(params)
                    .compose(RxHelper.handleResult())
                    .subscribe(callback);
        }

        /**
         * Calls reserveQueryWeekMenu, while the weekly-menu query in ReserveMenuMVP calls the
         * separate reserveQueryWeekMenu2.
         */
        Subscription queryWeekMenu(Map<String, Object> params, RxSubscriber<List<Menu>> callback) {
            return Api.getInstance().service.reserveQueryWeekMenu(params)
                    .compose(RxHelper.handleResult())
                    .subscribe(callback);
        }

    }
}
