/*
 * Callbacks that ScoreDetailsPresenter uses to report a String result or a page of
 * ScoreDetailsBean, each with a failure counterpart taking an error message.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.ScoreDetailsBean;
import com.jiarui.base.bases.BaseView;

import java.util.List;

public interface ScoreDetailsView extends BaseView {

    void GetWalletInfoSuc(String bean);
    void GetWalletInfoFail(String message);

    void GetWalletRecordSuc(List<ScoreDetailsBean> bean);
    void GetWalletRecordFail(String message);

}
