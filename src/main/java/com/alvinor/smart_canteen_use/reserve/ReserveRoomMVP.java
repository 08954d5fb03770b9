/*
 * Contract, presenter and model for room reservation. getRoomList queries rooms, showing a loading
 * message until the success or failure callback has run. reserveRoom submits the order's map and
 * reports through DataRxSubscriber. The model extends ReserveMVP.Model and adds the room calls.
 */
package com.alvinor.smart_canteen_use.reserve;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveRoom;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveRoom.Room;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.evtetix.wbw.base.mvp.BaseDataView;
import net.evtetix.wbw.base.mvp.BaseMVP;
import net.evtetix.wbw.base.mvp.DataRxSubscriber;

import rx.Subscription;

public interface ReserveRoomMVP {
    interface View extends ReserveMVP.View {
        void onGetRoomListFailure(String error);

        void onGetRoomListSuccess(List<Room> rooms);

    }

    class Presenter extends BasePresenter<View, Model> {

        public Presenter(View view) {
            setVM(view, new Model());
        }


        public void getRoomList(Map<String, Object> params) {
            mRxManage.add(mModel.queryRoom(params, new RxSubscriber<List<ReserveRoom.Room>>(mContext) {
                @Override
                public void onStart() {
                    super.onStart();
                    mView.showLoading("请求包厢信息...");
                }

                @Override
                protected void _onNext(List<Room> data) {
                    mView.onGetRoomListSuccess(data);
                    // Loading is stopped after the view callback on both paths, so the message
                    // stays up while the view handles the result.
                    mView.stopLoading();
                }

                @Override
                protected void _onError(String msg) {
                    mView.onGetRoomListFailure(msg);
                    mView.stopLoading();
                }
            }));

        }

        public void reserveRoom(ReserveRoom order) {
            // Raw cast so the reserve view can act as a BaseDataView for the result.
            mRxManage.add(mModel.reserveRoom(order, new DataRxSubscriber<Object, BaseDataView<Object>>((BaseDataView) mView)));
        }
    }

    class Model extends ReserveMVP.Model {
        /**
         * Builds 40 local rooms with id i and name i+100; rooms whose index is a multiple of 3 are
         * busy, which gives 14 busy and 26 idle.
         */
        Subscription getRoomList(RxSubscriber<List<Room>> rxSubscriber) {
            return BaseMVP.test(subscriber -> {
                List<Room> data = new ArrayList<>();
                for (int i = 0; i < 40; i++) {
                    Room room = new Room();
                    room.setId("" + i);
                    room.setName("" + (i + 100));
                    room.setIdle(i % 3 != 0);
                    data.add(room);
                }
                subscriber.onNext(data);
                subscriber.onCompleted();
            }, rxSubscriber);
        }

        Subscription queryRoom(Map<String, Object> params, RxSubscriber<List<Room>> rxSubscriber) {
            return Api.getInstance().service.reserveQueryRoom(params)
                    .compose(RxHelper.handleResult()).subscribe(rxSubscriber);
        }

        Subscription reserveRoom(ReserveRoom order, RxSubscriber<Object> rxSubscriber) {
            // The order is sent as the map from toMap.
            return Api.getInstance().service.reserveRoom(order.toMap())
                    .compose(RxHelper.handleResult()).subscribe(rxSubscriber);
        }
    }
}
