/*
 * Callbacks for another screen's presenter: a top-three list or message for the first request, and
 * a list of RegisterFoodBean or message for the second.
 */
package com.alvinor.smart_canteen_use.homepage;

import com.alvinor.smart_canteen_use.homepage.bean.RegisterFoodBean;
import com.alvinor.smart_canteen_use.life.bean.TopThreeBean;
import com.jiarui.base.bases.BaseView;

import java.util.List;

public interface RegisterFoodView extends BaseView {
    void GetWalletInfoSuc(List<TopThreeBean> record);
    void GetWalletInfoFail(String msg);
    void GetWalletRecordSuc(List<RegisterFoodBean> record);
    void GetWalletRecordFail(String msg);
}
