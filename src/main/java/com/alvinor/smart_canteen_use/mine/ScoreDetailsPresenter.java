/*
 * Drives ScoreDetailsView from ScoreDetailsModel: each method starts one model request, registers
 * its Subscription with mRxManage and shows a loading prompt at start. On a result or an error, it
 * stops the prompt and then calls the view's matching success or failure method.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.ScoreDetailsBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.List;
import java.util.Map;

public class ScoreDetailsPresenter extends BasePresenter<ScoreDetailsView, ScoreDetailsModel> {

    public ScoreDetailsPresenter(ScoreDetailsView mView) {
        setVM(mView, new ScoreDetailsModel());
    }


    /**
     * Only the String result of requestGetTip reaches GetWalletInfoSuc; the map goes to the model
     * unchanged.
     */
    void getWalletInfo(Map<String, String> map) {
        mRxManage.add(mModel.requestGetTip(map, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
            protected void _onNext(String bean) {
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
     * Called from ScoreDetailsActivity.GetData for every page; the callbacks it reaches decide
     * there whether to replace or append rows.
     */
    public void requestGetRecord(Map<String, String> map) {
        mRxManage.add(mModel.requestGetRecord(map,new RxSubscriber<List<ScoreDetailsBean>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
            protected void _onNext(List<ScoreDetailsBean> bean) {
                mView.stopLoading();
                ((ScoreDetailsView)mView).GetWalletRecordSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletRecordFail(message);
            }
        }));
    }
}
