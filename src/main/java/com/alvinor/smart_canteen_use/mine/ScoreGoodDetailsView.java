/*
 * Callbacks the presenter uses to report its three requests; each request has one Fail method
 * taking an error message and one Suc method taking the result bean.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.ScoreGoodDetailsBean;
import com.alvinor.smart_canteen_use.mine.bean.TureGoodDetailsBean;
import com.alvinor.smart_canteen_use.outbuy.bean.CreatOrderBean;
import com.jiarui.base.bases.BaseView;

public interface ScoreGoodDetailsView extends BaseView {

    void GetLoginFail(String message);

    void GetLoginSuc(CreatOrderBean bean);

    void GetGoodCarFail(String message);

    void GetGoodCarSuc(TureGoodDetailsBean bean);


    void GetGoodDetailsFail(String message);

    void GetGoodDetailsSuc(ScoreGoodDetailsBean bean);

}
