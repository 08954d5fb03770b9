/*
 * Lets the user bind a new card by phone verification. The send-code button posts the phone
 * number, and on success a 60-second countdown relabels that button; the confirm button posts the
 * entered code. Both requests go through PushNewCardPresenter, which shows the loading dialog and
 * calls back GetSendCodeSuc/Fail or GetLoginSuc/Fail. The countdown timer is the only state shared
 * between methods, and the button's label text also decides whether another code can be requested.
 */
package com.alvinor.smart_canteen_use.mine;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.promptlibrary.PromptDialog;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.HashMap;
import java.util.Map;

public class PushNewCardActivity extends BaseActivity<PushNewCardPresenter> implements PushNewCardView  {
    EditText mLoginPhone;//手机号码
    EditText mLoginCode;//验证码
    TextView mLogin_Send_Code;//发送验证码
    /**
     * Null until the first successful send, and replaced by each new countdown.
     */
    CountDownTimer countDownTimer;//  定时器

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so its ticks stop writing to the label once the screen is
        // gone; the null check covers screens where no code was ever sent.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_push_new_card;
    }

    @Override
    public void initView() {
        setTitle("同步新卡");
        // promptDialog comes from the base class and must exist before the presenter calls
        // showLoading or stopLoading.
        promptDialog = new PromptDialog(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new PushNewCardPresenter(this);
    }

    /**
     * 点击事件
     */
    void Onclicks(View view) {
        switch (view.getId()) {
            case R.id.LoginButtom:
                // Only the length is checked, so a 10-character entry is rejected but any 11
                // characters pass.
                if (StringUtils.isEmpty(mLoginPhone.getText().toString()) || mLoginPhone.getText().toString().length() != 11) {
                    ToastUitl.showLong(this, "请输入11位手机号码");
                    return;
                }
                if (StringUtils.isEmpty(mLoginCode.getText().toString())) {
                    ToastUitl.showLong(this, "请输入验证码");
                    return;
                }
                GetData();
                break;
            case R.id.mLogin_Send_Code://发送验证码
                // While the countdown runs the label reads like "59 秒后重试", so this comparison
                // ignores taps until onFinish restores the idle text.
                if (mLogin_Send_Code.getText().toString().equals("获取验证码")) {
                    // Unlike the confirm button, sending a code only needs a non-empty phone
                    // number.
                    if (StringUtils.isEmpty(mLoginPhone.getText().toString())) {
                        ToastUitl.showLong(this, "请输入您的手机号!");
                        return;
                    } else {
                        SendCode();
                    }
                }
                break;
        }
    }

    /**
     * 同步新卡
     */
    private void GetData() {
        Map<String, String> maps = new HashMap<>();
        // Only the code goes into this request; the phone number is not part of it.
        maps.put("validateCode", "" + mLoginCode.getText().toString());
        mPresenter.getLoginHome(maps);
    }

    /**
     * 验证码
     */
    private void SendCode() {
        Map<String, String> maps = new HashMap<>();
        maps.put("mobile", "" + mLoginPhone.getText().toString());
        maps.put("type", "6");
        mPresenter.getSendCode(maps);
    }


    /**
     * 验证码定时器
     */
    private void TimerDown() {
        //定时器
        countDownTimer = new CountDownTimer(60000, 1000) {
            // Counts down 60000 ms in 1000 ms steps, and l is the time left, so l = 59000 shows
            // "59 秒后重试"; the null check guards against unbind having cleared the label.
            @Override
            public void onTick(long l) {
                if (mLogin_Send_Code != null)
                    mLogin_Send_Code.setText((l / 1000 + " 秒后重试"));
            }

            @Override
            public void onFinish() {
                // Restoring the idle text is what lets the send-code tap check pass again.
                if (mLogin_Send_Code != null)
                    mLogin_Send_Code.setText("获取验证码");
            }
        };
        // Each call builds a fresh timer in the field that onDestroy cancels.
        countDownTimer.start();
    }

    @Override
    public void GetLoginSuc(String loginBean) {
        ToastUitl.showLong(this, "同步新卡成功!");


    }

    @Override
    public void GetLoginFail(String error) {
        // "" + error turns a null message into the text null instead of throwing.
        ToastUitl.showLong(this, "" + error);
    }

    @Override
    public void GetSendCodeSuc(String homeBean) {
        ToastUitl.showLong(this, "验证码发送成功!");
        // The countdown starts only after a successful send, so a failed send leaves the button
        // ready for another try.
        TimerDown();
    }

    @Override
    public void GetSendCodeFail(String error) {
        ToastUitl.showLong(this, error + "!");
    }


    @Override
    public void showLoading(String title) {
        promptDialog.showLoading(title, false);
    }

    @Override
    public void stopLoading() {
        promptDialog.dismiss();
    }

}
