/*
 * Callbacks the presenter invokes in pairs, one success and one failure per request; success
 * receives a parsed bean or a message string, and every failure receives an error message string.
 */
package com.alvinor.smart_canteen_use.homepage;

import com.alvinor.smart_canteen_use.homepage.bean.OutSendGetBean;
import com.alvinor.smart_canteen_use.homepage.bean.ShoppingCarBean;
import com.alvinor.smart_canteen_use.mine.bean.ScoreGoodDetailsBean;
import com.jiarui.base.bases.BaseView;

public interface OutSendGetView extends BaseView {
    void GetGetInfoSuc(OutSendGetBean bean);

    void GetGetInfoFail(String msg);

    void GetSendCodeSuc(ShoppingCarBean bean);

    void GetSendCodeFail(String msg);

    void AddCartSuc(String msg);

    void AddCartFail(String msg);

    void ClearSuc(String msg);

    void ClearFail(String msg);

    void GetSuc(String msg);

    void GetFail(String msg);

    void GetGoodDetailsSuc(ScoreGoodDetailsBean bean);

    void GetGoodDetailsFail(String msg);
}
