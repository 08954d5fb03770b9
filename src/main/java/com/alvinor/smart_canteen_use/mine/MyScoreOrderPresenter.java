/*
 * Connects MyScoreOrderView to MyScoreOrderModel. Each method starts a model request with an
 * RxSubscriber that shows the loading dialog on start, dismisses it on either outcome and then
 * passes the result or error message to the matching view callback. Every Subscription goes into
 * mRxManage, so the base presenter can track it.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.MyScoreOrderBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.List;
import java.util.Map;

public class MyScoreOrderPresenter extends BasePresenter<MyScoreOrderView,MyScoreOrderModel> {

    public MyScoreOrderPresenter(MyScoreOrderView mView) {
        // Ties this view and a new model together before any request method is called.
        setVM(mView,new MyScoreOrderModel());
    }

    void getWalletInfo(Map<String,String> map){
        mRxManage.add(mModel.requestGetTip(map,new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                // The same loading text is used for both requests.
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String stringBaseResult) {
                // stopLoading runs before the view callback, so the dialog is gone before any
                // toast or list update.
                mView.stopLoading();
                mView.GetWalletInfoSuc(stringBaseResult);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletInfoFail(message);
            }
        }));
    }

    public void requestGetRecord(Map<String,String> map){
        // Each call adds a new subscription, so repeated gestures can leave several page requests
        // pending at once.
        mRxManage.add(mModel.requestGetRecord(map,new RxSubscriber<List<MyScoreOrderBean>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<MyScoreOrderBean> getMyCouponBean) {
                mView.stopLoading();
                // The list passes through unchanged; paging and merging are left to the view.
                mView.GetWalletRecordSuc(getMyCouponBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletRecordFail(message);
            }
        }));
    }


}
