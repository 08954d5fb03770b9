/*
 * Callbacks the presenter uses to report an approval outcome or message, and a page of records or
 * a failure message.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.OneCardGoBean;
import com.jiarui.base.bases.BaseView;

import java.util.List;

public interface OneCardGoView extends BaseView {
    void GetWalletInfoSuc(String s);

    void GetWalletInfoFail(String msg);

    void GetWalletRecordSuc(List<OneCardGoBean> twoData);

    void GetWalletRecordFail(String msg);


}
