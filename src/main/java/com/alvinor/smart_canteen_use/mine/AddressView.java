/*
 * Callbacks the address presenter uses to deliver results: one String-or-message pair and one
 * AddressBean-list-or-message pair.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.AddressBean;
import com.jiarui.base.bases.BaseView;

import java.util.List;

public interface AddressView extends BaseView {

    void GetWalletInfoSuc(String walletBean);

    void GetWalletInfoFail(String msg);

    void GetWalletRecordSuc(List<AddressBean> walletRecordBeans);

    void GetWalletRecordFail(String msg);

}
