/*
 * Robolectric tests that drive the home tab, the pay and entry code screen, scan-to-pay, the meal
 * registration lists and a merchant's menu against the fake server, whose JSON store
 * (server.store) each test reads and edits. Most tests log in one member, start an activity with
 * extras, simulate taps, and then check views, toasts, the latest dialog, the next started intent
 * or the server store. The private helpers read saved preferences, pop started intents, find list
 * rows by scrolling, and run a scan through the scanner screen. Behaviour that depends on time,
 * such as result polling, only happens when the main looper is idled for a set time.
 */
package com.alvinor.smart_canteen_use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.application.MyApp;
import com.alvinor.smart_canteen_use.homepage.HomePageUrlActivity;
import com.alvinor.smart_canteen_use.homepage.MoneyShowActivity;
import com.alvinor.smart_canteen_use.homepage.OutSendGetActivity;
import com.alvinor.smart_canteen_use.homepage.Q_CodeActivity;
import com.alvinor.smart_canteen_use.homepage.RegisterFoodActivity;
import com.alvinor.smart_canteen_use.homepage.RegisterFoodTabActivity;
import com.alvinor.smart_canteen_use.life.LifeFragment;
import com.alvinor.smart_canteen_use.login.LoginModel;
import com.alvinor.smart_canteen_use.mine.RechargeActivity;
import com.alvinor.smart_canteen_use.outbuy.EatAddressActivity;
import com.alvinor.smart_canteen_use.outbuy.GetEatlistActivity;
import com.alvinor.smart_canteen_use.outbuy.SubmitOrderActivity;
import com.alvinor.smart_canteen_use.reserve.ReserveHomeActivity;
import com.alvinor.smart_canteen_use.utils.AdHelper;
import com.alvinor.smart_canteen_use.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;
import com.jiarui.base.smartrefres.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import scan.ScanActivity;

/** The home tab, the pay and entry codes, and ordering from a merchant, on a phone-sized screen. */
@Config(qualifiers = "w360dp-h800dp")
public class HomeJobsTest extends AppTestCase {

    /**
     * Logs in the same member each time and opens the main screen with where=1. The first test
     * expects this start to save member id "1" to preferences.
     */
    private MainActivity main() {
        login("13800000001");
        return start(MainActivity.class, extras("where", "1"));
    }

    /**
     * Reads with "" as the default, so a key that was never saved compares equal to "" rather than
     * to null.
     */
    private static String pref(String key) {
        return SharedPreferencesUtil.get(RuntimeEnvironment.getApplication(), key, "");
    }

    /**
     * Reads the most recent dialog Robolectric has recorded. If none has been recorded since the
     * last ShadowDialog.reset, this fails with a NullPointerException.
     */
    private static List<String> dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Each call consumes one intent from the activity's queue of started activities. A null result
     * is how tests assert that a tap started nothing.
     */
    private static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The row of the list that shows this text in the view with this id, scrolled to as a user would. */
    private static View row(RecyclerView list, int id, String name) {
        // Each pass first checks the rows that are laid out now, then scrolls one position
        // further. The bound is inclusive so that the rows laid out after scrolling to the last
        // position (count - 1) still get one more check before the loop ends.
        for (int p = 0; p <= list.getAdapter().getItemCount(); p++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(id);
                // Only visible text counts, so a row that holds the name in a hidden view is not
                // matched.
                if (t != null && t.isShown() && name.equals(t.getText().toString())) {
                    return list.getChildAt(i);
                }
            }
            list.scrollToPosition(p);
            // scrollToPosition only requests a layout. Measuring and laying out at the list's
            // current size makes the scroll take effect, so new children are bound before the next
            // check.
            list.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(list.getHeight(), MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        // This is reached only after every position has been scrolled to without a match.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void homeTabSavesTheMemberAndChecksForAnUpdate() {
        // The first start is made at the server's current version, so no UpdateFragment is
        // expected.
        MainActivity main = main();
        assertEquals("1", pref(LoginModel.ID));
        assertEquals("员工", pref(LoginModel.ROLENAME));
        assertEquals("张三", MyApp.getLoginName());
        assertEquals("1", pref(LoginModel.WHATLOGINJPUSH));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("UpdateFragment"));

        // Raising the server's versionCode to 2 before a second start is what makes UpdateFragment
        // appear, with the server's update notes as its dialog message.
        server.store.data.getAsJsonObject("version").addProperty("versionCode", 2);
        main = start(MainActivity.class, extras("where", "1"));
        DialogFragment update = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("UpdateFragment");
        TextView message = update.getDialog().findViewById(android.R.id.message);
        assertEquals("1.新增扫码付款\n2.修复已知问题", message.getText().toString());
    }

