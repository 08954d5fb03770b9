/*
 * Connects PushNewCardView and PushNewCardModel for the card-binding and send-code requests. Each
 * method subscribes with a subscriber that shows the loading dialog when it starts. In both the
 * result and error callbacks it dismisses the dialog before reporting the result or the error
 * message to the view.
 */
package com.alvinor.smart_canteen_use.mine;

import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.Map;

public class PushNewCardPresenter extends BasePresenter<PushNewCardView, PushNewCardModel> {
    PushNewCardPresenter(PushNewCardView view) {
        // setVM stores the view and a new model, which the request methods then read as mView and
        // mModel.
        setVM(view, new PushNewCardModel());
    }

    void getLoginHome(Map<String, String> maps) {
        // Adding the Subscription to mRxManage lets the base presenter manage it together with the
        // other requests.
        mRxManage.add(mModel.requestGetTip(maps, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                // Runs on subscribe, before any response arrives, so the dialog covers the whole
                // request.
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String loginBean) {
                // Dismissing first means the view callback runs after the dialog is gone.
                mView.stopLoading();
                mView.GetLoginSuc(loginBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetLoginFail(message);
            }
        }));
    }

    void getSendCode(Map<String, String> maps) {
        mRxManage.add(mModel.requestSendCode(maps, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String homeBean) {
                mView.stopLoading();
                mView.GetSendCodeSuc(homeBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetSendCodeFail(message);
            }
        }));
    }
}
