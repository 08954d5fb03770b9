/*
 * Presenter that runs two model requests and passes their outcomes to a MyTalkView. Each method
 * builds an RxSubscriber that shows a loading dialog when the request starts and closes it on
 * success or error. It then forwards either the response or the error message to the matching view
 * callback. The resulting Subscription goes into mRxManage. mView, mModel and mContext are
 * inherited from BasePresenter.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.myCommentBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.List;
import java.util.Map;

public class MyTalkPresenter extends BasePresenter<MyTalkView, MyTalkModel> {

    /**
     * setVM stores the view and a new MyTalkModel, which the subscribers below read through mView
     * and mModel.
     */
    MyTalkPresenter(MyTalkView mView) {
        setVM(mView, new MyTalkModel());
    }

    /**
     * In both outcomes stopLoading runs before the view callback, so the dialog is dismissed
     * before the view reacts to the result.
     */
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
     * Same flow as getWalletInfo, except the payload is a list of myCommentBean passed to
     * GetWalletRecordSuc.
     */
    void requestGetRecord(Map<String, String> map) {
        mRxManage.add(mModel.requestGetRecord(map, new RxSubscriber<List<myCommentBean>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<myCommentBean> response) {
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
