/*
 * Callbacks MyWalletOrderPresenter calls when a request ends. MyWalletOrderActivity implements
 * them to fill or keep its list.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.MyWalletOrderListBean;
import com.jiarui.base.bases.BaseView;

import java.util.List;

public interface MyWalletOrderView extends BaseView {
    void GetWalletInfoSuc(String data);

    void GetWalletInfoFail(String code);

    void GetWalletRecordSuc(List<MyWalletOrderListBean> data);

    void GetWalletRecordFail(String code);
}
