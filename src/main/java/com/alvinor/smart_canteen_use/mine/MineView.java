/*
 * Callbacks the presenter makes on the fragment: success and failure for member info and sign-in,
 * plus the service phone result.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.homepage.bean.UserInfoBean;
import com.jiarui.base.bases.BaseView;

public interface MineView extends BaseView {

    void GetLoginSuc(UserInfoBean mLoginHome);

    void GetLoginFail(String failReason);

    void SignSuc(String mLoginHome);

    void SignFail(String failReason);

    void getCustomerServicePhone(String phone);
}
