/*
 * Connects MyCouponView to MyCouponModel. getLoginHome starts the coupon query, registers its
 * subscription with mRxManage, and shows loading when the query starts. On a result or an error it
 * stops loading first, then hands the list or the message to the view.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.mine.bean.couponQueryByMemberIdBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.List;
import java.util.Map;

public class MyCouponPresenter extends BasePresenter<MyCouponView, MyCouponModel> {

    MyCouponPresenter(MyCouponView view) {
        setVM(view, new MyCouponModel());
    }

    void getLoginHome(Map<String, String> params) {
        mRxManage.add(mModel.requestGetTip(params, new RxSubscriber<List<couponQueryByMemberIdBean>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
            protected void _onNext(List<couponQueryByMemberIdBean> bean) {
                mView.stopLoading();
                mView.GetLoginSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetLoginFail(message);
            }
        }));
    }
}
