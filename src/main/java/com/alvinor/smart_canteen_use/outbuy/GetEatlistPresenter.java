/*
 * Connects GetEatlistView to GetEatlistModel. Each request method gives the model a subscriber
 * whose callbacks update the view, and registers the returned Subscription with mRxManage. Both
 * flows show the loading dialog when the subscription starts. They then stop it and call the
 * matching success or failure view method. requestGetRecord supplies the self-pickup list to
 * GetEatlistActivity.
 */
package com.alvinor.smart_canteen_use.outbuy;

import com.alvinor.smart_canteen_use.outbuy.bean.GetEatListBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.List;
import java.util.Map;

public class GetEatlistPresenter extends BasePresenter<GetEatlistView, GetEatlistModel> {


    GetEatlistPresenter(GetEatlistView view) {
        // setVM stores the view and a new model; mView, mModel, mContext and mRxManage below come
        // from BasePresenter.
        setVM(view, new GetEatlistModel());
    }

    /**
     * 获取优惠信息
     */
    void getWalletInfo(Map<String, String> map) {
        mRxManage.add(mModel.requestGetTip(map, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                // The base onStart runs first, then the activity's prompt dialog opens with the
                // loading text.
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String model) {
                // Closing the dialog before delivering the result means any toast from the view
                // appears with no dialog open.
                mView.stopLoading();
                mView.GetWalletInfoSuc(model);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletInfoFail(message);
            }
        }));
    }

    void requestGetRecord(Map<String, String> map) {
        // Typed to a list of pickup beans, matching GetWalletRecordSuc's parameter.
        mRxManage.add(mModel.requestGetRecord(map, new RxSubscriber<List<GetEatListBean>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<GetEatListBean> data) {
                mView.stopLoading();
                // The activity appends this data and then decides whether to show the empty-state
                // layout.
                mView.GetWalletRecordSuc(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // Even on error the dialog is dismissed first, and then the activity decides
                // whether to show the empty-state layout.
                mView.GetWalletRecordFail(message);
            }
        }));
    }

}
