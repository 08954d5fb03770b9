/*
 * Runs the Mine tab's job tests on the helpers of MineTestCase, which logs a member in, opens the
 * tab and reaches each screen through its entry. mineTab must run first: it sets main, mine and
 * the token that ask sends. The helpers find views by their shown text, lay out RecyclerViews so
 * their rows exist, fetch the latest dialog and post JSON to the test server. The tests cover the
 * profile, addresses, feedback, phone rebinding, messages, coupons, the points mall, comments and
 * bills, often reloading a screen afterwards to show that a change was stored.
 */
package com.alvinor.smart_canteen_use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.mine.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import standin.server.CanteenServer;

/** Helpers of the Mine tab's job tests: the tab, its screens, rows, dialogs and the server's answers. */
abstract class MineTestCase extends AppTestCase {

    /**
     * Replaced by each mineTab call; open follows the screens started from it.
     */
    protected MainActivity main;
    /**
     * Root view of the Mine fragment. It keeps its earlier value if a later mineTab finds no
     * MineFragment.
     */
    protected View mine;
    /**
     * Token returned by login for the member of the last mineTab, sent by ask in the token header.
     */
    private String token;

    /** The main screen of this member with the Mine tab tapped. */
    protected View mineTab(String mobile) {
        token = login(mobile);
        main = start(MainActivity.class, extras("where", "1"));
        ((ViewGroup) main.findViewById(R.id.mainTabBar)).getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        // If several MineFragments are present, the last one listed wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = f.getView();
            }
        }
        return mine;
    }

    /** Taps a Mine tab entry and opens the screen it asks for. */
    protected Activity open(int id) {
        // Screens started from the fragment are recorded on the main activity, so follow reads
        // them from main.
        mine.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return follow(main);
    }

    protected Activity tapAndFollow(Activity activity, int id) {
        click(activity, id);
        return follow(activity);
    }

    /** Back on this screen from the one it opened. */
    protected static void back(Activity activity) {
        // Calls onResume directly, without finishing the opened screen, so a screen that reloads
        // on resume shows the new data.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        ShadowLooper.idleMainLooper();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the text (a title-bar text, a list item, a dialog button) shown in the view. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        // On failure the message lists every text found, to show what was on screen instead.
        assertTrue("no " + text + " in " + texts(root), view != null);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * A depth-first search that returns the first shown TextView, buttons included, whose text
     * equals the given one exactly. It returns null when there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a view that is not a group ends the
        // search of its branch at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The list laid out, so that its rows are there to read and tap. */
    protected static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Measures and lays out at a fixed 1080 by 4000 so the RecyclerView creates its rows;
        // without a layout, getChildAt finds no rows. Rows that fall below 4000 pixels are not
        // created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    protected static List<String> rows(Activity activity) {
        // Texts of the main list of a screen, after laying it out.
        return texts(list(screen(activity), R.id.mRecyclerView));
    }

    protected static Dialog dialog() {
        // Idles first so that dialogs posted to the main looper have been shown. The latest dialog
        // can already be dismissed, which the coupon test checks.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /** The card-type dialog, its list laid out. */
    protected static View cardTypes() {
        View types = dialog().getWindow().getDecorView();
        // The dialog's card-type list is laid out so its rows can be tapped.
        list(types, R.id.mSetCardTypeDialogRecycler);
        return types;
    }

    protected static void tapDialog(int id) {
        dialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String loaded(Activity activity, int webViewId) {
        // The URL from the web view's last loadUrl, as recorded by its shadow.
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    /** A page of a tab screen's ViewPager. */
    protected static View page(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        // Asks the pager's adapter for the item at the index and returns that fragment's view.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }

    protected static Intent next(Activity activity) {
        // Consumes the next start recorded on this activity, so each call returns a different one.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The stand-in's answer to a call made as the logged-in member, to see what the app's calls stored. */
    protected String ask(String method, String json) throws IOException {
        // Posts the JSON with the token header. getInputStream throws IOException on an error
        // status, and the \A delimiter reads the whole body as a single token.
        HttpURLConnection c = (HttpURLConnection) new URL(CanteenServer.address(method)).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("token", token);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /**
     * Each text must equal one of the shown texts exactly; parts of a text do not count.
     */
    static void assertShows(View root, String... shown) {
        List<String> all = texts(root);
        for (String text : shown) {
            assertTrue(text + " not in " + all, all.contains(text));
        }
    }

    /**
     * Fails if any given text is shown exactly.
     */
    static void assertHides(View root, String... hidden) {
        List<String> all = texts(root);
        for (String text : hidden) {
            assertFalse(text + " in " + all, all.contains(text));
        }
    }
}

public class MineJobsTest extends MineTestCase {

    @Test
    public void profileShowsTheMemberSignsInOnceAndDialsService() {
        mineTab("13800000001");
        // Loading the profile on opening the tab shows the refresh toast.
        assertEquals("刷新成功！", toast());
        assertShows(mine, "张三", "100.00元", "0571-88886666");
        // This member is not an approver, so the approval entry is hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.OneCardGo).getVisibility());
        click(main, R.id.mRegister);
        assertEquals("签到成功!", toast());
        assertShows(mine, "已签到");
        // A second sign-in the same day is refused with the already-signed toast.
        click(main, R.id.mRegister);
        assertEquals("已签到!", toast());
        click(main, R.id.CallNumber);
        assertEquals("tel:0571-88886666", next(main).getData().toString());
    }

    @Test
    public void addressesAreCheckedAddedEditedDeletedAndPickedForAnOrder() {
        mineTab("13800000001");
        Activity addresses = open(R.id.MyAddressActivity);
        assertShows(screen(addresses), "地址", "行政楼三楼 301 室");
        tap(screen(addresses), "新增地址");
        Activity add = follow(addresses);
        // Each row gives the address, phone and contact name and the expected toast. The fields
        // are checked in the order address, phone, name, then phone length; after the loop only
        // the phone is replaced with an eleven-digit one.
        String[][] checks = {{"", "", "", "地址不能为空"}, {"二号楼", "", "", "联系电话不能为空"},
                {"二号楼", "1390000", "", "联系人不能为空"}, {"二号楼", "1390000", "李华", "联系电话不为11位"}};
        for (String[] c : checks) {
            type(add, R.id.myDetails_Address, c[0]);
            type(add, R.id.myDetails_Phone, c[1]);
            type(add, R.id.myDetails_Name, c[2]);
            click(add, R.id.myDetails_Button);
            assertEquals(c[3], toast());
        }
        type(add, R.id.myDetails_Phone, "13900000009");
        click(add, R.id.myDetails_Button);
        assertEquals("添加成功！", toast());
        assertTrue(add.isFinishing());

        // Resuming the list reloads it; the new address comes after the existing one, at row 1.
        back(addresses);
        assertShows(screen(addresses), "二号楼", "李华");
        list(screen(addresses), R.id.mRecyclerView).getChildAt(1).findViewById(R.id.Updatas).performClick();
        Activity edit = follow(addresses);
        assertShows(screen(edit), "编辑地址");
        type(edit, R.id.myDetails_Address, "三号楼");
        click(edit, R.id.myDetails_Button);
        assertEquals("修改成功！", toast());

        back(addresses);
        assertShows(screen(addresses), "三号楼");
        // Row 0 is the member's first address. Deleting it leaves only the edited address, which
        // the pick screen then lists first.
        list(screen(addresses), R.id.mRecyclerView).getChildAt(0).findViewById(R.id.Updatas).performClick();
        edit = follow(addresses);
        click(edit, R.id.myDetails_Detele);
        assertShows(dialog().getWindow().getDecorView(), "确认删除该地址？");
        tapDialog(R.id.commdialog_tv_accpet);
        // The toast is matched exactly, including its trailing space.
        assertEquals("删除成功！ ", toast());

        // With ids "1" the list opens for picking: tapping a row sets an OK result that carries
        // its address and contact name.
        Activity pick = start(addresses.getClass(), extras("ids", "1"));
        assertHides(screen(pick), "行政楼三楼 301 室");
        list(screen(pick), R.id.mRecyclerView).getChildAt(0).findViewById(R.id.SelectLinearlayout).performClick();
        Intent picked = shadowOf(pick).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("三号楼", picked.getStringExtra("address"));
        assertEquals("李华", picked.getStringExtra("name"));
    }

    @Test
    public void feedbackIsCheckedThenSent() {
        mineTab("13800000001");
        Activity feedback = open(R.id.MessageBack);
        // The feedback is checked in order: an empty text, then one shorter than five characters
        // (three here); a six-character text is accepted and the screen closes.
        click(feedback, R.id.Button_Submit);
        assertEquals("反馈意见不能为空!", toast());
        type(feedback, R.id.EditTextMessage, "太咸了");
        click(feedback, R.id.Button_Submit);
        assertEquals("反馈意见不能少于5个字!", toast());
        type(feedback, R.id.EditTextMessage, "红烧肉太咸了");
        click(feedback, R.id.Button_Submit);
        assertEquals("意见已受理!", toast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void boundPhoneChangesWithItsCode() throws IOException {
        mineTab("13800000001");
        Activity bind = tapAndFollow(open(R.id.SettingActivity), R.id.BindPhone);
        assertShows(screen(bind), "换绑手机号");
        click(bind, R.id.mBind_Phone_Send_Code);
        assertEquals("请输入您的手机号!", toast());
        type(bind, R.id.mBind_Phone_Phone_Number, "13900000009");
        click(bind, R.id.mBind_Phone_Button);
        assertEquals("验证码不能为空!", toast());
        click(bind, R.id.mBind_Phone_Send_Code);
        // Sending the code turns the button into a countdown.
        assertTrue(text(bind, R.id.mBind_Phone_Send_Code).endsWith("秒后重试"));
        type(bind, R.id.mBind_Phone_Code, "x");
        click(bind, R.id.mBind_Phone_Button);
        assertEquals("验证码错误!", toast());
        type(bind, R.id.mBind_Phone_Code, server.loginCode("13900000009"));
        click(bind, R.id.mBind_Phone_Button);
        assertEquals("换绑成功!", toast());
        assertTrue(bind.isFinishing());
        // The new number is read back from the server's member record.
        assertTrue(ask("getMemberInfo", "{}").contains("\"mobile\":\"13900000009\""));
    }

    @Test
    public void messagesShowTheirPagesListsAndDetails() {
        mineTab("13800000001");
        Activity centre = open(R.id.mTextMessageActivity);
        assertTrue(loaded(centre, R.id.myShowWebView).startsWith("https://h5.canteen.example/message/index.html?token="));
        ((com.jiarui.base.smartrefres.SmartRefreshLayout) centre.findViewById(R.id.refreshLayout)).autoRefresh();
        ShadowLooper.idleMainLooper();
        assertShows(list(screen(centre), R.id.mRecyclerView), "食堂五一放假通知", "2026-05-10");
        list(screen(centre), R.id.mRecyclerView).getChildAt(0).findViewById(R.id.myLinearlayout).performClick();
        Activity details = follow(centre);
        assertShows(screen(details), "消息详情", "食堂五一放假通知", "2026-04-28");
        // The message body is loaded through loadDataWithBaseURL rather than from a URL.
        assertTrue(shadowOf((WebView) details.findViewById(R.id.MessageDesc)).getLastLoadDataWithBaseURL().data.contains("二食堂暂停营业"));

        // A pushed page opens in the web view screen with the URL passed in WebViewUrl, and its
        // refresh lists the news items.
        Activity pushed = start(com.alvinor.smart_canteen_use.mine.RollOPenWbViewActivity.class,
                extras("WebViewUrl", "http://127.0.0.1/page/news"));
        assertEquals("http://127.0.0.1/page/news", loaded(pushed, R.id.myShowWebView));
        ((com.jiarui.base.smartrefres.SmartRefreshLayout) pushed.findViewById(R.id.refreshLayout)).autoRefresh();
        ShadowLooper.idleMainLooper();
        assertShows(list(screen(pushed), R.id.mRecyclerView), "新菜品上线");
    }

    @Test
    public void mealCouponsShowUsableWithTheirQrAndExpiredGreyed() throws Exception {
        mineTab("13800000001");
        Activity coupons = open(R.id.Register);
        View usable = page(coupons, 0);
        // Page 0 lists usable coupons, each with its amount, validity and a QR button.
        assertShows(list(usable, R.id.mRecyclerView), "餐券", "15.00", "有效期至:2099-12-31", "取餐二维码");
        list(usable, R.id.mRecyclerView).getChildAt(0).findViewById(R.id.sale_card_use_now).performClick();
        assertTrue(dialog().isShowing());
        // The QR dialog's image holds the coupon's code.
        assertEquals("COUPON-701", loadedQr(dialog().findViewById(R.id.mNot_Get_Comment_ImageView)));
        tapDialog(R.id.commdialog_tv_accpet);
        assertFalse(dialog().isShowing());
        // The tab switches the pager to the expired page, whose rows show no QR button and none of
        // the usable coupon's amount.
        click(coupons, R.id.RelativeLayoutNot);
        View expired = page(coupons, 1);
        assertShows(list(expired, R.id.mRecyclerView), "10.00", "有效期至:2020-01-31", "已过期");
        assertHides(list(expired, R.id.mRecyclerView), "取餐二维码", "15.00");

        // The expired page must show the same rows after the screen is recreated.
        expired = page(recreate(coupons), 1);
        assertShows(list(expired, R.id.mRecyclerView), "10.00", "已过期");
        assertHides(list(expired, R.id.mRecyclerView), "取餐二维码", "15.00");
    }

    @Test
    public void merchantCouponsAndTheClaimCentre() {
        mineTab("13800000001");
        Activity coupons = open(R.id.SaleCard);
        // Page 0, the member's usable coupons, starts empty; page 1 lists an expired one.
        assertEquals(View.VISIBLE, page(coupons, 0).findViewById(R.id.mNotDataLinearLayout).getVisibility());
        assertShows(list(page(coupons, 1), R.id.mRecyclerView), "满20元可用", "有效期至:2020-06-30");
        // This tab moves to page 2, the claim centre.
        click(coupons, R.id.RelativeLayoutClose);
        View centre = page(coupons, 2);
        assertShows(list(centre, R.id.mRecyclerView), "有效期:30天", "有效期:7天");
        list(centre, R.id.mRecyclerView).getChildAt(0).findViewById(R.id.sale_card_use_now).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("领取成功！", toast());
        // The claimed coupon is marked as claimed while the other is still offered.
        assertShows(list(centre, R.id.mRecyclerView), "已领取", "立即领取");
        // Reopening the screen shows the claimed coupon on page 0.
        coupons = open(R.id.SaleCard);
        assertShows(list(page(coupons, 0), R.id.mRecyclerView), "满30元可用", "积分商城");
    }

    @Test
    public void pointsMallRedeemsAGoodIntoAPointsOrder() {
        mineTab("13800000001");
        Activity mall = open(R.id.ScoreChangerActivity);
        // The mall shows the points balance, 500, and each good with its price in points.
        assertShows(screen(mall), "积分兑换", "500", "保温杯", "200 积分", "雨伞");
        list(screen(mall), R.id.mRecyclerView).getChildAt(0).findViewById(R.id.ScoreGoodItem).performClick();
        Activity good = follow(mall);
        assertShows(screen(good), "商品详情", "304 不锈钢保温杯，500ml", "200 积分");
        click(good, R.id.myShowChangerNow);
        assertShows(dialog().getWindow().getDecorView(), "确定立即兑换?");
        tapDialog(R.id.commdialog_tv_accpet);
        assertEquals("订单创建成功！", toast());
        // Confirming the redemption creates an order and opens its detail screen.
        Activity order = follow(good);
        assertShows(screen(order), "订单详情", "积分商城", "保温杯", "200积分");

        back(mall);
        // The balance drops by the 200-point price to 300.
        assertShows(screen(mall), "300");
        tap(screen(mall), "积分明细");
        Activity history = follow(mall);
        // The history explains the balance: 650 granted, minus 200 and 150, leaves 300.
        assertShows(screen(history), "入职赠送积分", "+650", "-200", "-150");
        Activity orders = tapAndFollow(mall, R.id.myScoreOrder);
        assertShows(screen(orders), "我的订单", "保温杯", "帆布袋", "订单号：JF202605010001", "150 积分");
        // Row 1 is the earlier order, whose detail shows its pickup code and place.
        list(screen(orders), R.id.mRecyclerView).getChildAt(1).findViewById(R.id.Onclicks_Details).performClick();
        assertShows(screen(follow(orders)), "自提码：3011", "帆布袋", "一食堂服务台");
    }

    @Test
    public void myCommentsAreListedAndDeleted() throws IOException {
        mineTab("13800000001");
        // A comment is added through the server first, so the list holds two; it is listed at row
        // 0.
        ask("orderComment", "{\"id\":\"4\",\"content\":\"面条很筋道\"}");
        Activity comments = open(R.id.MyTalkActivity);
        assertShows(screen(comments), "我的评价", "一食堂", "红烧肉很好吃", "订单号:  WM202605020001", "面条很筋道");
        // Deleting row 1 removes the other comment; reopening the screen shows the added one still
        // there.
        list(screen(comments), R.id.mRecyclerView).getChildAt(1).findViewById(R.id.Detele_Talk).performClick();
        assertShows(dialog().getWindow().getDecorView(), "确认删除？");
        tapDialog(R.id.commdialog_tv_accpet);
        assertEquals("删除成功！", toast());
        assertHides(screen(comments), "红烧肉很好吃");
        assertShows(screen(open(R.id.MyTalkActivity)), "面条很筋道");
    }

    @Test
    public void billsShowThePeriodPickedWithPaymentsMadeInTheApp() throws IOException {
        mineTab("13800000001");
        // Records a payment made in the app through the server, so it appears as a bill.
        ask("qrCodeExplain", "{\"content\":\"ORDER-8\"}");
        Activity bills = open(R.id.MyWalletOrderActivity);
        android.widget.Spinner period = bills.findViewById(R.id.TimeSelect);
        // The period spinner starts on its first item.
        assertEquals("近7天", period.getSelectedItem());
        assertShows(screen(bills), "我的账单", "早餐套餐", "-8.00", "一食堂午餐", "-12.00");
        assertHides(screen(bills), "二食堂早餐");
        // Each row gives a spinner position, a bill that must be shown and one that must not;
        // position 4 must not show a bare minus sign.
        String[][] periods = {{"0", "早餐套餐", "一食堂午餐"}, {"1", "一食堂午餐", "二食堂早餐"}, {"3", "一食堂午餐", "二食堂早餐"}, {"4", "二食堂早餐", "-"}};
        for (String[] p : periods) {
            period.setSelection(Integer.parseInt(p[0]));
            ShadowLooper.idleMainLooper();
            assertShows(list(screen(bills), R.id.mRecyclerView), p[1]);
            assertHides(list(screen(bills), R.id.mRecyclerView), p[2]);
        }
        List<String> rows = texts(list(screen(bills), R.id.mRecyclerView));
        // After the last selection, the three named bills must appear in the order checked here.
        assertTrue(rows.toString(), rows.indexOf("早餐套餐") < rows.indexOf("一食堂午餐") && rows.indexOf("一食堂午餐") < rows.indexOf("二食堂早餐"));
    }
}
