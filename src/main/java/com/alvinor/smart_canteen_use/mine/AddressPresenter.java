/*
 * Connects AddressView to AddressModel. Each method starts a request through the model and adds
 * its Subscription to mRxManage. Its subscriber shows a loading message on start, then stops it
 * and reports success or failure to the view. setVM in the constructor sets mView and mModel, so
 * both requests have a view and a model to use.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.AddressBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.List;
import java.util.Map;

public class AddressPresenter extends BasePresenter<AddressView, AddressModel> {

    AddressPresenter(AddressView addressView) {
        setVM(addressView, new AddressModel());
    }

    void getWalletInfo(Map<String, String> map) {
        // The String answer from requestGetTip goes to GetWalletInfoSuc, and an error arrives as a
        // message for GetWalletInfoFail.
        mRxManage.add(mModel.requestGetTip(map, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                // Shown before the request begins. _onNext and _onError both hide it before
                // forwarding, so the indicator closes on either outcome.
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String string) {
                mView.stopLoading();
                mView.GetWalletInfoSuc(string);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletInfoFail(message);
            }
        }));
    }

    void requestGetRecord(Map<String, String> map) {
        // Same pattern as getWalletInfo: the AddressBean list goes to GetWalletRecordSuc and an
        // error message goes to GetWalletRecordFail.
        mRxManage.add(mModel.requestGetRecord(map, new RxSubscriber<List<AddressBean>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<AddressBean> list) {
                mView.stopLoading();
                mView.GetWalletRecordSuc(list);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletRecordFail(message);
            }
        }));
    }

}
