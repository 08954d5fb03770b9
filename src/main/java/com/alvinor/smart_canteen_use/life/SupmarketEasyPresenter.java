/*
 * Connects SupmarketEasyView to SupmarketEasyModel. Each request method asks the model to start a
 * call with a subscriber that shows the loading dialog when it starts. When a result or error
 * arrives, the subscriber hides the dialog and forwards the result or error message to the
 * matching view callback. Every subscription is added to mRxManage.
 */
package com.alvinor.smart_canteen_use.life;

import com.alvinor.smart_canteen_use.life.bean.SupmarketEasyBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.List;
import java.util.Map;

public class SupmarketEasyPresenter extends BasePresenter<SupmarketEasyView,SupmarketEasyModel> {

    public SupmarketEasyPresenter(SupmarketEasyView view) {
        // Passes the view and a new model to setVM; the request methods then reach them through
        // mView and mModel.
        setVM(view, new SupmarketEasyModel());
    }

     void getWalletInfo(Map<String, String> params){

        mRxManage.add(mModel.requestGetTip(params,new RxSubscriber<String>(mContext) {

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String  s) {
                // The dialog is dismissed before the view callback runs, so a toast from the
                // callback is not hidden behind it.
                mView.stopLoading();
                mView.GetWalletInfoSuc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletInfoFail(message);
            }
        }));
        }

    /**
     * Fetches one page of entries for the parameters that the fragment's GetData builds.
     */
    public void requestGetRecord(Map<String, String> params) {

        mRxManage.add(mModel.requestGetRecord(params, new RxSubscriber<List<SupmarketEasyBean>>(mContext) {

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<SupmarketEasyBean> s) {
                mView.stopLoading();
                mView.GetWalletRecordSuc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletRecordFail(message);
            }
        }));
    }

}
