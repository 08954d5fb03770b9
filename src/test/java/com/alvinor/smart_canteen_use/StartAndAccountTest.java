/*
 * Exercises the splash, privacy policy, advert and SMS login screens under Robolectric. The tests
 * check which activity starts next, which dialog or toast appears, and what is stored. Consent to
 * the privacy policy is saved, so the test that needs the splash to skip the dialog commits that
 * flag first. The splash and advert run on timers, which the tests advance by idling the main
 * looper for set durations. The login tests take the expected code from the test server and check
 * the stored token.
 */
package com.alvinor.smart_canteen_use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.alvinor.smart_canteen_use.homepage.GlideActivity;
import com.alvinor.smart_canteen_use.login.LoginActivity;
import com.alvinor.smart_canteen_use.login.LoginGlideWebViewActivity;
import com.alvinor.smart_canteen_use.login.LoginModel;
import com.alvinor.smart_canteen_use.login.RollOpenActivity;
import com.alvinor.smart_canteen_use.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class StartAndAccountTest extends AppTestCase {

    private static void tap(Dialog dialog, int id) {
        // Clicks a view from the dialog's layout, then idles so whatever the listener triggers,
        // such as another dialog or a started activity, has happened before the caller asserts.
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void privacyPolicyAgreedOnceIsNeverAskedAgain() {
        GlideActivity splash = start(GlideActivity.class, null);
        tap(ShadowDialog.getLatestDialog(), R.id.commdialog_tv_accpet);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // reset clears the latest dialog, so a null result below means the second launch showed no
        // dialog.
        ShadowDialog.reset();
        start(GlideActivity.class, null);
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void privacyPolicyRefusedAsksAgainThenCloses() {
        GlideActivity splash = start(GlideActivity.class, null);
        Dialog policy = ShadowDialog.getLatestDialog();
        // Refusing opens a confirm dialog. Accepting that one brings the policy back as a new
        // dialog, and refusing both the policy and the confirm dialog finishes the splash.
        tap(policy, R.id.commdialog_tv_cancle);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("您需要同意本隐私政策才能继续使用示例应用。"));
        tap(confirm, R.id.commdialog_tv_accpet);
        assertTrue(ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog(), R.id.commdialog_tv_cancle);
        tap(ShadowDialog.getLatestDialog(), R.id.commdialog_tv_cancle);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchGoesToTheAdvertWithATokenElseToLogin() {
        // Consent is committed up front so the splash skips the dialog. Two seconds of idling let
        // its delayed launch fire, and without a token it goes to login.
        com.jiarui.base.utils.SpUtil.init(RuntimeEnvironment.getApplication()).commit(GlideActivity.ACCEPT_PRIVACY_POLICY, true);
        GlideActivity splash = start(GlideActivity.class, null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        login("13800000001");
        splash = start(GlideActivity.class, null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Activity advert = follow(splash);
        assertTrue(advert instanceof RollOpenActivity);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // One second in, the advert shows a countdown label that starts with 跳过. Four more seconds
        // later it moves on to MainActivity.
        assertTrue(text(advert, R.id.mTextViewOut).startsWith("跳过"));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(follow(advert) instanceof MainActivity);

        advert = start(RollOpenActivity.class, null);
        click(advert, R.id.mImageViews);
        // Tapping the advert image starts MainActivity with the page address in the Url extra.
        android.content.Intent link = shadowOf(advert).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8090/page/welcome", link.getStringExtra("Url"));
    }

    @Test
    public void loginWithAnSmsCode() {
        LoginActivity login = start(LoginActivity.class, extras("Show", "1"));
        ((EditText) login.findViewById(R.id.mLoginPhone)).setText("13800000001");
        click(login, R.id.mLogin_Send_Code);
        assertEquals("验证码发送成功!", ShadowToast.getTextOfLatestToast());
        // After a send, the code button shows a countdown that ends in 秒后重试.
        assertTrue(text(login, R.id.mLogin_Send_Code).endsWith("秒后重试"));
        ((EditText) login.findViewById(R.id.mLoginCode)).setText(server.loginCode("13800000001"));
        click(login, R.id.LoginButtom);
        assertEquals("登录成功!", ShadowToast.getTextOfLatestToast());
        // A successful login leaves a non-empty token in shared preferences.
        assertFalse(SharedPreferencesUtil.get(login, LoginModel.LOGINTOKEN, "").isEmpty());
        assertTrue(follow(login) instanceof MainActivity);
    }

    @Test
    public void loginChecksPhoneAndCode() {
        LoginActivity login = start(LoginActivity.class, extras("Show", "1"));
        // The checks fire in order: empty phone, a phone that is not 11 digits, an empty code,
        // then a wrong code. A failed login leaves the stored token empty.
        click(login, R.id.mLogin_Send_Code);
        assertEquals("请输入您的手机号!", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.mLoginPhone)).setText("1380000");
        click(login, R.id.LoginButtom);
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.mLoginPhone)).setText("13800000001");
        click(login, R.id.LoginButtom);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.mLoginCode)).setText("000000");
        click(login, R.id.LoginButtom);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharedPreferencesUtil.get(login, LoginModel.LOGINTOKEN, ""));
    }

    @Test
    public void privacyAgreementOpensFromLogin() {
        LoginActivity login = start(LoginActivity.class, extras("Show", "1"));
        click(login, R.id.myTalkTextView);
        assertNotNull(follow(login) instanceof LoginGlideWebViewActivity);
    }
}
