/*
 * Defines the food-list contract: the View takes a List of FoodList.Food, the Model reuses
 * ReserveMVP.Model unchanged, and the Presenter's queryWeekMenu passes the request params to
 * getFoodList and adds the returned subscription to mRxManage.
 */
package com.alvinor.smart_canteen_use.reserve;

import com.alvinor.smart_canteen_use.reserve.bean.FoodList;

import java.util.List;
import java.util.Map;

import net.evtetix.wbw.base.mvp.BaseDataView;
import net.evtetix.wbw.base.mvp.BasePresenterPlus;
import net.evtetix.wbw.base.mvp.DataRxSubscriber;

public interface ReserveFastFoodMVP {
    interface View extends BaseDataView<List<FoodList.Food>> {
    }

    class Model extends ReserveMVP.Model {

    }

    class Presenter extends BasePresenterPlus<View, Model> {

        public Presenter(View view) {
            super.setVM(view, new Model());
        }

        public void queryWeekMenu(Map<String, Object> params) {
            mRxManage.add(mModel.getFoodList(params,new DataRxSubscriber<>((BaseDataView) mView)));
        }

    }
}
