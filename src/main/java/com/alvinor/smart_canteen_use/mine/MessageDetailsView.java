/*
 * Callbacks the details presenter uses to hand its screen a loaded message or an error text.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.MessageDetailsBean;
import com.jiarui.base.bases.BaseView;

public interface MessageDetailsView extends BaseView {

    void GetLoginSuc(MessageDetailsBean walletInfo);

    void GetLoginFail(String error);

}
