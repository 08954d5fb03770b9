/*
 * Presenter for the bill screen, with the same structure as MyTalkPresenter. Each request wraps an
 * RxSubscriber that shows the loading dialog on start, stops it on success or error, and then
 * calls the matching MyWalletOrderView callback. Subscriptions are added to mRxManage.
 * MyWalletOrderActivity calls requestGetRecord from GetData.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.MyWalletOrderListBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.List;
import java.util.Map;

public class MyWalletOrderPresenter extends BasePresenter<MyWalletOrderView, MyWalletOrderModel> {

    /**
     * setVM pairs the view with a new MyWalletOrderModel, which supplies mModel for both requests.
     */
    MyWalletOrderPresenter(MyWalletOrderView mView) {
        setVM(mView, new MyWalletOrderModel());
    }

    void getWalletInfo(Map<String, String> map) {
        mRxManage.add(mModel.requestGetTip(map, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String response) {
                mView.stopLoading();
                mView.GetWalletInfoSuc(response);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletInfoFail(message);
            }
        }));
    }

    /**
     * The response list is handed to GetWalletRecordSuc as-is. On an error only the message string
     * reaches the view.
     */
    void requestGetRecord(Map<String, String> map) {
        mRxManage.add(mModel.requestGetRecord(map, new RxSubscriber<List<MyWalletOrderListBean>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<MyWalletOrderListBean> response) {
                mView.stopLoading();
                mView.GetWalletRecordSuc(response);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletRecordFail(message);
            }
        }));
    }

}
