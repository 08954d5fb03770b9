/*
 * Callbacks through which Q_CodePresenter delivers QR-code results: each request ends in exactly
 * one success method with its payload or one failure method with the error message.
 */
package com.alvinor.smart_canteen_use.homepage;

import com.alvinor.smart_canteen_use.homepage.bean.ShowCodeMessageBean;
import com.jiarui.base.bases.BaseView;

public interface Q_CodeView extends BaseView {


    void  GetLoginSuc(String ro);

    void  GetLoginFail(String ro);

    /**
     * Receives results from both the pay and the health QR-code requests.
     */
    void  getMemberInfoSuc(String ro);

    void  getMemberInfoFail(String ro);

    void  GetExDataSuc(ShowCodeMessageBean ro);

    void  GetExDataFail(String ro);

    void  GetStringDataSuc(String ro);

    void  GetStringDataFail(String ro);



}