    @Test
    public void refusedStoragePermissionOpensTheAppSettings() {
        // Denying both storage permissions up front makes the main screen request them through the
        // fragment tagged PermissionUtils.
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        MainActivity main = main();
        Fragment request = main.getSupportFragmentManager().findFragmentByTag("PermissionUtils");
        // The denial is delivered straight to that fragment with request code 1, instead of going
        // through a system permission dialog.
        request.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请允许权限，不然无法自动更新！", toast());
        Intent next = shadowOf(main).getNextStartedActivity();
        // Other activities may have been started before the settings screen, so those intents are
        // skipped. The loop would throw if the settings intent never came.
        while (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(next.getAction())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        // The settings intent must point at this app, through a package: URI.
        assertEquals("package:" + main.getPackageName(), next.getDataString());
    }

    @Test
    public void bannerLoadsAndOpensItsMerchant() {
        MainActivity main = main();
        assertEquals("0", pref(LoginModel.SIGN));
        // Tapping the centre banner image opens the menu of merchant 101.
        click(main, R.id.image_center);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OutSendGetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("Ids"));
    }

    @Test
    public void adHelperRoutesByPageTypeAndTheWebBridgeFollows() {
        MainActivity main = main();
        // Page 1, pageType 2 and category 2 should start an intent that carries productId 1012.
        AdHelper.open(main, AdHelper.Data.builder().page("1").pageType("2").merchantId("101").category("2").productId("1012").build());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("1012", next.getStringExtra("productId"));
        // With no page and category 1, the intent carries no productId.
        AdHelper.open(main, AdHelper.Data.builder().pageType("2").merchantId("101").category("1").productId("1012").build());
        assertNull(shadowOf(main).getNextStartedActivity().getStringExtra("productId"));
        // With a url, page 1 opens the meal registration tabs, page 5 passes the url on as an
        // extra, and pageType 1 with an empty url starts nothing.
        AdHelper.open(main, AdHelper.Data.builder().page("1").pageType("2").url("http://127.0.0.1/p").build());
        assertEquals(RegisterFoodTabActivity.class.getName(), started(main));
        AdHelper.open(main, AdHelper.Data.builder().page("5").pageType("2").url("http://127.0.0.1/p").build());
        assertEquals("http://127.0.0.1/p", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        AdHelper.open(main, AdHelper.Data.builder().page("1").pageType("1").url("").build());
        assertNull(started(main));

        HomePageUrlActivity web = start(HomePageUrlActivity.class, extras("url", "http://127.0.0.1/p"));
        assertEquals("http://127.0.0.1/p", shadowOf((WebView) web.findViewById(R.id.myShowWebView)).getLastLoadedUrl());
        // The three-argument bridge call closes the web screen. After the looper idles, the main
        // screen's container should show the Life fragment and hide every other fragment.
        web.h5ToApp("3", "1", "");
        ShadowLooper.idleMainLooper();
        assertTrue(web.isFinishing());
        // Each fragment in main_container must be visible exactly when it is the Life fragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_container) {
                assertEquals(f instanceof LifeFragment, !f.isHidden());
            }
        }
        web = start(HomePageUrlActivity.class, extras("url", "http://127.0.0.1/p"));
        // The one-argument bridge call opens the meal registration tabs and also finishes the web
        // screen.
        web.h5ToApp("x");
        assertEquals(RegisterFoodTabActivity.class.getName(), started(web));
        assertTrue(web.isFinishing());
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        MainActivity main = main();
        // The two arrays are parallel: clicking buttons[i] must start screens[i], so a new
        // shortcut needs an entry in both.
        int[] buttons = {R.id.goEat, R.id.gocanting, R.id.gopay, R.id.GORechar, R.id.gogetEat};
        Class<?>[] screens = {ReserveHomeActivity.class, EatAddressActivity.class, Q_CodeActivity.class,
                RechargeActivity.class, GetEatlistActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(main, buttons[i]);
            assertEquals(screens[i].getName(), started(main));
        }
        // The token is read before the click, so the loan page's URL can be checked to end with
        // token=<saved token>.
        String token = pref(LoginModel.LOGINTOKEN);
        click(main, R.id.goMoney);
        Activity loan = follow(main);
        assertTrue(loan instanceof MoneyShowActivity);
        assertTrue(shadowOf((WebView) loan.findViewById(R.id.mChild_Inhere_WebView)).getLastLoadedUrl().endsWith("token=" + token));
    }

    @Test
    public void payCodeAndEntryCodeShowTheServersCode() throws Exception {
        MainActivity main = main();
        click(main, R.id.gopay);
        // gopay opens the code screen in pay mode, which refreshes its code on opening, shows a
        // pay code and sets the window brightness to full (1f).
        Q_CodeActivity code = (Q_CodeActivity) follow(main);
        assertEquals("付款码", text(code, R.id.titleShow));
        assertEquals("刷新成功！", toast());
        assertTrue(qrText(shown(code.findViewById(R.id.mPayMentImageView))).startsWith("canteen-pay:1:"));
        assertEquals(1f, code.getWindow().getAttributes().screenBrightness, 0.01);
        // onHealthCode switches both the title and the QR content to the entry code.
        click(code, R.id.onHealthCode);
        assertEquals("出入码", text(code, R.id.titleShow));
        assertTrue(qrText(shown(code.findViewById(R.id.mPayMentImageView))).startsWith("canteen-door:M0001:"));
        // Toasts are cleared so that the next check sees the toast from the manual refresh, not
        // the one from opening.
        ShadowToast.reset();
        click(code, R.id.CodeRush);
        assertEquals("刷新成功！", toast());
        click(code, R.id.payCode);
        assertTrue(qrText(shown(code.findViewById(R.id.mPayMentImageView))).startsWith("canteen-pay:"));
        // goRestlt opens recharge and closes the code screen.
        click(code, R.id.goRestlt);
        assertEquals(RechargeActivity.class.getName(), started(code));
        assertTrue(code.isFinishing());

        // The main screen's mySelectCode opens the code screen already in entry mode.
        click(main, R.id.mySelectCode);
        code = (Q_CodeActivity) follow(main);
        assertEquals("出入码", text(code, R.id.titleShow));
        click(code, R.id.ColoseNow);
        assertTrue(code.isFinishing());
    }

    @Test
    public void paymentResultIsPolledAndShownWhenThereIsOne() {
        login("13800000001");
        // Type "0" opens pay mode, which polls the server for a payment result.
        start(Q_CodeActivity.class, extras("type", "0"));
        // Dialogs from startup are cleared, so the null check below sees only what 8 seconds of
        // polling produced while no result existed.
        ShadowDialog.reset();
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());
        JsonObject result = new JsonObject();
        result.addProperty("memberId", "1");
        result.addProperty("msg", "一食堂 消费 ¥15.00");
        // A result for member 1 is added, and 2 more seconds of polling pick it up and show its
        // message.
        server.store.add("payResults", result);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(dialogTexts().contains("一食堂 消费 ¥15.00"));
        Dialog shown = ShadowDialog.getLatestDialog();
        // After 3 more seconds the same dialog is still the latest, so a result that has been
        // shown is not shown again by later polls.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(shown == ShadowDialog.getLatestDialog());
    }

    /** Scans this code text on the code screen, as the scanner hands it back. */
    private static void scan(Q_CodeActivity code, String content) {
        // Clicking scan starts the scanner for a result. The scanner is then built from that exact
        // request intent.
        click(code, R.id.ScanCodeTextView);
        Intent request = shadowOf(code).getNextStartedActivityForResult().intent;
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, request).setup().get();
        // This relies on the scanner's root layout having the text field as its first child and
        // the confirm view as its second.
        ViewGroup layout = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) layout.getChildAt(0)).setText(content);
        tap(layout.getChildAt(1));
        // The scanner's result code and intent are handed back to the code screen by hand. The 200
        // ms idle lets the screen act on them.
        shadowOf(code).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    @Test
    public void scanAMerchantsCodeAndPay() {
        login("13800000001");
        Q_CodeActivity code = start(Q_CodeActivity.class, extras("type", "0"));
        // A merchant code opens an amount dialog that names merchant 101.
        scan(code, "MERCHANT-101");
        Dialog amount = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().contains("向 一食堂小吃铺 付款"));
        ((EditText) amount.findViewById(R.id.mNot_Get_Comment_Edits)).setText("12.5");
        tap(amount.findViewById(R.id.commdialog_tv_accpet));
        assertTrue(dialogTexts().contains("支付成功，消费12.50元，余额87.50元"));
        assertEquals("87.50", server.store.find("members", "1").get("balance").getAsString());
        assertEquals("12.50", server.store.find("records", "title", "一食堂小吃铺").get("amount").getAsString());
        // 7 seconds of idling lets result polling find the new payment and show its message.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertTrue(dialogTexts().contains("一食堂小吃铺 支付成功 ¥12.50"));
    }

    @Test
    public void scanPaymentChecksTheAmountCodeAndBalance() {
        login("13800000001");
        Q_CodeActivity code = start(Q_CodeActivity.class, extras("type", "0"));
        scan(code, "MERCHANT-101");
        Dialog amount = ShadowDialog.getLatestDialog();
        // With an empty amount the dialog stays open and shows a toast.
        tap(amount.findViewById(R.id.commdialog_tv_accpet));
        assertEquals("请输入收款金额!", toast());
        assertTrue(amount.isShowing());
        ((EditText) amount.findViewById(R.id.mNot_Get_Comment_Edits)).setText("500");
        tap(amount.findViewById(R.id.commdialog_tv_accpet));
        assertEquals("余额不足，请先充值!", toast());

        // An order code hides the amount field, so accepting charges the order's own amount. The
        // balance ends at 92.00 because the 500 attempt above changed nothing.
        scan(code, "ORDER-8");
        amount = ShadowDialog.getLatestDialog();
        assertFalse(amount.findViewById(R.id.mNot_Get_Comment_Edits).isShown());
        tap(amount.findViewById(R.id.commdialog_tv_accpet));
        assertEquals("92.00", server.store.find("members", "1").get("balance").getAsString());

        // A code that matches neither form only gives a toast.
        scan(code, "NOTHING");
        assertEquals("无法识别的二维码!", toast());
    }

    /**
     * Returns the first RegisterFoodActivity fragment that is not hidden, or null when every such
     * fragment is hidden.
     */
    private RegisterFoodActivity shownCanteen(RegisterFoodTabActivity tab) {
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof RegisterFoodActivity && !f.isHidden()) {
                return (RegisterFoodActivity) f;
            }
        }
        return null;
    }

    @Test
    public void mealRegistrationListsOpenCanteensAndTheirMerchantsPageByPage() {
        login("13800000001");
        // Ten copies of merchant 103 are moved into canteen 1. That gives canteen 1 twelve
        // merchants: a first page of 10, and 2 more after loading the next page.
        for (int i = 0; i < 10; i++) {
            JsonObject more = server.store.find("merchants", "103").deepCopy();
            more.addProperty("canteenId", "1");
            more.addProperty("name", "档口" + i);
            server.store.add("merchants", more);
        }
        RegisterFoodTabActivity tab = start(RegisterFoodTabActivity.class, null);
        RecyclerView canteens = tab.findViewById(R.id.mRecyclerView);
        assertEquals(3, canteens.getAdapter().getItemCount());
        RecyclerView merchants = shownCanteen(tab).getView().findViewById(R.id.mRecyclerView);
        assertEquals(10, merchants.getAdapter().getItemCount());
        assertEquals("未营业", text(row(merchants, R.id.Names, "一食堂面馆"), R.id.TimeShow));
        // Scrolling far past the end triggers loading the next page, which brings the count from
        // 10 to 12.
        merchants.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
        assertEquals(12, merchants.getAdapter().getItemCount());
        ((SmartRefreshLayout) shownCanteen(tab).getView().findViewById(R.id.refreshLayout)).autoRefresh();
        ShadowLooper.idleMainLooper();
        assertEquals(10, merchants.getAdapter().getItemCount());
        tap(row(merchants, R.id.Names, "一食堂小吃铺").findViewById(R.id.myLinearLayoutOnclicks));
        Intent menu = shadowOf(tab).getNextStartedActivity();
        assertEquals(OutSendGetActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("101", menu.getStringExtra("Ids"));

        // Tapping another canteen shows that canteen's fragment. The third canteen has no
        // merchants, so its empty view is shown.
        tap(canteens.getChildAt(1));
        merchants = shownCanteen(tab).getView().findViewById(R.id.mRecyclerView);
        assertEquals("营业中", text(row(merchants, R.id.Names, "二食堂快餐"), R.id.TimeShow));
        tap(canteens.getChildAt(2));
        assertTrue(shownCanteen(tab).getView().findViewById(R.id.mNotDataLinearLayout).isShown());

        // After recreation, the test expects the three canteen fragments to be restored rather
        // than added again, with only one visible, and that one showing the first canteen again.
        tab = (RegisterFoodTabActivity) recreate(tab);
        int pages = 0, visible = 0;
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            pages += f instanceof RegisterFoodActivity ? 1 : 0;
            visible += f instanceof RegisterFoodActivity && !f.isHidden() ? 1 : 0;
        }
        assertEquals(3, pages);
        assertEquals(1, visible);
        merchants = shownCanteen(tab).getView().findViewById(R.id.mRecyclerView);
        assertEquals("未营业", text(row(merchants, R.id.Names, "一食堂面馆"), R.id.TimeShow));
    }

    /**
     * Opens a merchant's menu with the Merchant extra set to "1".
     */
    private OutSendGetActivity menu(String merchantId) {
        login("13800000001");
        return start(OutSendGetActivity.class, extras("Ids", merchantId, "Merchant", "1"));
    }

    private static RecyclerView products(OutSendGetActivity menu) {
        return menu.findViewById(R.id.mRecyclerViewItem);
    }

    @Test
    public void merchantMenuShowsTheMerchantAndItsProducts() {
        OutSendGetActivity menu = menu("101");
        List<String> shown = texts(menu.getWindow().getDecorView());
        assertEquals("一食堂小吃铺", text(menu, R.id.mOutSendName));
        assertEquals("联系电话: 13900000101", text(menu, R.id.callPhoneTv));
        assertTrue(shown.contains("满20减3"));
        assertTrue(shown.contains("¥3"));
        assertEquals("下单时间:  周一 周二 周三 周四 周五 ", text(menu, R.id.timeShowWeekDay));
        assertEquals(3, ((RecyclerView) menu.findViewById(R.id.mOutSendTime)).getAdapter().getItemCount());
        // A product row shows its category, the current price, the original price when there is
        // one (empty otherwise) and its stock. A sold-out item shows its notStore view, and a
        // limited item shows its limit.
        View dumplings = row(products(menu), R.id.Names, "煎饺");
        assertEquals("小吃", text(dumplings, R.id.showTypes));
        assertEquals("¥8.00", text(dumplings, R.id.TimeShow));
        assertEquals("¥10.00", text(dumplings, R.id.TimeDiscMoney));
        assertEquals("库存3份", text(dumplings, R.id.OnlyStore));
        assertEquals("", text(row(products(menu), R.id.Names, "馄饨"), R.id.TimeDiscMoney));
        assertTrue(row(products(menu), R.id.Names, "豆浆").findViewById(R.id.notStore).isShown());
        assertEquals("每人限购2份", text(row(products(menu), R.id.Names, "酸梅汤"), R.id.OnlyHow));
        assertEquals("去结算", text(menu, R.id.go_down_Up));
        // Merchant 102 is closed, so its checkout button shows the closed text instead of the
        // checkout text.
        assertEquals("本店已打烊", text(menu("102"), R.id.go_down_Up));
        // Removing promotionMsg still lets the menu load and show the merchant's name.
        server.store.find("merchants", "102").remove("promotionMsg");
        assertEquals("一食堂面馆", text(menu("102"), R.id.mOutSendName));
    }

    /**
     * Taps the given view inside the product's row: the add or remove button, or the image that
     * opens the details.
     */
    private static void add(OutSendGetActivity menu, String product, int viewId) {
        tap(row(products(menu), R.id.Names, product).findViewById(viewId));
    }

    @Test
    public void cartKeepsStockSpecificationsAndLimits() {
        OutSendGetActivity menu = menu("101");
        // Three adds of an item with a stock of 3 give a count of 3 and a total of 24.00 (3 x
        // 8.00).
        for (int i = 0; i < 3; i++) {
            add(menu, "煎饺", R.id.AddLittle);
        }
        assertEquals("3", text(menu, R.id.haveSome));
        assertEquals("24.00", text(menu, R.id.all_Money));
        // Toasts are cleared so that the stock warning must come from the fourth add.
        ShadowToast.reset();
        add(menu, "煎饺", R.id.AddLittle);
        assertEquals("库存不足！", toast());
        add(menu, "煎饺", R.id.SendLittle);
        assertEquals("2", text(row(products(menu), R.id.Names, "煎饺"), R.id.ShowHaveNow));

        // An item with specifications opens a picker instead of adding. One label is picked in
        // each of the two groups, and the cart line is labelled with those labels joined by a
        // space.
        add(menu, "馄饨", R.id.AddLittle);
        Dialog spec = ShadowDialog.getLatestDialog();
        RecyclerView groups = spec.findViewById(R.id.myWidgetShowRecyclerView);
        String[] picked = {"大份", "红油"};
        for (int i = 0; i < 2; i++) {
            RecyclerView labels = groups.getChildAt(i).findViewById(R.id.mGuilideDialog_Recycler);
            tap(row(labels, R.id.mTextViewTitle, picked[i]).findViewById(R.id.mTextViewTitle));
        }
        tap(spec.findViewById(R.id.myAddCardDown));
        click(menu, R.id.showHavehow);
        RecyclerView cart = menu.findViewById(R.id.mRecyclerViewCar);
        assertEquals("1", text(row(cart, R.id.Glide, "大份 红油"), R.id.ShowHaveNow));
        // An item with specifications can't be reduced from the menu row. It can only be reduced
        // from its cart row, which removes that line and leaves only the first item's line.
        add(menu, "馄饨", R.id.SendLittle);
        assertEquals("多规格商品只能去购物车删除哦!", toast());
        tap(row(cart, R.id.Glide, "大份 红油").findViewById(R.id.SendLittle));
        assertEquals(1, cart.getAdapter().getItemCount());

        // The per-person limit of 2 blocks the third add. That leaves a count of 4: 2 of the first
        // item and 2 of this one.
        add(menu, "酸梅汤", R.id.AddLittle);
        add(menu, "酸梅汤", R.id.AddLittle);
        add(menu, "酸梅汤", R.id.AddLittle);
        assertEquals("每人限购2份!", toast());
        assertEquals("4", text(menu, R.id.haveSome));
        // Clearing empties the cart adapter and hides the count badge.
        click(menu, R.id.ClearTextView);
        assertFalse(menu.findViewById(R.id.haveSome).isShown());
        assertEquals(0, cart.getAdapter().getItemCount());
    }

    @Test
    public void couponDetailsAndCallingTheMerchant() {
        OutSendGetActivity menu = menu("101");
        RecyclerView coupons = menu.findViewById(R.id.myRecyclearSale);
        // Claiming the first coupon marks it as claimed, and the second coupon stays unclaimed.
        tap(coupons.getChildAt(0).findViewById(R.id.SaleCardGet));
        assertEquals("领取成功!", toast());
        assertTrue(coupons.getChildAt(0).findViewById(R.id.isGet).isShown());
        assertTrue(coupons.getChildAt(1).findViewById(R.id.NotGet).isShown());

        add(menu, "煎饺", R.id.ImageShowFood);
        View details = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("煎饺", text(details, R.id.title_show_details));
        assertEquals("十只装", text(details, R.id.showDetailsTalk));
        assertEquals("库存3份", text(details, R.id.showDetailsStore));
        assertEquals("¥10.00", text(details, R.id.showDetailsMoneyNot));

        // Calling opens the dialer (ACTION_DIAL) with a tel: URI built from the merchant's phone.
        click(menu, R.id.callPhoneTv);
        Intent dial = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000101", dial.getDataString());
    }

    @Test
    public void checkoutNeedsAnOpenShopAndACart() {
        OutSendGetActivity menu = menu("101");
        // Checking out with an empty cart only shows a toast.
        click(menu, R.id.go_down_Up);
        assertEquals("商品不能为空！", toast());
        add(menu, "煎饺", R.id.AddLittle);
        add(menu, "酸梅汤", R.id.AddLittle);
        click(menu, R.id.go_down_Up);
        Intent submit = shadowOf(menu).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), submit.getComponent().getClassName());
        assertEquals("101", submit.getStringExtra("merchantId"));
        // cartIds is expected to join the server's cart record ids with a comma, with the 1011 id
        // before the 1022 id, matching the order in which they were added.
        assertEquals(server.store.find("carts", "productId", "1011").get("id").getAsString() + ","
                + server.store.find("carts", "productId", "1022").get("id").getAsString(), submit.getStringExtra("cartIds"));

        // A controller is built here instead of using start, so the same screen can be paused and
        // resumed later.
        ActivityController<OutSendGetActivity> closed = Robolectric.buildActivity(OutSendGetActivity.class,
                new Intent(menu, OutSendGetActivity.class).putExtras(extras("Ids", "102", "Merchant", "0"))).setup();
        click(closed.get(), R.id.go_down_Up);
        assertEquals("本店已打烊!", toast());
        assertNull(shadowOf(closed.get()).getNextStartedActivity());
        // After the merchant is marked open on the server, a pause and resume makes the screen
        // reload, and the button changes to checkout.
        server.store.find("merchants", "102").addProperty("merchantStatus", "1");
        closed.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("去结算", text(closed.get(), R.id.go_down_Up));
    }
}
