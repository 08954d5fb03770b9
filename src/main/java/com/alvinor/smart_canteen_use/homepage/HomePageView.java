/*
 * Callbacks that a presenter uses to report the home screen's three requests, each as a success
 * method that receives the parsed bean and a failure method that receives an error message;
 * showLoading and stopLoading come from BaseView.
 */
package com.alvinor.smart_canteen_use.homepage;

import com.alvinor.smart_canteen_use.homepage.bean.HomePageBean;
import com.alvinor.smart_canteen_use.homepage.bean.UpDataBean;
import com.alvinor.smart_canteen_use.homepage.bean.UserInfoBean;
import com.jiarui.base.bases.BaseView;

public interface HomePageView extends BaseView{

    void GetLoginSuc(UserInfoBean userInfoBean);
    void GetLoginFail(String msg);

    void GetHomePageSuc(HomePageBean data);
    void GetHomePageFail(String msg);

    void GetUpDataSuc(UpDataBean beans);
    void GetUpDataFail(String msg);
}
