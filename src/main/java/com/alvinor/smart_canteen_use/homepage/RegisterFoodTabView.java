/*
 * Callbacks the tab presenter makes: a String result or message for the first request, and a
 * canteen list or message for the second.
 */
package com.alvinor.smart_canteen_use.homepage;

import com.alvinor.smart_canteen_use.homepage.bean.CanteenBean;
import com.jiarui.base.bases.BaseView;

import java.util.List;

public interface RegisterFoodTabView extends BaseView {
    void GetWalletInfoSuc(String record);
    void GetWalletInfoFail(String msg);
    void GetWalletRecordSuc(List<CanteenBean> record);
    void GetWalletRecordFail(String msg);
}
