/*
 * Contract, presenter and model for the dish praise screen. queryFoods sends the menu query
 * through the model and delivers the result to the view via DataRxSubscriber. like and unlike pick
 * the value to send (1 like, -1 dislike, 0 clear), and submitPraise posts it; on success it
 * adjusts the dish's count, like id and like value in place before notifying the view. Every
 * subscription is added to mRxManage.
 */
package com.alvinor.smart_canteen_use.reserve;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.reserve.bean.FoodPraise;
import com.alvinor.smart_canteen_use.reserve.bean.FoodPraiseMenus;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.evtetix.wbw.base.collection.EasyMap;
import net.evtetix.wbw.base.mvp.BaseDataView;
import net.evtetix.wbw.base.mvp.BaseMVP;
import net.evtetix.wbw.base.mvp.BasePresenterPlus;
import net.evtetix.wbw.base.mvp.DataRxSubscriber;

import rx.Subscription;

public interface ReservePraiseMVP {
    /**
     * Besides the loaded list from BaseDataView, the view gets submit callbacks: start first, then
     * end, then success or failure.
     */
    interface View extends BaseDataView<List<FoodPraise>> {

        void onSubmitPraiseStart();

        void onSubmitPraiseEnd();

        void onSubmitPraiseSuccess(FoodPraise data);

        void onSubmitPraiseFailure(String error);

    }

    class Presenter extends BasePresenterPlus<View, Model> {

        public Presenter(View view) {
            setVM(view, new Model());
        }

        public void queryFoods(Map<String, Object> params) {
            // Raw cast so the menu list can be passed to a view typed for FoodPraise lists.
            mRxManage.add(mModel.queryFoods(params, new DataRxSubscriber<>((BaseDataView) mView)));
        }

        public void like(FoodPraise item) {
            // Not yet liked sends 1; already liked sends 0 to clear the like.
            submitPraise(item, item.getLikeId(), !item.isLike() ? 1 : 0);
        }

        public void unlike(FoodPraise item) {
            // Already disliked sends 0 to clear; otherwise sends -1.
            submitPraise(item, item.getLikeId(), item.isUnlike() ? 0 : -1);
        }

        public void submitPraise(FoodPraise oldPraise, int likeId, int likeValue) {
            // merchantId and timeType come from the values handleAllData copied onto the dish;
            // likeId is the id held from the previous vote.
            mRxManage.add(mModel.submitPraise(EasyMap.create("merchantId", oldPraise.getMerchantId(),
                            "productId", oldPraise.getId(),
                            "timeType", oldPraise.getTimeType(),
                            "likeId", likeId,
                            "value", likeValue)
                    , new RxSubscriber<FoodPraise>(mContext) {
                        @Override
                        public void onStart() {
                            super.onStart();
                            mView.onSubmitPraiseStart();
                        }

                        @Override
                        protected void _onNext(FoodPraise data) {
                            int oldLikeValue = oldPraise.getLikeValue();
                            int num = oldPraise.getNum();
                            // The count moves only when crossing into or out of a like. Old 0 to
                            // new 1 turns 5 into 6; old 1 to 0 or -1 turns 6 into 5, never below
                            // 0; -1 to 0 leaves it unchanged.
                            if (1 != oldLikeValue && 1 == likeValue) {
                                num += 1;
                            } else if (1 == oldLikeValue && 1 != likeValue) {
                                num -= 1;
                                num = Math.max(0, num);
                            }
                            oldPraise.setNum(num);
                            // The like id from the reply is kept so the next vote on this dish
                            // sends it.
                            oldPraise.setLikeId(data.getLikeId());
                            oldPraise.setLikeValue(likeValue);
                            // The loading dialog is closed before the success callback redraws the
                            // list.
                            mView.onSubmitPraiseEnd();
                            mView.onSubmitPraiseSuccess(data);
                        }

                        @Override
                        protected void _onError(String msg) {
                            mView.onSubmitPraiseEnd();
                            mView.onSubmitPraiseFailure(msg);
                        }
                    }));
        }
    }

    class Model implements BaseModel {
        Subscription queryFoods(Map<String, Object> params, RxSubscriber<List<FoodPraiseMenus>> rxSubscriber) {
            return Api.getInstance().service.reserveQueryPraiseMenus(params)
                    .compose(RxHelper.handleResult()).subscribe(rxSubscriber);
        }

        /**
         * Builds 40 local rows: indexes 0, 5, ..., 35 are headers named by index, and the rest are
         * dishes with id i, name i+100 and a random count 0 to 999. A count with remainder 0 mod 3
         * marks the dish liked, remainder 2 marks it disliked, and remainder 1 leaves both off.
         */
        Subscription testQueryFoods(RxSubscriber<List<FoodPraise>> rxSubscriber) {
            return BaseMVP.test(subscriber -> {
                List<FoodPraise> foods = new ArrayList<>();
                Random random = new Random(System.currentTimeMillis());
                for (int i = 0; i < 40; i++) {
                    FoodPraise food = new FoodPraise();
                    if (i % 5 == 0) {
                        food.setHead(true);
                        food.setName("食堂：" + i);
                        foods.add(food);
                    } else {
                        food.setId("" + i);
                        food.setName("" + (i + 100));
                        food.setImage("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fwx3.sinaimg.cn%2Flarge%2F547f46d9ly4gsqmhfbuf1j20u00g2whd.jpg&refer=http%3A%2F%2Fwx3.sinaimg.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1631786827&t=9901585f655c3c83354a2a00d24f2b7e");
                        int num = random.nextInt(1000);
                        food.setNum(num);
                        {
                            int which = num % 3;
                            if (which == 0) {
                                food.setLike(true);
                            } else if (which == 2) {
                                food.setUnlike(true);
                            }
                        }
                        foods.add(food);
                    }
                }
                subscriber.onNext(foods);
                subscriber.onCompleted();
            }, rxSubscriber);
        }

        Subscription submitPraise(Map<String, Object> params, RxSubscriber<FoodPraise> rxSubscriber) {
            return Api.getInstance().service.reserveSubmitPraise(params)
                    .compose(RxHelper.handleResult()).subscribe(rxSubscriber);
        }
    }
}
