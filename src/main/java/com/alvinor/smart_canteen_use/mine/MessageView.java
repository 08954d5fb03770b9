/*
 * Callbacks MessagePresenter uses to pass its screen a String result, a page of messages, or the
 * error text of either request.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.MessageBean;
import com.jiarui.base.bases.BaseView;

import java.util.List;

public interface MessageView extends BaseView {

    void GetWalletInfoSuc(String walletInfo);

    void GetWalletInfoFail(String error);

    void GetWalletRecordSuc(List<MessageBean> walletRecords);

    void GetWalletRecordFail(String error);


}
