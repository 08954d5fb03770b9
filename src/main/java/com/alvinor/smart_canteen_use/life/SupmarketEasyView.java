/*
 * Callbacks that the presenter calls with results and error messages; the fragment implements them
 * to update its list, page state and toasts.
 */
package com.alvinor.smart_canteen_use.life;

import com.alvinor.smart_canteen_use.life.bean.SupmarketEasyBean;
import com.jiarui.base.bases.BaseView;

import java.util.List;

public interface SupmarketEasyView extends BaseView {

    void GetWalletInfoSuc(String bean);

    void GetWalletInfoFail(String msg);

    void GetWalletRecordSuc(List<SupmarketEasyBean> entitys);

    void GetWalletRecordFail(String msg);
}
