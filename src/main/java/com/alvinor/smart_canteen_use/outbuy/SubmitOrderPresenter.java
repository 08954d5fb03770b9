/*
 * Connects the order screen to its model: each method starts one model request and turns its
 * outcome into calls on the SubmitOrderView. The flow is always the same. onStart shows a loading
 * message, and then either _onNext or _onError stops the loading and passes on the result or the
 * error message. Every Subscription is added to mRxManage, so these requests are tracked together
 * with the presenter's other work.
 */
package com.alvinor.smart_canteen_use.outbuy;

import com.alvinor.smart_canteen_use.mine.bean.AddressBean;
import com.alvinor.smart_canteen_use.outbuy.bean.CartConfirBean;
import com.alvinor.smart_canteen_use.outbuy.bean.CreatOrderBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.List;
import java.util.Map;

/**
 * Description:SubmitOrderActivity
 */
public class SubmitOrderPresenter extends BasePresenter<SubmitOrderView, SubmitOrderModel> {

    SubmitOrderPresenter(SubmitOrderView mView) {
        // Hands the view and a new model to setVM, which makes mView and mModel available to the
        // methods below.
        setVM(mView, new SubmitOrderModel());
    }

    /**
     * 提交订单列表
     *
     * @param requestMap 参数
     */
    void getLoginHome(final Map<String, String> requestMap) {
            // Calls requestGetTip, which confirms the cart; success goes to GetGetInfoSuc with the
            // CartConfirBean.
            mRxManage.add(mModel.requestGetTip(requestMap, new RxSubscriber<CartConfirBean>(mContext) {
                @Override
                public void onStart() {
                    // super.onStart runs before the loading message so the base subscriber's own
                    // start handling is kept.
                    super.onStart();
                    mView.showLoading("正在加载,请稍后...");
                }

                @Override
                protected void _onNext(CartConfirBean bean) {
                    // stopLoading comes first in both outcomes, so the loading message shown in
                    // onStart is closed whether the request succeeds or fails.
                    mView.stopLoading();
                    mView.GetGetInfoSuc(bean);
                }

                @Override
                protected void _onError(String message) {
                    mView.stopLoading();
                    mView.GetGetInfoFail(message);
                }
            }));
    }

    /**
     * 下单
     *
     * @param requestMap 参数
     */
    void getSendCode(final Map<String, String> requestMap) {
        // Creates the order; the resulting CreatOrderBean goes to GetSendCodeSuc.
        mRxManage.add(mModel.requestSendCode(requestMap, new RxSubscriber<CreatOrderBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(CreatOrderBean bean) {
                mView.stopLoading();
                mView.GetSendCodeSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetSendCodeFail(message);
            }
        }));
    }

    /**
     * 立即支付
     *
     * @param requestMap 参数
     */
    void payPrepay(final Map<String, String> requestMap) {
        // Requests prepayment; the String result is handed unchanged to PayCodeSuc.
        mRxManage.add(mModel.payPrepay(requestMap, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String code) {
                mView.stopLoading();
                mView.PayCodeSuc(code);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.PayCodeFail(message);
            }
        }));
    }

    /**
     * 请求地址信息
     *
     * @param requestMap 参数
     */
    void requestGetRecord(final Map<String, String> requestMap) {
        // Fetches the address list; success goes to GetWalletRecordSuc, failure to
        // GetWalletRecordFail.
        mRxManage.add(mModel.requestGetRecord(requestMap, new RxSubscriber<List<AddressBean>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<AddressBean> addressBeen) {
                mView.stopLoading();
                mView.GetWalletRecordSuc(addressBeen);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletRecordFail(message);
            }
        }));
    }
}
