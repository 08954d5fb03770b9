/*
 * Fetches two results for the reservation home screen. One is the logged-in member's info, which
 * goes to the generic data view. The other is a list of canteen ids for liking, which goes to its
 * own success and failure callbacks. The Presenter builds a subscriber and passes it to the Model,
 * which sends the request with an empty parameter map and returns the subscription. The Presenter
 * keeps that subscription in mRxManage.
 */
package com.alvinor.smart_canteen_use.reserve;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.reserve.bean.LeaderInfo;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.List;

import net.evtetix.wbw.base.collection.EasyMap;
import net.evtetix.wbw.base.mvp.BaseDataView;
import net.evtetix.wbw.base.mvp.BasePresenterPlus;
import net.evtetix.wbw.base.mvp.DataRxSubscriber;

import rx.Subscription;

public interface ReserveHomeMVP {

    interface View extends BaseDataView<LeaderInfo> {

        void onCheckLikeStart();

        //checkLike
        void onCheckLikeSuccess(List<String> canteenIds);
        void onCheckLikeFailure(String msg);
    }

    class Presenter extends BasePresenterPlus<View, Model> {
        public Presenter(View view) {
            setVM(view, new Model());
        }

        public void checkLeader() {
            // DataRxSubscriber routes the LeaderInfo result to the view's BaseDataView callbacks
            // rather than to dedicated methods.
            mRxManage.add(mModel.checkLeader(new DataRxSubscriber<>(mView)));
        }

        public void checkLike() {
            mRxManage.add(mModel.checkLike(new RxSubscriber<List<String>>(mContext){
                @Override
                protected void _onNext(List<String> canteenIds) {
                    mView.onCheckLikeSuccess(canteenIds);
                }

                @Override
                protected void _onError(String message) {
                    mView.onCheckLikeFailure(message);
                }

            }));
        }
    }

    class Model implements BaseModel {

        public Subscription checkLeader(RxSubscriber<LeaderInfo> callback) {
            return Api.getInstance().service.queryLoginMemberInfo(EasyMap.create())
                    .compose(RxHelper.handleResult())
                    .subscribe(callback);
        }

        public Subscription checkLike(RxSubscriber<List<String>> callback) {
            // Built the same way as checkLeader: an empty map, result handling from RxHelper, then
            // subscription of the given callback.
            return Api.getInstance().service.reserveCheckLikePraise(EasyMap.create())
                    .compose(RxHelper.handleResult())
                    .subscribe(callback);
        }
    }
}
