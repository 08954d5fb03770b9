/*
 * Launch screen that starts MTA statistics and then routes the user onward. If the privacy policy
 * was accepted earlier, a one-second timer calls goHome. Otherwise the policy dialog opens and
 * goHome runs only after the user confirms. Cancelling leads to a second prompt that either
 * reopens the policy dialog or closes every activity. goHome picks the next screen by whether a
 * login token is saved, then finishes this activity.
 */
package com.alvinor.smart_canteen_use.homepage;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.dialog.CommDialog;
import com.alvinor.smart_canteen_use.dialog.PrivacyPolicyDialog;
import com.alvinor.smart_canteen_use.login.LoginActivity;
import com.alvinor.smart_canteen_use.login.LoginModel;
import com.alvinor.smart_canteen_use.login.RollOpenActivity;
import com.alvinor.smart_canteen_use.utils.SharedPreferencesUtil;
import com.jiarui.base.bases.AppManager;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.utils.SpUtil;
import com.jiarui.base.utils.StringUtils;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;

/**
 * 启动页
 *
 */
public class GlideActivity extends BaseActivity {
    /**
     * Preference key for the acceptance flag; it reads as false when absent, so the first launch
     * shows the dialog.
     */
    public final static String ACCEPT_PRIVACY_POLICY = "accept_privacy_policy";
    CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_glide;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        //初始化MTA统计
        try {
            StatService.startStatService(this, "YOUR_MTA_APP_KEY", "3.4.2");
            Log.d("MTA", "MTA初始化成功");
        } catch (MtaSDkException e) {
            Log.d("MTA", "MTA初始化失败" + e);
        }

        //显示用户协议
        if (!showPrivacy()) {
            // The timer starts only when no dialog was shown; on the dialog path, navigation comes
            // from its confirm button instead.
            TimerDown();
        }
    }


    /**
     * 显示隐私协议框，如之前已经同意过则不再显示
     * @return 是否显示了隐私协议框
     */
    private boolean showPrivacy() {
        SpUtil spUtil = SpUtil.init(this);
        Boolean accepted = spUtil.readBoolean(ACCEPT_PRIVACY_POLICY, false);
        if (!accepted) {
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this);
            dialog.setOnActionListener(new PrivacyPolicyDialog.OnActionListener() {
                @Override
                public void onCancelClicked() {
                    dialog.dismiss();
                    showPrivacyCancelConfirm();
                }

                @Override
                public void onConfirmClicked() {
                    dialog.dismiss();
                    // Stored before leaving so the next launch skips the dialog and takes the
                    // timer path.
                    spUtil.commit(ACCEPT_PRIVACY_POLICY, true);
                    goHome();
                }
            });
            dialog.show();
        }

        // The result reflects the flag read at entry; true means a dialog was opened.
        return !accepted;
    }

    /**
     * 当点击不同意隐私协议时，再次确认是是否不同意
     */
    private void showPrivacyCancelConfirm() {
        CommDialog dialog = new CommDialog(this);
        // Not cancelable, so the user must choose one of the two buttons.
        dialog.setCancelable(false);
        dialog.setCommContent("您需要同意本隐私政策才能继续使用示例应用。");
        dialog.setCommCancle("不同意");
        dialog.setCommAccptet("再次查看");
        dialog.setOnGotoListener(() -> {
            dialog.dismiss();
            // The flag is still false here, so the policy dialog shows again.
            showPrivacy();
        });
        dialog.setOnCancleListener(() -> {
            dialog.dismiss();
            AppManager.getAppManager().finishAllActivity();
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Null when the privacy dialog path was taken, because the timer was never created.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void TimerDown() {
        // onFinish fires once after 1000 ms; ticks are ignored.
        countDownTimer = new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                goHome();
            }
        };
        countDownTimer.start();
    }

    private void goHome() {
        // A non-empty saved token leads to RollOpenActivity; an empty or missing one leads to
        // LoginActivity with "Show" set to "1".
        if (!StringUtils.isEmpty(SharedPreferencesUtil.get(this, LoginModel.LOGINTOKEN, ""))) {

            startActivity(RollOpenActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("Show", "1");
            startActivity(LoginActivity.class, bundle);
        }


        // Finishing removes this screen from the back stack, so Back does not return to it.
        finish();
    }
}
