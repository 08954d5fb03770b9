/*
 * Connects ScoreChangerView to ScoreChangerModel: each method starts one model request and hands
 * the returned Subscription to mRxManage. Its subscribers show a loading prompt when the request
 * starts and stop it on either outcome. They then forward the result or error message to the
 * matching view callback.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.MyWalletBean;
import com.alvinor.smart_canteen_use.mine.bean.ScoreChangerBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.List;
import java.util.Map;

public class ScoreChangerPresenter extends BasePresenter<ScoreChangerView, ScoreChangerModel> {

    public ScoreChangerPresenter(ScoreChangerView mView) {
        setVM(mView, new ScoreChangerModel());
    }


    /**
     * Results arrive at GetWalletInfoSuc or GetWalletInfoFail; the map is passed to the model
     * unchanged.
     */
    void getWalletInfo(Map<String, String> map) {
        mRxManage.add(mModel.requestGetTip(map, new RxSubscriber<MyWalletBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
            protected void _onNext(MyWalletBean bean) {
                // The prompt is stopped before forwarding, on success and on error alike, so every
                // started request ends its loading prompt.
                mView.stopLoading();
                mView.GetWalletInfoSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletInfoFail(message);
            }
        }));
    }


    /**
     * Follows the same loading sequence as getWalletInfo and ends in GetWalletRecordSuc or
     * GetWalletRecordFail.
     */
    public void requestGetRecord(Map<String, String> map) {
        mRxManage.add(mModel.requestGetRecord(map,new RxSubscriber<List<ScoreChangerBean>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
            protected void _onNext(List<ScoreChangerBean> bean) {
                mView.stopLoading();
                ((ScoreChangerView)mView).GetWalletRecordSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletRecordFail(message);
            }
        }));
    }
}
