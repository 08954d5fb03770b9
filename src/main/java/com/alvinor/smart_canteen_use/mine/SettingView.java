/*
 * Callbacks through which SettingPresenter hands results to a settings screen: one success method
 * and one failure method for each of the three requests, which are upload, user info and save.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.homepage.bean.UserInfoBean;
import com.alvinor.smart_canteen_use.order.bean.NextImageSendBean;
import com.jiarui.base.bases.BaseView;

import java.util.List;

public interface SettingView extends BaseView {

    //上传返回图片返回
    void GetSendImageSuc(List<NextImageSendBean> nextImageSendBean);

    void GetSendImageFail(String mes);

    //获取用户信息
    void GetUserInfoSuc(UserInfoBean userInfoBean);

    void GetUserInfoFail(String mes);

    //保存修改信息
    void GetSaveSuc(UserInfoBean userInfoBean);

    void GetSaveFail(String mes);

}
