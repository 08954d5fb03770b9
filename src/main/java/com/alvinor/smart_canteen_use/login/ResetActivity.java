/*
 * Drives one screen that serves three flows, chosen by the 'title' extra: forgot password, change
 * password and change payment password, mapped to type codes 3, 2 and 5. The phone field is
 * prefilled from stored preferences. Both the send-code label and the submit button go through
 * Onclicks, which checks the input and builds a request map for ResetPresenter. The presenter
 * reports back through the ResetView callbacks, which either toast an error or close the screen. A
 * confirmed code send starts a 60 second countdown that also locks the send label until it ends.
 */
package com.alvinor.smart_canteen_use.login;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.utils.SharedPreferencesUtil;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.promptlibrary.PromptDialog;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.HashMap;
import java.util.Map;

public class ResetActivity extends BaseActivity<ResetPresenter> implements ResetView {
    EditText mForget_Password_Phone_Number;
    EditText mForget_Password_Code;
    TextView mForget_Password_Send_Code;
    EditText mForget_Password_NewPassword;
    ImageView LoginByPassword_Detele_ImageView;
    EditText mForget_Password_NewPasswordTwo;
    ImageView LoginByPassword_Detele_ImageViewTwo;
    TextView CheckPsdOne;
    TextView CheckPsdTwo;

    /**
     * Kept so onDestroy can cancel a running countdown; it is only set once a code send has
     * succeeded.
     */
    CountDownTimer countDownTimer;
    /**
     * Type code sent with code requests and reset requests: 3 for forgot password, 2 for change
     * password, 5 for change payment password. It stays 2 when the title matches none of the three
     * cases.
     */
    String StringType = "2";


    @Override
    public void initPresenter() {
        mPresenter = new ResetPresenter(this);
    }

    /**
     * Whether the first new-password field currently shows plain text; each tap on its eye icon
     * flips it.
     */
    boolean isopen = false;
    /**
     * Same flag for the confirm-password field and its own eye icon.
     */
    boolean isopenRe = false;

    @Override
    public void initView() {
        // The launching intent must carry extras with a 'title' string, because the switch below
        // throws on a null string.
        setTitle(getIntent().getExtras().getString("title"));

        switch (getIntent().getExtras().getString("title")) {
            case "忘记密码":
                StringType = "3";
                break;
            case "修改密码":
                StringType = "2";
                break;
            case "修改支付密码":
                // Only the payment password flow relabels the two password fields.
                CheckPsdOne.setText("支付密码");
                CheckPsdTwo.setText("确认密码");
                StringType = "5";
                break;
        }

        // Prefills the stored mobile number, or leaves the field empty when none is saved.
        mForget_Password_Phone_Number.setText(SharedPreferencesUtil.get(this, LoginModel.MOBILE, ""));
        // showLoading and stopLoading use this dialog.
        promptDialog = new PromptDialog(this);
    }


    @Override
    public int getLayoutId() {
        //加载XML文件
        return R.layout.activity_reset;
    }

    /**
     * One click handler for the two eye icons, the send-code label and the submit button. Each
     * early return shows a toast and leaves the screen unchanged.
     */
    void Onclicks(View view) {
        switch (view.getId()) {
            case R.id.LoginByPassword_Detele_ImageViewTwo:
                // Switches the confirm field between masked dots and plain text; the icon shows
                // the state after the tap.
                if (isopenRe) {
                    LoginByPassword_Detele_ImageViewTwo.setImageResource(R.mipmap.close_eye); //关闭状态
                    mForget_Password_NewPasswordTwo.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isopenRe = false;
                } else {
                    LoginByPassword_Detele_ImageViewTwo.setImageResource(R.mipmap.open_eye); //打开状态
                    mForget_Password_NewPasswordTwo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isopenRe = true;
                }
                break;
            case R.id.LoginByPassword_Detele_ImageView:

                if (isopen) {
                    LoginByPassword_Detele_ImageView.setImageResource(R.mipmap.close_eye); //关闭状态
                    mForget_Password_NewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isopen = false;
                } else {
                    LoginByPassword_Detele_ImageView.setImageResource(R.mipmap.open_eye); //打开状态
                    mForget_Password_NewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isopen = true;
                }

                break;
            case R.id.mForget_Password_Send_Code:
                // The label holds the get-code text only while no countdown runs. During the 60
                // seconds it shows the remaining seconds, so taps are ignored until onFinish
                // restores the text.
                if (!mForget_Password_Send_Code.getText().toString().equals("获取验证码")) {
                    return;
                }
                if (StringUtils.isEmpty(mForget_Password_Phone_Number.getText().toString())) {
                    ToastUitl.showLong(this, "请输入您的手机号!");
                    return;
                }
                // Only the phone number is checked here; the current type code goes along with it.
                SendCode(StringType);

                break;
            case R.id.mForget_Password_Button:
                if (StringUtils.isEmpty(mForget_Password_Phone_Number.getText().toString())) {
                    ToastUitl.showLong(this, "请输入您的手机号!");
                    return;
                }
                if (StringUtils.isEmpty(mForget_Password_Code.getText().toString())) {
                    ToastUitl.showLong(this, "验证码不能为空!");
                    return;
                }
                if (StringUtils.isEmpty(mForget_Password_NewPassword.getText().toString())) {
                    ToastUitl.showLong(this, "新密码不能为空!");
                    return;
                }

                // Compares the two new passwords. The first is already known to be non-empty, so
                // an empty confirm field also fails here.
                if (!mForget_Password_NewPassword.getText().toString().equals("" + mForget_Password_NewPasswordTwo.getText()
                        .toString())) {
                    ToastUitl.showLong(this, "两次输入的密码不一致!");
                    return;
                }
                // Forgot password uses the request that carries the phone number. Types 2 and 5
                // share SendHttp, which sends the type and no phone number.
                switch (StringType) {
                    case "2":
                        SendHttp();
                        break;
                    case "3":
                        forgetHttp();
                        break;
                    case "5":
                        SendHttp();
                        break;
                }
                break;
        }
    }


