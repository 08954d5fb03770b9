/*
 * Callbacks BackMessagePresenter calls: one pair for home-page data and one pair for the answer to
 * a feedback submission.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.homepage.bean.HomePageBean;
import com.jiarui.base.bases.BaseView;

public interface BackMessageView extends BaseView {

    void GetHomePageSuc(HomePageBean homePageBean);

    void GetHomePageFail(String msg);

    void GetLoginSuc(String userWxBean);

    void GetLoginFail(String msg);

}
