/*
 * Callbacks MyTalkPresenter calls when a request ends: the String or myCommentBean list on
 * success, and the error message, received as code, on failure.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.myCommentBean;
import com.jiarui.base.bases.BaseView;

import java.util.List;

public interface MyTalkView extends BaseView {
    void GetWalletInfoSuc(String data);

    void GetWalletInfoFail(String code);

    void GetWalletRecordSuc(List<myCommentBean> data);

    void GetWalletRecordFail(String code);
}
