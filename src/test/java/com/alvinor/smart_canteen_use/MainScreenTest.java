/*
 * Drives MainActivity and the login screen under Robolectric against a local test server, each
 * test logging in first or starting from a login screen. The tests cover the five-tab bar, the
 * two-press exit, the advert extras that open another screen, an expired login that must log out
 * only once, and how the login screen reports a bad number, a refused connection and a success.
 * main() gives the logged-in home screen that most tests start from. onlyLoginScreen drains every
 * start the application recorded, so each call only sees starts made since the previous one.
 */
package com.alvinor.smart_canteen_use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.homepage.HomePageFragment;
import com.alvinor.smart_canteen_use.homepage.OutSendGetActivity;
import com.alvinor.smart_canteen_use.homepage.Q_CodeActivity;
import com.alvinor.smart_canteen_use.homepage.RegisterFoodTabActivity;
import com.alvinor.smart_canteen_use.life.GroupBuyActivity;
import com.alvinor.smart_canteen_use.life.LifeFragment;
import com.alvinor.smart_canteen_use.login.LoginActivity;
import com.alvinor.smart_canteen_use.login.LoginModel;
import com.alvinor.smart_canteen_use.mine.MineFragment;
import com.alvinor.smart_canteen_use.mine.RollOPenWbViewActivity;
import com.alvinor.smart_canteen_use.order.OrderFragment;
import com.alvinor.smart_canteen_use.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class MainScreenTest extends AppTestCase {

    /**
     * Logs in a fixed member, then starts the main screen with where "1"; the advert tests pass
     * where "2" instead, which sends the screen on to another activity.
     */
    private MainActivity main() {
        login("13800000001");
        return start(MainActivity.class, extras("where", "1"));
    }

    /**
     * Returns the first fragment in the main container that is not hidden. It returns null when
     * none is visible, so an instanceof check on the result fails instead of throwing.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_container && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void fiveTabsSwitchFragmentsAndColours() {
        MainActivity main = main();
        ViewGroup bar = main.findViewById(R.id.mainTabBar);
        assertEquals(5, bar.getChildCount());
        assertTrue(shown(main) instanceof HomePageFragment);
        // Indexed by tab position. Slot 2 is null because the loop never taps the middle tab,
        // which is checked separately through mySelectCode.
        Class<?>[] pages = {HomePageFragment.class, LifeFragment.class, null, OrderFragment.class, MineFragment.class};
        // The order 1, 3, 4, 0 leaves each tab in turn and ends back on the home tab, so every
        // selected tab is checked after leaving a different one.
        for (int i : new int[]{1, 3, 4, 0}) {
            bar.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(pages[i].isInstance(shown(main)));
            // Child 1 of each tab cell is the label whose colour marks the selected tab.
            TextView title = (TextView) ((ViewGroup) bar.getChildAt(i)).getChildAt(1);
            // Compares against tab 0, or against tab 1 when tab 0 is the selected one, so this
            // label always belongs to an unselected tab.
            TextView other = (TextView) ((ViewGroup) bar.getChildAt(i == 0 ? 1 : 0)).getChildAt(1);
            assertEquals(main.getResources().getColor(R.color.view_color_327AE6), title.getCurrentTextColor());
            assertEquals(main.getResources().getColor(R.color.view_color_7A8292), other.getCurrentTextColor());
        }
        click(main, R.id.mySelectCode);
        // Only the activity started by the code button is consumed here; the tab taps start no
        // activity.
        Intent code = shadowOf(main).getNextStartedActivity();
        assertEquals(Q_CodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("1", code.getStringExtra("type"));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = main();
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Idling three seconds takes the clock past the two-second window. The next press counts
        // as a first press again and only shows the toast, so the activity finishes only on the
        // third press, which follows at once.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void advertDeepLinksOpenTheirScreens() {
        login("13800000001");
        // Each row holds the start extras, the expected activity, the extra to check and its
        // value. With mType "5", category "6" and category "1" lead to different screens for the
        // same mId; a null extra name skips the value check.
        Object[][] links = {
                {extras("where", "2", "mType", "5", "mId", "7", "category", "6"), GroupBuyActivity.class, "merchantId", "7"},
                {extras("where", "2", "mType", "5", "mId", "7", "category", "1"), OutSendGetActivity.class, "Ids", "7"},
                {extras("where", "2", "mType", "6"), RegisterFoodTabActivity.class, null, null},
                {extras("where", "2", "mType", "1", "Url", "http://127.0.0.1/page"), RollOPenWbViewActivity.class, "WebViewUrl", "http://127.0.0.1/page"},
        };
        for (Object[] link : links) {
            // Each row gets a new MainActivity, and its shadow's next started activity is the one
            // the extras asked for.
            MainActivity main = start(MainActivity.class, (android.os.Bundle) link[0]);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) link[1]).getName(), next.getComponent().getClassName());
            if (link[2] != null) {
                assertEquals(link[3], next.getStringExtra((String) link[2]));
            }
        }
    }

    @Test
    public void anExpiredLoginLogsOutOnceEverywhere() {
        login("13800000001");
        // Clearing the server's tokens makes it answer every call made with the stored token as an
        // expired login.
        server.store.tokens.clear();
        // Both home calls (member and index data) meet "login expired".
        MainActivity main = start(MainActivity.class, extras("where", "1"));
        assertEquals("", SharedPreferencesUtil.get(main, LoginModel.LOGINTOKEN, ""));
        assertTrue(main.isFinishing());
        // onlyLoginScreen asserts that the two failing home calls asked for exactly one login
        // screen, with Show "0". Building that intent checks that the login screen then shows the
        // expiry dialog.
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class, onlyLoginScreen()).setup().get();
        assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("您的用户信息已经失效，请重新登录"));

        // Logged in again; the app closes and the login expires while it is closed. From the launcher, the
        // advert's own call meets the expiry before MainActivity listens.
        ((EditText) login.findViewById(R.id.mLoginPhone)).setText("13800000001");
        // Sending the code first lets server.loginCode return the code issued for this number.
        click(login, R.id.mLogin_Send_Code);
        ((EditText) login.findViewById(R.id.mLoginCode)).setText(server.loginCode("13800000001"));
        click(login, R.id.LoginButtom);
        destroyFinished();
        // The token is cleared again after the new login, so the next launch meets an expired
        // token once more.
        server.store.tokens.clear();
        Activity advert = start(com.alvinor.smart_canteen_use.login.RollOpenActivity.class, null);
        // Four seconds of idle lets the launch screen run its timed steps before follow takes the
        // activity it started.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        main = (MainActivity) follow(advert);
        assertEquals("", SharedPreferencesUtil.get(main, LoginModel.LOGINTOKEN, ""));
        assertTrue(main.isFinishing());
        // Repeats the single-login-screen check for the second route, where the expiry comes from
        // the launch screen's call.
        onlyLoginScreen();
    }

    /** The one login screen (with Show "0") that the screens asked for since the last look. */
    private static Intent onlyLoginScreen() {
        Intent login = null;
        int logins = 0;
        // Reads and consumes every activity start recorded on the application, including starts
        // made by other screens, until none are left.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                login = next;
                logins++;
            }
        }
        assertEquals(1, logins);
        assertEquals("0", login.getStringExtra("Show"));
        return login;
    }

    @Test
    public void answersAreUnwrappedRefusedOrReportedAsNetworkFailures() throws Exception {
        // Show "1" opens the login screen directly, unlike the "0" sent after an expiry.
        LoginActivity login = start(LoginActivity.class, extras("Show", "1"));
        ((EditText) login.findViewById(R.id.mLoginPhone)).setText("23456789012");
        click(login, R.id.mLogin_Send_Code);
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        // With the server stopped, the next code request cannot connect and is reported as a
        // network failure.
        server.stop();
        try {
            ((EditText) login.findViewById(R.id.mLoginPhone)).setText("13800000001");
            click(login, R.id.mLogin_Send_Code);
            assertEquals("网络连接失败,请检查网络!", ShadowToast.getTextOfLatestToast());
        } finally {
            // The server is restarted in finally, and the field reassigned, so a failed assertion
            // above still leaves a running server for the rest of the test.
            server = standin.server.CanteenServer.start();
        }
        click(login, R.id.mLogin_Send_Code);
        assertEquals("验证码发送成功!", ShadowToast.getTextOfLatestToast());
    }
}
