/*
 * Holds the home screen's contract. View lists the callbacks the screen implements. Model adds a
 * recommended-canteen query to the home page requests it inherits. Presenter turns each request
 * into start, success and failure calls on the view. Each presenter method subscribes at once and
 * adds the resulting Subscription to mRxManage. A view must be supplied through the constructor
 * before any request is made.
 */
package com.alvinor.smart_canteen_use.homepage;

import com.alvinor.smart_canteen_use.api.Api;
import com.alvinor.smart_canteen_use.homepage.bean.HomePageBean;
import com.alvinor.smart_canteen_use.homepage.bean.HomeRecommendCanteen;
import com.alvinor.smart_canteen_use.homepage.bean.UserInfoBean;
import com.alvinor.smart_canteen_use.reserve.ReserveHomeMVP;
import com.jiarui.base.baserx.RxHelper;
import com.jiarui.base.baserx.RxSubscriber;
import com.jiarui.base.bases.BaseView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.evtetix.wbw.base.domain.PageData;
import net.evtetix.wbw.base.mvp.BasePresenterPlus;

import rx.Subscription;

public interface HomeNewMVP {

    /**
     * These callbacks are invoked from the RxSubscriber hooks in Presenter. queryRecommendEnd is
     * called after both success and error, so the view can finish its loading state in one place.
     */
    interface View extends BaseView {
        /*查询推荐*/
        void queryRecommendStart();

        void queryRecommendEnd();

        void queryRecommendError(int code, String message);

        /*首页加载*/
        void GetHomePageSuc(HomePageBean beanX);

        void GetHomePageFail(String message);

        /*获取个人信息*/
        void getMemberInfoSuc(UserInfoBean userInfoBean);

        void getMemberInfoFail(String message);

        /*判断是否喜欢*/
        void onCheckLikeStart();

        void onCheckLikeFailure(String message);

        void onCheckLikeSuccess(List<String> data);

        /*查询推荐*/
        void queryRecommendSuccess(PageData<HomeRecommendCanteen> data);
    }


    class Model extends HomePageModel {

        /**
         * The service result passes through RxHelper.handleResult before it reaches rxSubscriber.
         * The returned Subscription lets the caller cancel the request.
         */
        Subscription queryRecommend(Map<String, Object> map, RxSubscriber<PageData<HomeRecommendCanteen>> rxSubscriber) {
            return Api.getInstance().service
                    .queryRecommend(map)
                    .compose(RxHelper.<PageData<HomeRecommendCanteen>>handleResult())
                    .subscribe(rxSubscriber);
        }
    }

    class Presenter extends BasePresenterPlus<View, Model> {
        // 喜欢
        ReserveHomeMVP.Model reserveModel = new ReserveHomeMVP.Model();

        public Presenter(View view) {
            // setVM supplies the view and model that the request methods read through mView and
            // mModel.
            setVM(view, new Model());
        }

        public void queryRecommend(Map<String, Object> map) {
            // Subscribing starts the request at once, so onStart runs before any reply arrives and
            // queryRecommendStart reaches the view first.
            mRxManage.add(mModel.queryRecommend(map, new RxSubscriber<PageData<HomeRecommendCanteen>>(mContext) {
                @Override
                public void onStart() {
                    mView.queryRecommendStart();
                }

                @Override
                protected void _onNext(PageData<HomeRecommendCanteen> data) {
                    mView.queryRecommendSuccess(data);
                    mView.queryRecommendEnd();
                }

                @Override
                protected void _onError(String message) {
                    // The subscriber's error carries only a message, so 0 is passed as the code.
                    // As on success, End follows the error call.
                    mView.queryRecommendError(0, message);
                    mView.queryRecommendEnd();
                }
            }));

        }

        /**
         * Unlike queryRecommend, no End callback follows here, so the view has to treat either
         * success or failure as the end of the check.
         */
        public void checkLike() {
            mRxManage.add(reserveModel
                    .checkLike(new RxSubscriber<List<String>>(mContext) {
                        @Override
                        public void onStart() {
                            mView.onCheckLikeStart();
                        }

                        @Override
                        protected void _onNext(List<String> data) {
                            mView.onCheckLikeSuccess(data);
                        }

                        @Override
                        protected void _onError(String message) {
                            mView.onCheckLikeFailure(message);
                        }
                    }));
        }

        public void indexGetData(Map<String, String> map) {
            mRxManage.add(mModel.indexGetData(map, new RxSubscriber<HomePageBean>(mContext) {

                @Override
                protected void _onNext(HomePageBean homePageBean) {
                    // stopLoading runs before delivery on both the success and the error path, so
                    // the dialog opened in onStart is closed either way.
                    mView.stopLoading();
                    mView.GetHomePageSuc(homePageBean);
                }

                @Override
                public void onStart() {
                    // This hook calls super.onStart before showing the loading dialog, while
                    // queryRecommend overrides onStart without calling super.
                    super.onStart();
                    mView.showLoading("正在加载,请稍后...");
                }

                @Override
                protected void _onError(String message) {
                    mView.stopLoading();
                    mView.GetHomePageFail(message);
                }
            }));
        }

        public void getMemberInfo() {
            // Member info is fetched through requestGetTip with an empty parameter map, and no
            // loading dialog is shown.
            mRxManage.add(mModel.requestGetTip(new HashMap<String, String>(), new RxSubscriber<UserInfoBean>(mContext) {

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                protected void _onNext(UserInfoBean homePageBean) {
                    mView.getMemberInfoSuc(homePageBean);
                }

                @Override
                protected void _onError(String message) {
                    mView.getMemberInfoFail(message);
                }
            }));
        }

    }
}
