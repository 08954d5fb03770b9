/*
 * Declares the callbacks that GroupBuyPresenter invokes, one success and one failure method per
 * request. Failures always carry only a message string. Success callbacks carry the request's
 * bean, list or raw string.
 */
package com.alvinor.smart_canteen_use.life;

import com.alvinor.smart_canteen_use.homepage.bean.ShoppingCarBean;
import com.alvinor.smart_canteen_use.life.bean.GroupBuyBean;
import com.alvinor.smart_canteen_use.mine.bean.AddressBean;
import com.alvinor.smart_canteen_use.mine.bean.TureGoodDetailsBean;
import com.alvinor.smart_canteen_use.outbuy.bean.CartConfirBean;
import com.alvinor.smart_canteen_use.outbuy.bean.CreatOrderBean;
import com.jiarui.base.bases.BaseView;

import java.util.List;

public interface GroupBuyView extends BaseView {
    void GetLoginSuc(GroupBuyBean result);

    void GetLoginFail(String msg);

    void AddCartSuc(String result);

    void AddCartFail(String msg);

    /**
     * Overloaded with the CreatOrderBean variant below. The argument's type decides which one a
     * caller reaches.
     */
    void GetSendCodeSuc(ShoppingCarBean result);

    void GetSendCodeFail(String msg);

    void GetGetInfoSuc(CartConfirBean result);

    void GetGetInfoFail(String msg);

    void GetSendCodeSuc(CreatOrderBean result);

    /**
     * This is the order-creation failure callback and is separate from GetSendCodeFail above.
     */
    void GetSendCodeFails(String msg);

    void PayCodeSuc(String result);

    void PayCodeFail(String msg);

    void GetWalletRecordSuc(List<AddressBean> result);

    void GetWalletRecordFail(String msg);

    void GetGoodCarSuc(TureGoodDetailsBean result);

    void GetGoodCarFail(String msg);
}
