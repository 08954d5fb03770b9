/*
 * Extends the reserve contract with a food-menu query. The Presenter reuses ReserveMVP's
 * getFoodList call and reports start, success and failure to three extra View callbacks, which the
 * person-reservation screen uses to fill its dish grid.
 */
package com.alvinor.smart_canteen_use.reserve;

import com.alvinor.smart_canteen_use.reserve.bean.Food;
import com.jiarui.base.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

public interface ReservePeopleMVP {

    class Model extends ReserveMVP.Model {

    }

    class Presenter extends ReserveMVP.Presenter {

        public Presenter(View view) {
            // setVM runs again after the parent constructor, so this presenter is bound to the
            // view with a ReservePeopleMVP.Model.
            super(view);
            setVM(view, new Model());
        }

        public void queryFoods(Map<String,Object> params) {

            // mModel is cast to ReserveMVP.Model because getFoodList is declared there; the
            // subscription is added to mRxManage.
            mRxManage.add(((ReserveMVP.Model) mModel).getFoodList(params, new RxSubscriber<List<Food>>(mContext) {

                @Override
                public void onStart() {
                    // The base onStart runs first, then the view is told the query has begun.
                    super.onStart();
                    ((View) mView).onQueryFoodsStart();
                }

                @Override
                protected void _onNext(List<Food> foods) {
                    ((View) mView).onQueryFoodsSuccess(foods);
                }

                @Override
                protected void _onError(String message) {
                    ((View) mView).onQueryFoodsFailure(message);
                }
            }));

        }

    }

    interface View extends ReserveMVP.View {

        void onQueryFoodsStart();

        void onQueryFoodsSuccess(List<Food> foods);

        void onQueryFoodsFailure(String message);
    }
}
