/*
 * Connects TalkView to TalkModel. Each method starts a model request with a subscriber that shows
 * loading when it starts, then stops loading and forwards either the result or the error message
 * to the view. Every subscription is handed to mRxManage.
 */
package com.alvinor.smart_canteen_use.order;

import com.alvinor.smart_canteen_use.mine.bean.OneCardGoBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.List;
import java.util.Map;

public class TalkPresenter extends BasePresenter<TalkView, TalkModel> {
    TalkPresenter(TalkView view) {
        setVM(view, new TalkModel());
    }

    void getWalletInfo(Map<String, String> walletBaseBeans) {
        // Sends the map through requestGetTip, which calls orderComment. TalkActivity supplies the
        // id, star and content keys.
        mRxManage.add(mModel.requestGetTip(walletBaseBeans, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String o) {
                // stopLoading runs before the view callback in both outcomes, so the view leaves
                // its loading state before it handles the reply.
                mView.stopLoading();
                mView.GetWalletInfoSuc(o);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletInfoFail(message);
            }
        }));
    }

    void requestGetRecord(Map<String, String> map) {
        mRxManage.add(mModel.requestGetRecord(map, new RxSubscriber<List<OneCardGoBean>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<OneCardGoBean> o) {
                mView.stopLoading();
                mView.GetWalletRecordSuc(o);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletRecordFail(message);
            }
        }));
    }

}
