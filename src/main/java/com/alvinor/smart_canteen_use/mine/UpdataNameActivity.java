/*
 * Lets the user change their nickname. The title bar's right button, labelled 保存, sends the edited
 * name through SettingPresenter.getUpdata when the field is not empty. On success the new name is
 * stored locally under LoginModel.NICKNAME and a toast confirms it. The other SettingView
 * callbacks, including save failure and the loading methods, are empty, so this screen shows no
 * loading or error.
 */
package com.alvinor.smart_canteen_use.mine;

import android.view.View;
import android.widget.EditText;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.homepage.bean.UserInfoBean;
import com.alvinor.smart_canteen_use.login.LoginModel;
import com.alvinor.smart_canteen_use.order.bean.NextImageSendBean;
import com.alvinor.smart_canteen_use.utils.SharedPreferencesUtil;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdataNameActivity extends BaseActivity<SettingPresenter> implements SettingView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_updata_name;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SettingPresenter(this);
    }

    /**
     * Assigned by UpdataNameActivity_ViewBinding.
     */
    EditText UpNameEditText;

    @Override
    public void initView() {
        setTitle("修改用户名");
        tv_right.setText("保存");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field only shows a toast and sends nothing.
                if (!StringUtils.isEmpty(UpNameEditText.getText().toString()))
                    GetSaveData();
                else
                    ToastUitl.showShort(UpdataNameActivity.this, "请输入用户名");
            }
        });
    }

    private void GetSaveData() {
        Map<String, String> map = new HashMap<>();
        // nickName is the only field sent.
        map.put("nickName", UpNameEditText.getText().toString() + "");
        mPresenter.getUpdata(map);
    }


    @Override
    public void GetSendImageSuc(List<NextImageSendBean> nextImageSendBean) {

    }

    @Override
    public void GetSendImageFail(String mes) {

    }

    @Override
    public void GetUserInfoSuc(UserInfoBean userInfoBean) {

    }

    @Override
    public void GetUserInfoFail(String mes) {

    }

    @Override
    public void GetSaveSuc(UserInfoBean userInfoBean) {
        // Reads the field again instead of using the sent value, so text edited during the request
        // is what gets stored.
        SharedPreferencesUtil.put(this, LoginModel.NICKNAME, UpNameEditText.getText().toString());
        ToastUitl.showShort(this, "保存成功！");
    }

    @Override
    public void GetSaveFail(String mes) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
