/*
 * Tests the Mine tab's approval, card sync, survey, recharge and settings screens, plus screens
 * started directly without a tab entry. Each test opens the tab as a given member through
 * MineTestCase.mineTab, moves through screens with open, tap and follow, and reads toasts and
 * on-screen texts. Where the screen alone cannot prove a result, ask queries the server as that
 * member to read back what the app's calls stored, such as approval records by status. Member
 * 13800000002 is the approver and sees the approval entry.
 */
package com.alvinor.smart_canteen_use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.alvinor.smart_canteen_use.login.LoginActivity;
import com.alvinor.smart_canteen_use.login.LoginModel;
import com.alvinor.smart_canteen_use.mine.MyAddressActivity;
import com.alvinor.smart_canteen_use.mine.OnclicksActivity;
import com.alvinor.smart_canteen_use.mine.ScoreOrderListActivity;
import com.alvinor.smart_canteen_use.order.OrderPayActivity;
import com.alvinor.smart_canteen_use.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MineJobsMoreTest extends MineTestCase {

    @Test
    public void approverApprovesAnApplicationWithItsCardType() throws IOException {
        // The approval entry is visible only for this member; MineJobsTest checks that it is gone
        // for 13800000001.
        assertEquals(View.VISIBLE, mineTab("13800000002").findViewById(R.id.OneCardGo).getVisibility());
        Activity approvals = open(R.id.OneCardGo);
        assertShows(screen(approvals), "一卡通审批", "王五   13900000003", "申请补卡类型:一卡通审批", "申请补卡类型:公卡审批");
        // Each pending row's check button opens the card-type dialog for that applicant; row 0 is
        // the first pending applicant.
        list(screen(approvals), R.id.mRecyclerView).getChildAt(0).findViewById(R.id.OneCarGo_Check).performClick();
        // The dialog starts on the applicant's own card type and shows his date.
        assertShows(cardTypes(), "编外卡", "2026-12-31");
        tapDialog(R.id.commdialog_tv_accpet);
        assertEquals("操作成功！", toast());
        // Accepting removes the applicant from the pending list.
        assertHides(screen(approvals), "王五   13900000003");
        // Status "2" asks the server for passed applications. The stored record must carry the
        // card type and date that the dialog sent.
        String done = ask("processPageQuery", "{\"status\":\"2\"}");
        assertTrue(done, done.contains("\"cardType\":\"2\",\"cardDate\":\"2026-12-31\""));
    }

    @Test
    public void approvalCardTypesSendTheirOwnDateOrNone() throws IOException {
        mineTab("13800000002");
        Activity approvals = open(R.id.OneCardGo);
        // 王五's card type 2 with his date: the last type, a card no longer valid, takes no date.
        list(screen(approvals), R.id.mRecyclerView).getChildAt(0).findViewById(R.id.OneCarGo_Check).performClick();
        View types = cardTypes();
        tap(types, "市机关食堂废弃卡(废弃)");
        // Picking a type that takes no date hides the date row, and the approval then sends an
        // empty date.
        assertEquals(View.GONE, types.findViewById(R.id.showLinearLayout).getVisibility());
        tapDialog(R.id.commdialog_tv_accpet);
        // 赵六 has no date: another row's date is not shown; a type with a date takes the one picked.
        list(screen(approvals), R.id.mRecyclerView).getChildAt(0).findViewById(R.id.OneCarGo_Check).performClick();
        types = cardTypes();
        assertEquals(View.GONE, types.findViewById(R.id.showLinearLayout).getVisibility());
        tap(types, "编外卡30免");
        // The list is laid out again after the tap so the date row's visibility can be read.
        list(types, R.id.mSetCardTypeDialogRecycler);
        assertEquals(View.VISIBLE, types.findViewById(R.id.showLinearLayout).getVisibility());
        assertHides(types, "2026-12-31");
        types.findViewById(R.id.showLinearLayout).performClick();
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // DatePickerDialog months are zero-based, so month 2 is shown as 03 once the picked date
        // reaches the dialog.
        picker.updateDate(2027, 2, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertShows(types, "2027-03-01");
        // Cancelling the card-type dialog refuses the application; the refused record later shows
        // type 9 with the picked date.
        types.findViewById(R.id.commdialog_tv_cancle).performClick();
        ShadowLooper.idleMainLooper();
        // A public card is only passed or not.
        list(screen(approvals), R.id.mRecyclerView).getChildAt(0).findViewById(R.id.OneCarGo_Check).performClick();
        // A public-card application gets a yes-or-no dialog instead of the card-type list.
        assertShows(dialog().getWindow().getDecorView(), "是否审批通过?", "不通过");
        tap(dialog().getWindow().getDecorView(), "通过");
        // With all three rows handled, the list shows its no-data layout.
        assertEquals(View.VISIBLE, approvals.findViewById(R.id.mNotDataLinearLayout).getVisibility());
        String passed = ask("processPageQuery", "{\"status\":\"2\"}");
        assertTrue(passed, passed.contains("\"id\":\"151\",\"status\":\"2\"") && passed.contains("\"cardType\":\"13\",\"cardDate\":\"\""));
        assertTrue(passed, passed.contains("\"code\":\"PUBLIC\",\"cardType\":\"\""));
        String refused = ask("processPageQuery", "{\"status\":\"3\"}");
        assertTrue(refused, refused.contains("\"cardType\":\"9\",\"cardDate\":\"2027-03-01\""));
    }

    @Test
    public void newCardSyncIsCheckedAndNeedsTheCode() {
        // The checks run in a fixed order: a missing number on code send, a short number, a
        // missing code, a wrong code, and then the code the server issued.
        mineTab("13800000001");
        Activity sync = open(R.id.PushNewCardActivity);
        assertShows(screen(sync), "同步新卡");
        click(sync, R.id.mLogin_Send_Code);
        assertEquals("请输入您的手机号!", toast());
        type(sync, R.id.mLoginPhone, "1390000");
        click(sync, R.id.LoginButtom);
        assertEquals("请输入11位手机号码", toast());
        type(sync, R.id.mLoginPhone, "13900000008");
        click(sync, R.id.LoginButtom);
        assertEquals("请输入验证码", toast());
        click(sync, R.id.mLogin_Send_Code);
        assertEquals("验证码发送成功!", toast());
        type(sync, R.id.mLoginCode, "x");
        click(sync, R.id.LoginButtom);
        assertEquals("验证码错误", toast());
        type(sync, R.id.mLoginCode, server.loginCode("13900000008"));
        click(sync, R.id.LoginButtom);
        assertEquals("同步新卡成功!", toast());
    }

    @Test
    public void surveyPageLoadsWithTheToken() {
        mineTab("13800000001");
        Activity survey = open(R.id.QuestSelect);
        assertShows(screen(survey), "满意度测评");
        // The page is loaded with the member's token as a query parameter.
        assertTrue(loaded(survey, R.id.myShowWebView).startsWith("https://h5.canteen.example/exam/exam.html?token="));
    }

    @Test
    public void rechargeChecksTheAmountAndLeavesOnlinePaymentUnpaid() {
        mineTab("13800000001");
        Activity recharge = open(R.id.Rechar);
        // Each row gives an amount and the toast it must produce. An empty field, zero and a lone
        // dot are all rejected before a payment screen opens.
        String[][] checks = {{"", "请输入充值金额！"}, {"0.00", "充值金额应大于0！"}, {".", "充值金额应大于0！"}};
        for (String[] c : checks) {
            type(recharge, R.id.CousterMoney, c[0]);
            click(recharge, R.id.NowPay);
            assertEquals(c[1], toast());
        }
        type(recharge, R.id.CousterMoney, "88");
        click(recharge, R.id.NowPay);
        // A valid amount opens the payment screen, whose web page URL ends with that amount.
        Activity pay = follow(recharge);
        assertTrue(pay instanceof OrderPayActivity);
        assertTrue(loaded(pay, R.id.mChild_Inhere_WebView).endsWith("chargeAmount=88"));
        click(recharge, R.id.onetenten);
        // The quick-amount button starts a payment for 100 directly, passing the page in the link
        // extra.
        assertTrue(next(recharge).getStringExtra("link").contains("chargeAmount=100"));
        click(main, R.id.Ruch);
        // After a refresh the balance still reads 100.00, because neither payment screen completed
        // a payment.
        assertShows(mine, "100.00元");
    }

    @Test
    public void settingsShowTheMemberAndChangeTheAvatar() throws Exception {
        mineTab("13800000001");
        Activity settings = open(R.id.SettingActivity);
        assertShows(screen(settings), "设置", "后勤部");
        click(settings, R.id.CallNumber);
        // The service number is dialled through a tel: Uri.
        assertEquals("tel:0571-88886666", next(settings).getData().toString());
        assertTrue(tapAndFollow(settings, R.id.MessageBack) instanceof com.alvinor.smart_canteen_use.mine.BackMessageActivity);
        click(settings, R.id.mLinearLayoutShowImage);
        Intent pick = next(settings);
        // The avatar is picked with ACTION_GET_CONTENT. The test writes a 40 by 40 green JPEG into
        // the cache and returns its file Uri as the pick result.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(0, 160, 80));
        try (FileOutputStream out = new FileOutputStream(image)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Delivers the picked image as an OK result for the pick request, as if the picker had
        // returned.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        ShadowLooper.idleMainLooper();
        assertEquals("修改成功!", toast());
        // The avatar is uploaded, and the stored image preference becomes the URL the local server
        // gave for it.
        String url = SharedPreferencesUtil.get(settings, LoginModel.IMAGE, "");
        assertTrue(url, url.startsWith("http://127.0.0.1:"));
        assertEquals(url, image(settings.findViewById(R.id.mCircleImageView)));
        assertGreen(shown(settings.findViewById(R.id.mCircleImageView)));
        // Reopening the tab reloads the header, which must use the same URL and show the same
        // green picture.
        mineTab("13800000001");
        assertEquals(url, image(mine.findViewById(R.id.head_image)));
        assertGreen(shown(mine.findViewById(R.id.head_image)));
    }

    /** The picture's green, give or take what JPEG changes, at the bitmap's middle. */
    private static void assertGreen(Bitmap shown) {
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) < 30 && Math.abs(Color.green(pixel) - 160) < 30 && Math.abs(Color.blue(pixel) - 80) < 30);
    }

    @Test
    public void nicknameChangeShowsOnTheProfile() {
        mineTab("13800000001");
        Activity name = tapAndFollow(open(R.id.SettingActivity), R.id.UpdaName);
        assertShows(screen(name), "修改用户名");
        // Saving with an empty name is refused before the name is sent.
        tap(screen(name), "保存");
        assertEquals("请输入用户名", toast());
        type(name, R.id.UpNameEditText, "小张");
        tap(screen(name), "保存");
        assertEquals("保存成功！", toast());
        mineTab("13800000001");
        assertShows(mine, "小张");
    }

    @Test
    public void loginPasswordChangesWithACodeAfterItsChecks() {
        mineTab("13800000001");
        Activity reset = tapAndFollow(open(R.id.SettingActivity), R.id.mRegisterPassword);
        assertShows(screen(reset), "修改密码");
        type(reset, R.id.mForget_Password_Phone_Number, "13800000001");
        click(reset, R.id.mForget_Password_Send_Code);
        assertEquals("验证码发送成功!", toast());
        // Each row gives the code, the new password, its repeat and the expected toast. All three
        // fields are retyped on every pass, so the checks run in order: an empty code, an empty
        // password, a mismatch, a code the server refuses, and finally the issued code.
        String[][] checks = {{"", "", "", "验证码不能为空!"}, {"1", "", "", "新密码不能为空!"}, {"1", "654321", "", "两次输入的密码不一致!"},
                {"x", "654321", "654321", "验证码错误"}, {server.loginCode("13800000001"), "654321", "654321", "修改成功!"}};
        for (String[] c : checks) {
            type(reset, R.id.mForget_Password_Code, c[0]);
            type(reset, R.id.mForget_Password_NewPassword, c[1]);
            type(reset, R.id.mForget_Password_NewPasswordTwo, c[2]);
            click(reset, R.id.mForget_Password_Button);
            assertEquals(c[3], toast());
        }
        assertTrue(reset.isFinishing());
    }

    @Test
    public void logoutClearsTheLoginAndOpensLogin() {
        mineTab("13800000001");
        Activity settings = open(R.id.SettingActivity);
        // Logout asks for confirmation, then clears the token and opens the login screen with Show
        // "1". Both the settings screen and the main screen finish.
        click(settings, R.id.LoginOutButtom);
        assertShows(dialog().getWindow().getDecorView(), "是否退出当前账号？");
        tapDialog(R.id.commdialog_tv_accpet);
        assertEquals("", SharedPreferencesUtil.get(settings, LoginModel.LOGINTOKEN, ""));
        Intent login = next(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("Show"));
        assertTrue(settings.isFinishing() && main.isFinishing());
    }

    @Test
    public void screensNothingOpensStillOpen() {
        login("13800000001");
        // These screens are started with no extras and must still open and show their titles.
        assertShows(screen(start(MyAddressActivity.class, null)), "我的收货地址");
        assertShows(screen(start(ScoreOrderListActivity.class, null)), "我的订单");
        assertFalse(start(OnclicksActivity.class, null).isFinishing());
    }
}
