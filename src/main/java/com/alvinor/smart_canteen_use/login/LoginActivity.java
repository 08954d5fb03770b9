/*
 * Runs the login screen: the user asks for an SMS verification code for a phone number, then logs
 * in with the phone number and that code. Requests go through LoginPresenter, and results come
 * back through the LoginView callbacks. The send-code label also serves as the countdown display,
 * and its text decides whether another code may be requested. On a successful login the returned
 * string is saved as the token, MainActivity is opened with "where" set to "1", and this screen
 * closes.
 */
package com.alvinor.smart_canteen_use.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.MainActivity;
import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.dialog.CommDialog;
import com.alvinor.smart_canteen_use.utils.SharedPreferencesUtil;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.promptlibrary.PromptDialog;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.mLoginCode)
    EditText mLoginCode;
    @BindView(R.id.mLoginPhone)
    EditText mLoginPhone;
    /**
     * Created only after the server confirms a code was sent, and cancelled in onDestroy so that
     * it stops updating the label once the screen is gone.
     */
    CountDownTimer countDownTimer;
    @BindView(R.id.mLogin_Send_Code)
    TextView mLogin_Send_Code;

    @Override
    public void initPresenter() {
        mPresenter = new LoginPresenter(this);
    }

    @Override
    public void initView() {
        // The presenter calls showLoading and stopLoading on this dialog, so it must exist before
        // any request is started.
        promptDialog = new PromptDialog(this);
        // Comparing the constant to the extra avoids a null pointer when the "Show" extra is
        // missing; only "0" shows the re-login notice.
        if ("0".equals(getIntent().getStringExtra("Show"))){
            CommDialog dialog = new CommDialog(this);
            dialog.setCommTitle("重新登录");
            dialog.setCommContent("您的用户信息已经失效，请重新登录");
            dialog.setCommAccptet("确定");
            dialog.setCommCancleShow(false);
            dialog.show();
            dialog.setOnGotoListener(() -> {
                dialog.dismiss();
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * A single handler for four views; the binding class attaches the listeners that forward each
     * click here.
     */
    @OnClick({R.id.mLogin_Send_Code, R.id.LoginButtom,R.id.myTalkTextView,R.id.details_img})
    void Onclicks(View view) {
        switch (view.getId()) {
            case R.id.details_img:
                mLoginPhone.setText("");
                break;
            case R.id.myTalkTextView:
                startActivity(LoginGlideWebViewActivity.class);
                break;
            case R.id.mLogin_Send_Code:
                // While the countdown runs, the label reads "N 秒后重试" and not "获取验证码", so clicks
                // are ignored until onFinish restores the text.
                if (!mLogin_Send_Code.getText().toString().equals("获取验证码")) {
                    return;
                }
                if (StringUtils.isEmpty(mLoginPhone.getText().toString())) {
                    ToastUitl.showLong(this, "请输入您的手机号!");
                } else {
                    SendCode();
                }
                break;
            case R.id.LoginButtom:
                // Login needs exactly 11 characters, so "1380013800" (10 characters) is rejected;
                // the characters themselves are not checked to be digits.
                if (StringUtils.isEmpty(mLoginPhone.getText().toString()) || mLoginPhone.getText().toString().length() != 11) {
                    ToastUitl.showLong(this, "请输入11位手机号码");
                } else {
                    if (StringUtils.isEmpty(mLoginCode.getText().toString())) {
                        ToastUitl.showLong(this, "请输入验证码");
                    } else {
                        GetData();
                    }
                }
                break;
        }

    }

    //登录
    private void GetData() {
        // Keys are account, validateCode and loginType, with loginType sent as the fixed value
        // "2"; the presenter hands the map straight to the login request.
        Map<String, String> map = new HashMap<>();
        map.put("account", "" + mLoginPhone.getText().toString());
        map.put("validateCode", "" + mLoginCode.getText().toString());
        map.put("loginType", "2");
        mPresenter.getLoginHome(map);
    }

    private void SendCode() {
        Map<String, String> map = new HashMap<>();
        // Only an empty phone number is rejected before this point, so a number of the wrong
        // length is still sent for a code.
        map.put("mobile", "" + mLoginPhone.getText().toString());
        map.put("type", "1");
        mPresenter.getSendCode(map);
    }

    private void TimerDown() {
        // Sixty seconds in one-second steps; integer division truncates, so 59400 ms left shows
        // "59 秒后重试".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label field is set to null when the bindings are cleared, so a late tick
                // must not touch it.
                if (mLogin_Send_Code != null)
                    mLogin_Send_Code.setText(millisUntilFinished / 1000 + " 秒后重试");
            }

            @Override
            public void onFinish() {
                if (mLogin_Send_Code != null)
                    mLogin_Send_Code.setText("获取验证码");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void GetLoginSuc(String result) {
        ToastUitl.showLong(LoginActivity.this, "登录成功!");
        // The result string is stored as the token under LoginModel.LOGINTOKEN before leaving the
        // screen.
        SharedPreferencesUtil.put(LoginActivity.this, LoginModel.LOGINTOKEN, "" + result);
        //登录成功
        Bundle bundle = new Bundle();
        bundle.putString("where","1");
        startActivity(MainActivity.class,bundle);
        // Closing this screen keeps the back button from returning to login after a successful
        // sign-in.
        finish();
    }

    @Override
    public void GetLoginFail(String msg) {
        ToastUitl.showLong(LoginActivity.this, "" + msg);
    }

    @Override
    public void GetSendCodeSuc(String result) {
        ToastUitl.showLong(LoginActivity.this, "验证码发送成功!");
        // The countdown starts only on success, so after a failed send the button still reads
        // "获取验证码" and can be pressed again.
        TimerDown();

    }

    @Override
    public void GetSendCodeFail(String msg) {
        ToastUitl.showLong(LoginActivity.this, msg + "!");
    }

    @Override
    public void showLoading(String title) {
        promptDialog.showLoading(title, false);

    }

    @Override
    public void stopLoading() {
        promptDialog.dismiss();
    }

    @Override
    public void GetBindPhoneSuc(String result) {

    }

    @Override
    public void GetBindPhoneFail(String msg) {

    }
}
