/*
 * Callbacks that ScoreChangerPresenter calls: a success and a failure method for the wallet
 * request and for the record list, with failures receiving only an error message.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.MyWalletBean;
import com.alvinor.smart_canteen_use.mine.bean.ScoreChangerBean;
import com.jiarui.base.bases.BaseView;

import java.util.List;

public interface ScoreChangerView extends BaseView {

    void GetWalletInfoSuc(MyWalletBean bean);
    void GetWalletInfoFail(String message);

    void GetWalletRecordSuc(List<ScoreChangerBean> bean);
    void GetWalletRecordFail(String message);

}
