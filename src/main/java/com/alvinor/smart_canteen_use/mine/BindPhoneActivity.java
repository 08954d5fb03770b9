/*
 * Changes the user's bound phone number in two steps: first it requests a verification code for
 * the entered number, then it sends the number together with the code. It reuses LoginPresenter
 * and LoginView. A code request sets isSendingCode, and the answer clears it; on success the
 * answer also starts a 60-second countdown on the send-code label. The flag and the label text
 * together decide whether a new code request may be sent, and onDestroy cancels any running timer.
 */
package com.alvinor.smart_canteen_use.mine;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.login.LoginPresenter;
import com.alvinor.smart_canteen_use.login.LoginView;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class BindPhoneActivity extends BaseActivity<LoginPresenter> implements LoginView{

    @BindView(R.id.mBind_Phone_Phone_Number)
    EditText mBind_Phone_Phone_Number;
    @BindView(R.id.mBind_Phone_Code)
    EditText mBind_Phone_Code;
    @BindView(R.id.mBind_Phone_Send_Code)
    TextView mBind_Phone_Send_Code;
    /**
     * Set only in TimerDown, and each new countdown replaces the reference.
     */
    CountDownTimer countDownTimer;
    /**
     * True while a send-code request is waiting for the server's answer.
     */
    boolean isSendingCode;

    @Override
    public void initPresenter() {
        mPresenter = new LoginPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("换绑手机号");
    }

    @OnClick({R.id.mBind_Phone_Send_Code,R.id.mBind_Phone_Button})
    void Onclicks(View view){
        switch (view.getId()) {
            case R.id.mBind_Phone_Send_Code :
                // The label doubles as the countdown state. While it reads anything other than
                // "获取验证码", a countdown is running and further requests are ignored, as they are
                // while a request is still waiting for its answer.
                if(isSendingCode || !mBind_Phone_Send_Code.getText().toString().equals("获取验证码"))
                    return;
                // Only emptiness is checked here, so any non-empty text is sent as the number.
                if (StringUtils.isEmpty(""+mBind_Phone_Phone_Number.getText().toString())) {
                    ToastUitl.showLong(this, "请输入您的手机号!");
                    return;
                }
                SendCode();
                break;
            case R.id.mBind_Phone_Button :
                if (StringUtils.isEmpty(""+mBind_Phone_Phone_Number.getText().toString())) {
                    ToastUitl.showLong(this, "请输入您的手机号!");
                    return;
                }
                // Both fields are checked for emptiness only, and nothing requires that a code was
                // requested first.
                if (StringUtils.isEmpty(""+mBind_Phone_Code.getText().toString())) {
                    ToastUitl.showLong(this, "验证码不能为空!");
                    return;
                }
                ChangeBindPhone();
                break;
        }
    }

    private void SendCode(){
        Map<String, String> stringObjectMap = new HashMap<>();
        stringObjectMap.put("mobile",""+ mBind_Phone_Phone_Number.getText().toString());
        stringObjectMap.put("type","4");
        // Set before the call so that a second tap during the request returns early at the guard.
        // GetSendCodeSuc and GetSendCodeFail both clear it.
        isSendingCode = true;
        mPresenter.getSendCode(stringObjectMap);
    }

    private void ChangeBindPhone(){
        Map<String, String> stringObjectMap = new HashMap<>();
        stringObjectMap.put("mobile",""+ mBind_Phone_Phone_Number.getText().toString());
        stringObjectMap.put("validateCode",""+ mBind_Phone_Code.getText().toString());
        mPresenter.getUpdateMobile(stringObjectMap);
    }

    private void TimerDown(){
        //构建 CountDownTimer 对象
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinish) {
                // Clearing the bindings sets this field to null, so without the check a tick
                // arriving afterwards would throw a NullPointerException.
                if(null!= mBind_Phone_Send_Code)
                    mBind_Phone_Send_Code.setText((millisUntilFinish / 1000)+" 秒后重试");
            }

            @Override
            public void onFinish() {
                if(null!= mBind_Phone_Send_Code)
                    mBind_Phone_Send_Code.setText("获取验证码");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks once the activity is destroyed. The timer is null if no code request
        // has succeeded yet.
        if(null!= countDownTimer)
            countDownTimer.cancel();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void GetSendCodeSuc(String data) {
        // From here on, the countdown label, not the flag, blocks repeated requests.
        isSendingCode = false;
        TimerDown();
    }

    @Override
    public void GetSendCodeFail(String msg) {
        // Clearing the flag on failure lets the user retry at once, since no countdown was
        // started.
        isSendingCode = false;
        ToastUitl.showLong(this, msg + "!");
    }

    @Override
    public void GetBindPhoneSuc(String userWxBean) {
        // A successful rebind leaves the screen. A failure only shows the server message with "!"
        // appended.
        ToastUitl.showLong(this, "换绑成功!");
        finish();
    }

    @Override
    public void GetBindPhoneFail(String msg) {
        ToastUitl.showLong(this, msg + "!");
    }

    @Override
    public void GetLoginSuc(String userWxBean) {

    }

    @Override
    public void GetLoginFail(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

}
