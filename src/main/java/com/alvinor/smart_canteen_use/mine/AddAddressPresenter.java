/*
 * Connects AddAddressActivity to AddAddressModel. Each of its three methods passes the activity's
 * parameter map to one model request and adds the resulting Subscription to mRxManage. Every
 * subscriber shows the loading dialog in onStart. On either a result or an error, it first hides
 * the dialog and then calls the matching success or failure method on the view. The method names
 * follow the activity's calls: getWalletInfo creates an address, requestGetRecord updates one and
 * AddressDelete deletes one.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.AddressBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.Map;

public class AddAddressPresenter extends BasePresenter<AddAddressView, AddAddressModel> {

    AddAddressPresenter(AddAddressView view) {
        super();
        setVM(view, new AddAddressModel());
    }

    /*
    获取接口数据
    */
    void getWalletInfo(Map<String, String> params) {
        mRxManage.add(mModel.requestGetTip(params, new RxSubscriber<AddressBean>(mContext) {
            @Override
            public void onStart() {
                // super.onStart runs before the loading dialog appears, so the base subscriber's
                // own start handling is kept.
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(AddressBean data) {
                // The loader is hidden before the callback, and on success that callback finishes
                // the activity.
                mView.stopLoading();
                mView.GetWalletInfoSuc(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletInfoFail(message);
            }
        }));
    }
    /*
    获取接口数据
    */
    void requestGetRecord(Map<String, String> params) {
        mRxManage.add(mModel.requestGetRecord(params, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.GetWalletRecordSuc(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletRecordFail(message);
            }
        }));
    }

    /*
    获取接口数据
 */
    void AddressDelete(Map<String, String> params) {
        mRxManage.add(mModel.AddressDelete(params, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.GetAddressDeteleSuc(data);
            }

            // A delete failure only hides the loader and toasts the message, so the screen stays
            // open for another try.
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetAddressDeteleFail(message);
            }
        }));
    }
}
