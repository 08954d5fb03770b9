/*
 * Each method sends its parameter map to the matching GroupBuyModel request and subscribes with an
 * RxSubscriber bound to mContext. The subscriber shows a loading message when it starts, then
 * stops loading and passes either the result or the error message to the GroupBuyView callback for
 * that request. Every returned subscription is added to mRxManage. The methods are independent of
 * each other: none reads state left by another, so the view decides which to call and in what
 * order.
 */
package com.alvinor.smart_canteen_use.life;

import com.alvinor.smart_canteen_use.homepage.bean.ShoppingCarBean;
import com.alvinor.smart_canteen_use.life.bean.GroupBuyBean;
import com.alvinor.smart_canteen_use.mine.bean.AddressBean;
import com.alvinor.smart_canteen_use.mine.bean.TureGoodDetailsBean;
import com.alvinor.smart_canteen_use.outbuy.bean.CartConfirBean;
import com.alvinor.smart_canteen_use.outbuy.bean.CreatOrderBean;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BasePresenter;

import java.util.List;
import java.util.Map;

public class GroupBuyPresenter extends BasePresenter<GroupBuyView, GroupBuyModel> {
    /**
     * Hands the view and a newly created GroupBuyModel to setVM, so each presenter gets its own
     * model instance rather than a shared one.
     */
    GroupBuyPresenter(GroupBuyView view){
        setVM(view, new GroupBuyModel());
    }

    void getLoginHome(Map<String, String> queryPaging) {
        // Uses the model's requestGetTip call and delivers a GroupBuyBean to GetLoginSuc, or the
        // error text to GetLoginFail.
        mRxManage.add(mModel.requestGetTip(queryPaging, new RxSubscriber<GroupBuyBean>(mContext) {
            @Override
            public void onStart() {
                // The base onStart runs before the loading message is shown, so any setup it does
                // happens first.
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(GroupBuyBean result) {

                // Loading is stopped before the view is handed the result, in both the success and
                // the error path, so the indicator is cleared before the view reacts.
                mView.stopLoading();
                mView.GetLoginSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetLoginFail(message);
            }
        }));
    }

    void cartAdd(Map<String, String> queryPaging) {
        // The add-to-cart response is passed on as a raw String, not as a parsed bean.
        mRxManage.add(mModel.cartAdd(queryPaging, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String result) {

                mView.stopLoading();
                mView.AddCartSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.AddCartFail(message);
            }
        }));
    }

    void getSendCode(Map<String, String> queryPaging) {
        // The result is a ShoppingCarBean, so the compiler picks the
        // GetSendCodeSuc(ShoppingCarBean) overload.
        mRxManage.add(mModel.requestSendCode(queryPaging, new RxSubscriber<ShoppingCarBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(ShoppingCarBean result) {

                mView.stopLoading();
                mView.GetSendCodeSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetSendCodeFail(message);
            }
        }));
    }

    void cartConfirm(Map<String, String> queryPaging) {
        // Confirming the cart reports through GetGetInfoSuc and GetGetInfoFail.
        mRxManage.add(mModel.cartConfirm(queryPaging, new RxSubscriber<CartConfirBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(CartConfirBean result) {

                mView.stopLoading();
                mView.GetGetInfoSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetGetInfoFail(message);
            }
        }));
    }

    void orderCreate(Map<String, String> queryPaging) {
        mRxManage.add(mModel.orderCreate(queryPaging, new RxSubscriber<CreatOrderBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(CreatOrderBean result) {

                mView.stopLoading();
                // The static type CreatOrderBean selects the GetSendCodeSuc(CreatOrderBean)
                // overload at compile time, so the view tells this result apart from getSendCode's
                // by parameter type alone.
                mView.GetSendCodeSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // Failures here go to GetSendCodeFails, with a trailing s, which is a separate
                // callback from the GetSendCodeFail used by getSendCode.
                mView.GetSendCodeFails(message);
            }
        }));
    }

    void payPrepay(Map<String, String> queryPaging) {
        // The prepay response is passed to PayCodeSuc as an unparsed String.
        mRxManage.add(mModel.payPrepay(queryPaging, new RxSubscriber<String>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String result) {

                mView.stopLoading();
                mView.PayCodeSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.PayCodeFail(message);
            }
        }));
    }

    void requestGetRecord(Map<String, String> queryPaging) {
        // The request yields a list of AddressBean, which goes to GetWalletRecordSuc.
        mRxManage.add(mModel.requestGetRecord(queryPaging, new RxSubscriber<List<AddressBean>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<AddressBean> result) {

                mView.stopLoading();
                mView.GetWalletRecordSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetWalletRecordFail(message);
            }
        }));
    }
    void cartConfirmByNow(Map<String, String> queryPaging) {
        // Buy-now confirmation returns a TureGoodDetailsBean, which goes to GetGoodCarSuc.
        mRxManage.add(mModel.cartConfirmByNow(queryPaging, new RxSubscriber<TureGoodDetailsBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(TureGoodDetailsBean result) {

                mView.stopLoading();
                mView.GetGoodCarSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.GetGoodCarFail(message);
            }
        }));
    }
}