    /**
     * Sends mobile and type; GetSendCodeSuc or GetSendCodeFail follows.
     */
    private void SendCode(String type) {
        Map<String, String> mHashMap = new HashMap<>();
        mHashMap.put("mobile", "" + mForget_Password_Phone_Number.getText().toString());
        mHashMap.put("type", "" + type);
        mPresenter.getSendCode(mHashMap);
    }

    /**
     * loginType is always 1 here. Both password copies go to the server as typed, after Onclicks
     * has checked that they match.
     */
    private void forgetHttp() {
        Map<String, String> mHashMap = new HashMap<>();
        mHashMap.put("loginType", "1");
        mHashMap.put("mobile", "" + mForget_Password_Phone_Number.getText().toString());
        mHashMap.put("newPassword1", "" + mForget_Password_NewPassword.getText().toString());
        mHashMap.put("newPassword2", "" + mForget_Password_NewPasswordTwo.getText().toString());
        mHashMap.put("validateCode", "" + mForget_Password_Code.getText().toString());
        mPresenter.getForgetPassword(mHashMap);
    }


    /**
     * Shared by both change flows; the server tells them apart only by 'type', 2 or 5.
     */
    private void SendHttp() {
        //密码修改接口
        Map<String, String> mHashMap = new HashMap<>();
        mHashMap.put("newPassword1", "" + mForget_Password_NewPassword.getText().toString());
        mHashMap.put("newPassword2", "" + mForget_Password_NewPasswordTwo.getText().toString());
        mHashMap.put("type", "" + StringType);
        mHashMap.put("validateCode", "" + mForget_Password_Code.getText().toString());
        mPresenter.getResetHttp(mHashMap);
    }


    private void TimerDown() {
        // Counts 60 seconds in 1 second steps. With 59999 ms left, 59999 / 1000 gives a label of
        // '59 秒后重试'. The null checks cover ticks that arrive after unbind has cleared the view
        // fields.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                if (mForget_Password_Send_Code != null) {
                    mForget_Password_Send_Code.setText((l / 1000) + " 秒后重试");
                }
            }

            @Override
            public void onFinish() {
                if (mForget_Password_Send_Code != null) {
                    mForget_Password_Send_Code.setText("获取验证码");
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick or finish touches the screen after it is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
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
    public void GetForGetSuc(String mData) {
        // Success closes the screen. The fail callbacks below only toast the server message and
        // keep the input.
        finish();
        ToastUitl.showShort(this, "修改成功!");
    }

    @Override
    public void GetForGetFail(String showMsg) {
        ToastUitl.showShort(this, "" + showMsg);
    }

    @Override
    public void GetSendCodeSuc(String mData) {
        ToastUitl.showShort(this, "验证码发送成功!");
        // The countdown starts only after a confirmed send, so a failed send leaves the label
        // usable right away.
        TimerDown();
    }

    @Override
    public void GetSendCodeFail(String showMsg) {
        ToastUitl.showShort(this, "" + showMsg);
    }

    @Override
    public void GetResetSuc(String mData) {
        finish();
        ToastUitl.showShort(this, "修改成功!");
    }

    @Override
    public void GetResetFail(String showMsg) {
        ToastUitl.showShort(this, "" + showMsg);
    }

    /**
     * No request from this screen reaches the bind-phone callbacks, so both are left empty.
     */
    @Override
    public void GetBindPhoneSuc(String mData) {

    }

    @Override
    public void GetBindPhoneFail(String showMsg) {

    }
}
