/*
 * Callbacks that TalkPresenter uses to report results of comment submission and record queries,
 * each with a success and a failure method.
 */
package com.alvinor.smart_canteen_use.order;

import com.alvinor.smart_canteen_use.mine.bean.OneCardGoBean;
import com.jiarui.base.bases.BaseView;

import java.util.List;

public interface TalkView extends BaseView {

    void GetWalletInfoSuc(String Money);

    void GetWalletInfoFail(String Message);

    void GetWalletRecordSuc(List<OneCardGoBean> oneCardGoBeanList);

    void GetWalletRecordFail(String Message);


}
