/*
 * Drives the QR-code screen. Each method forwards a parameter map to the matching Q_CodeModel
 * request and registers the returned Subscription with mRxManage. Every request shows a loading
 * dialog when its subscriber starts. Both the success and the error callback dismiss that dialog
 * before passing the payload or error message to one Q_CodeView success or failure method. mView,
 * mModel, mContext and mRxManage come from BasePresenter and are wired through setVM in the
 * constructor.
 */
package com.alvinor.smart_canteen_use.homepage;

import com.alvinor.smart_canteen_use.homepage.bean.ShowCodeMessageBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.Map;

public class Q_CodePresenter extends BasePresenter<Q_CodeView, Q_CodeModel> {

    /**
     * setVM must run before any request method, because the callbacks read mView and the requests
     * go through mModel.
     */
    Q_CodePresenter(Q_CodeView q_CodeView) {
        setVM(q_CodeView, new Q_CodeModel());
    }

    /**
     * Sends the map to the model's requestGetTip, which is the qrCodeExplain endpoint, and reports
     * through GetLoginSuc or GetLoginFail.
     */
    void getLoginHome(Map<String, String> map) {
        mRxManage.add(mModel.requestGetTip(map, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String dicRo) {
                // stopLoading is called on both paths, so the dialog opened in onStart closes
                // whether the call succeeds or fails.
                mView.stopLoading();
                mView.GetLoginSuc(dicRo);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetLoginFail(message);
            }
        }));
    }

    /**
     * Reports through getMemberInfoSuc/getMemberInfoFail, the same pair getHealthQrCode uses, so
     * the view gets no indication which of the two requests produced a result.
     */
    void qrCodeGetPayQrCode(Map<String, String> map) {
        mRxManage.add(mModel.qrCodeGetPayQrCode(map, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String dicRo) {
                mView.stopLoading();
                mView.getMemberInfoSuc(dicRo);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.getMemberInfoFail(message);
            }
        }));
    }

    /**
     * Shares its view callbacks with qrCodeGetPayQrCode; if both are in flight, each result
     * reaches the same two methods.
     */
    void  getHealthQrCode(Map<String, String> map) {
        mRxManage.add(mModel.getHealthQrCode(map, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String dicRo) {
                mView.stopLoading();
                mView.getMemberInfoSuc(dicRo);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.getMemberInfoFail(message);
            }
        }));
    }

    /**
     * The only request here whose success payload is a ShowCodeMessageBean; it is delivered to
     * GetExDataSuc.
     */
    void  explainMsg(Map<String, String> map) {
        mRxManage.add(mModel.explainMsg(map, new RxSubscriber<ShowCodeMessageBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(ShowCodeMessageBean dicRo) {
                mView.stopLoading();
                mView.GetExDataSuc(dicRo);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetExDataFail(message);
            }
        }));
    }

    /**
     * The result string goes to GetStringDataSuc and the error message to GetStringDataFail.
     */
    void  qrCodeGetExplainResult(Map<String, String> map) {
        mRxManage.add(mModel.qrCodeGetExplainResult(map, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String dicRo) {
                mView.stopLoading();
                mView.GetStringDataSuc(dicRo);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetStringDataFail(message);
            }
        }));
    }

}
