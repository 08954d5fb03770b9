/*
 * Loads the life page data: getLoginHome passes the request map to LifeModel.requestGetTip and
 * registers the subscription with mRxManage. The subscriber shows a loading dialog when it starts.
 * On either result it stops the dialog before passing the list or the error message to LifeView.
 */
package com.alvinor.smart_canteen_use.life;

import com.alvinor.smart_canteen_use.life.bean.LiftBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.List;
import java.util.Map;

public class LifePresenter extends BasePresenter<LifeView, LifeModel> {
    LifePresenter(LifeView mView) {
        // setVM ties this presenter to the given view and a new model.
        setVM(mView, new LifeModel());
    }
    void getLoginHome(Map<String, String> paren) {
        mRxManage.add(mModel.requestGetTip(paren, new RxSubscriber<List<LiftBean>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<LiftBean> moneyBean) {
                mView.stopLoading();
                mView.GetLoginSuc(moneyBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetLoginFail(message);
            }
        }));
    }
}
