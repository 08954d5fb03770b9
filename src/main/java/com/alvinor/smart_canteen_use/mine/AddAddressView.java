/*
 * Callbacks the presenter uses to report each address request's outcome. Create success carries an
 * AddressBean, update and delete success carry a String, and each failure carries a message.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.AddressBean;
import com.jiarui.base.bases.BaseView;

public interface AddAddressView extends BaseView {
    void GetWalletInfoSuc(AddressBean data);

    void GetWalletInfoFail(String msg);

    void GetWalletRecordSuc(String  data);

    void GetWalletRecordFail(String msg);
    void GetAddressDeteleSuc(String data);

    void GetAddressDeteleFail(String msg);

}
