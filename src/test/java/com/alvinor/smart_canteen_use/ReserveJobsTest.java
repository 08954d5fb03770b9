/*
 * Drives the reservation screens from end to end under Robolectric. Each test starts activities,
 * taps views found by their shown text, and reads back both the UI and the orders the test server
 * stores. The helpers at the top walk the decor view tree: find searches depth first for a shown
 * TextView, tap and row climb from it to a clickable ancestor or a RecyclerView item, and ok
 * presses a button on the latest dialog. Each UI action is followed by idling the main looper, so
 * posted work and listeners run before the next assertion. Each test calls login first, because
 * what the hub and lists show depends on the account.
 */
package com.alvinor.smart_canteen_use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.homepage.RegisterFoodTabActivity;
import com.alvinor.smart_canteen_use.order.OrderDetailsActivity;
import com.alvinor.smart_canteen_use.reserve.*;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveOrder;
import com.google.gson.JsonObject;

import net.evtetix.wbw.base.util.DateUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ReserveJobsTest extends AppTestCase {

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The shown view whose text is this, else null. */
    private static TextView find(View view, String text) {
        // Only shown TextViews whose text matches exactly are returned, so hidden copies of the
        // same text are skipped. Subclasses such as Button or EditText match too.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // The search is depth first in child order, so when the same text appears twice, the first
        // one in layout order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text, or the row that holds it where the row takes the tap. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        // This climbs to the nearest ancestor that has a click listener, for rows whose text view
        // does not take the tap itself. The text must be on screen: if find returns null, or the
        // climb passes the root, this loop throws.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idling runs whatever the click posted to the main looper before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String day(int plus) {
        // The result is today plus the given number of days, formatted as yyyy-MM-dd. Calendar.add
        // carries into the next month or year, so on the 30th of a 31-day month, day(2) gives the
        // 1st.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plus);
        return DateUtils.format(c.getTime(), "yyyy-MM-dd");
    }

    private static String next(Activity from) {
        // Peeking leaves the intent queued, unlike getNextStartedActivity, so a later follow can
        // still reach the same screen. The result is null when nothing was started.
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private JsonObject lastOrder() {
        // Returns the newest stored order. It throws when the orders list is empty, so call it
        // only after a reservation has succeeded.
        return server.store.list("orders").get(server.store.list("orders").size() - 1).getAsJsonObject();
    }

    private ReserveHomeActivity hub() {
        // The hub is reached the way a user gets there: MainActivity with the where extra set to
        // 1, then a click on goEat.
        MainActivity main = start(MainActivity.class, extras("where", "1"));
        click(main, R.id.goEat);
        return (ReserveHomeActivity) follow(main);
    }

    @Test
    public void hubShowsTheTilesAndOpensEach() {
        login("13800000001");
        ReserveHomeActivity hub = hub();
        List<String> shown = texts(root(hub));
        assertTrue(shown.containsAll(Arrays.asList("快餐", "小吃", "自助餐", "包厢")));
        tap(root(hub), "自助餐");
        // This tile opens no screen and only shows a toast.
        assertEquals("功能正在完善中，敬请期待(●'◡'●)", ShadowToast.getTextOfLatestToast());
        tap(root(hub), "小吃");
        // getNextStartedActivity removes this intent from the queue. That is why next(hub) below
        // sees the intent from the 快餐 tap and not this one.
        assertEquals(RegisterFoodTabActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        tap(root(hub), "快餐");
        assertEquals(ReserveCanteenListActivity.class.getName(), next(hub));
    }

    @Test
    public void aLeaderSeesHisCanteensAndOnlyTheAllowedTiles() {
        login("13800000002");
        // This account's hub is started directly. It lists canteens as tiles and hides two of the
        // four tiles the first account sees.
        ReserveHomeActivity hub = start(ReserveHomeActivity.class, null);
        List<String> shown = texts(root(hub));
        assertTrue(shown.containsAll(Arrays.asList("第一食堂", "小吃", "包厢")));
        assertFalse(shown.contains("快餐") || shown.contains("自助餐"));
        tap(root(hub), "第一食堂");
        Intent people = shadowOf(hub).getNextStartedActivity();
        assertEquals(ReservePeopleOrderActivity.class.getName(), people.getComponent().getClassName());
        // A canteen tile passes the canteen id as a string and the type people.
        assertEquals("1", people.getStringExtra("canteenId"));
        assertEquals("people", people.getStringExtra("type"));
    }

    @Test
    public void chooseACanteen() {
        login("13800000001");
        ReserveHomeActivity hub = hub();
        tap(root(hub), "快餐");
        Activity list = follow(hub);
        assertTrue(texts(root(list)).containsAll(Arrays.asList("第一食堂", "地址：行政楼一层", "第二食堂")));
        tap(root(list), "第二食堂");
        Intent people = shadowOf(list).getNextStartedActivity();
        assertEquals(ReservePeopleOrderActivity.class.getName(), people.getComponent().getClassName());
        // The list passes both the id and the name of the tapped canteen.
        assertEquals("2", people.getStringExtra("canteenId"));
        assertEquals("第二食堂", people.getStringExtra("canteenName"));
    }

    @Test
    public void thisWeeksDishesByWeekday() {
        login("13800000001");
        Activity list = start(ReserveCanteenListActivity.class, null);
        click(list, R.id.food_btn);
        Activity menu = follow(list);
        List<String> shown = texts(root(menu));
        // The weekly menu lists every weekday. Each joined string is one day's dishes shown as a
        // single text.
        assertTrue(shown.containsAll(Arrays.asList("周一", "周六", "周日", "红烧肉、清炒时蔬、糖醋排骨、番茄炒蛋", "牛肉拉面")));
        tap(root(menu), "周日");
        shown = texts(root(menu));
        // Selecting Sunday swaps the list for that day's dishes, and a meal with no dishes shows
        // the placeholder text.
        assertTrue(shown.contains("红烧肉、糖醋排骨、番茄炒蛋"));
        assertTrue(shown.contains("暂无菜品"));
    }

    /** The list row that holds the text. */
    private static View row(Activity a, String text) {
        View v = find(root(a), text);
        // The climb stops at the direct child of the RecyclerView, so findViewById on the result
        // reaches that item's own buttons and not those of other rows with the same ids.
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void tapIn(View row, int id, int times) {
        // The looper is idled after every click, so each tap's change lands before the next one,
        // as when a user taps repeatedly.
        for (int i = 0; i < times; i++) {
            row.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    private static void ok(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A date picker exposes its buttons through getButton with a DialogInterface constant,
        // while the app's own dialogs are searched by view id. The button argument must be of the
        // matching kind.
        if (dialog instanceof DatePickerDialog) {
            ((DatePickerDialog) dialog).getButton(button).performClick();
        } else {
            dialog.findViewById(button).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    private Activity peopleScreen(String canteen) {
        Activity list = start(ReserveCanteenListActivity.class, null);
        tap(root(list), canteen);
        return follow(list);
    }

    private static void check(Activity a, int id, boolean on) {
        ((CheckBox) a.findViewById(id)).setChecked(on);
        // setChecked fires the change listener, and idling lets the screen update its reserve
        // button and visible fields before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void reserveLunchAndSupperForSomePeople() {
        login("13800000001");
        Activity people = peopleScreen("第一食堂");
        check(people, R.id.launch_chk, true);
        check(people, R.id.supper_chk, true);
        click(people, R.id.date_tv);
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 2);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        ok(DatePickerDialog.BUTTON_POSITIVE);
        // The date label ends with a relative day word. Two days ahead gives 后天.
        assertTrue(text(people, R.id.date_tv).endsWith("后天"));
        type(people, R.id.num_et, "3");
        check(people, R.id.other_chk, true);
        type(people, R.id.otherName_et, "王五");
        type(people, R.id.otherPhone_et, "13900000009");
        click(people, R.id.reserve_btn);
        assertEquals("预定成功！", ShadowToast.getTextOfLatestToast());
        JsonObject order = lastOrder();
        // Lunch plus supper by head count is stored as orderType 4. The number of diners typed, 3,
        // is stored as the string "3".
        assertEquals("4", order.get("orderType").getAsString());
        assertEquals("3", order.get("num").getAsString());
        assertEquals("王五", order.get("replaceName").getAsString());
        assertEquals("13900000009", order.get("replaceMobile").getAsString());
        Activity mine = follow(people);
        assertTrue(mine instanceof ReserveOrderActivity);
        List<String> shown = texts(root(mine));
        assertTrue(shown.contains("第一食堂-按人数预定"));
        // Each meal is listed as "date / meal " with a trailing space, so both meals on day(2)
        // give the two strings joined together.
        assertTrue(shown.contains(day(2) + " / 中餐 " + day(2) + " / 晚餐 "));
    }

    @Test
    public void peopleReservationRules() {
        login("13800000001");
        Activity people = peopleScreen("第二食堂");
        View button = people.findViewById(R.id.reserve_btn);
        assertTrue(text(people, R.id.date_tv).endsWith("明天"));
        click(people, R.id.date_tv);
        android.widget.DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // The bounds are compared as the milliseconds of a parsed yyyy-MM-dd string, so the picker
        // must set them at the start of tomorrow and of the seventh day.
        assertEquals(DateUtils.parse(day(1), "yyyy-MM-dd").getTime(), picker.getMinDate());
        assertEquals(DateUtils.parse(day(7), "yyyy-MM-dd").getTime(), picker.getMaxDate());
        ShadowDialog.getLatestDialog().dismiss();

        check(people, R.id.launch_chk, false);
        check(people, R.id.supper_chk, false);
        // The reserve button needs at least one meal checked and a head count above zero. Each
        // condition is toggled in turn.
        assertFalse(button.isEnabled());
        check(people, R.id.supper_chk, true);
        assertTrue(button.isEnabled());
        type(people, R.id.num_et, "0");
        assertFalse(button.isEnabled());
        type(people, R.id.num_et, "2");
        assertTrue(button.isEnabled());

        check(people, R.id.other_chk, true);
        assertTrue(people.findViewById(R.id.other_layout).isShown());
        click(people, R.id.reserve_btn);
        // With the other-diner box checked, the name is checked first and then the phone. 1390000
        // has 7 digits and is rejected.
        assertEquals("请输入用餐人姓名", ShadowToast.getTextOfLatestToast());
        type(people, R.id.otherName_et, "王五");
        type(people, R.id.otherPhone_et, "1390000");
        click(people, R.id.reserve_btn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        check(people, R.id.other_chk, false);
        click(people, R.id.reserve_btn);
        assertEquals("预定成功！", ShadowToast.getTextOfLatestToast());
        // Once the box is unchecked, the other diner is not sent: replaceName is either absent or
        // empty in the stored order.
        assertFalse(lastOrder().has("replaceName") && !lastOrder().get("replaceName").getAsString().isEmpty());
    }

    @Test
    public void aLeaderPicksSupperDishes() throws Exception {
        login("13800000002");
        ReserveHomeActivity hub = start(ReserveHomeActivity.class, null);
        tap(root(hub), "第一食堂");
        Activity people = follow(hub);
        check(people, R.id.launch_chk, false);
        check(people, R.id.supper_chk, true);
        List<String> shown = texts(root(people));
        // With supper only, the dish list shows supper dishes and drops the lunch dish 红烧肉.
        assertTrue(shown.containsAll(Arrays.asList("糖醋排骨", "番茄炒蛋")));
        assertFalse(shown.contains("红烧肉"));
        tap(root(people), "糖醋排骨");
        // The selection label counts the picks: one tap gives (1) followed by the dish name.
        assertEquals("当前已选择(1)：糖醋排骨", text(people, R.id.select_tv));
        type(people, R.id.remark_et, "少辣");
        click(people, R.id.reserve_btn);
        JsonObject order = lastOrder();
        Activity details = start(OrderDetailsActivity.class, extras("id", order.get("id").getAsString()));
        assertEquals("糖醋排骨", text(details, R.id.reserveMenus_tv));
        assertEquals("少辣", text(details, R.id.myRemark_TextView));
        // The order number text and the decoded QR image must both equal the stored identifier.
        // The send time must come out formatted, with no literal null.
        assertEquals(order.get("identifier").getAsString(), text(details, R.id.Order_Details_OrderNumber));
        assertFalse(text(details, R.id.Order_Details_Send_Time).contains("null"));
        assertEquals(order.get("identifier").getAsString(), loadedQr(details.findViewById(R.id.ShowCodeImageView)));
    }

    @Test
    public void browseACanteensDishesByDateAndMeal() {
        login("13800000001");
        Activity people = peopleScreen("第一食堂");
        click(people, R.id.food_tv);
        Activity dishes = follow(people);
        assertTrue(texts(root(dishes)).containsAll(Arrays.asList("荤菜", "红烧肉", "一份")));
        assertTrue(text(dishes, R.id.date_tv).contains("明天"));
        // When dishes are browsed from the people screen, the reserve bar stays hidden.
        assertFalse(dishes.findViewById(R.id.reserveLayout).isShown());
        ((android.support.design.widget.TabLayout) dishes.findViewById(R.id.mealTabLayout)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        assertTrue(texts(root(dishes)).contains("糖醋排骨"));
        assertNull(find(root(dishes), "红烧肉"));
        // next_iv moves the date forward one day, from 明天 to 后天.
        click(dishes, R.id.next_iv);
        assertTrue(text(dishes, R.id.date_tv).contains("后天"));
    }

    @Test
    public void confirmAFastFoodPreOrder() {
        login("13800000001");
        com.alvinor.smart_canteen_use.reserve.bean.Canteen canteen = new com.alvinor.smart_canteen_use.reserve.bean.Canteen();
        canteen.setId(1);
        canteen.setName("第一食堂");
        canteen.setAddress("行政楼一层");
        Bundle extras = extras("canteenId", "1", "canteenName", "第一食堂", "type", "food");
        // The screen is started with both string extras and a serialized Canteen bean.
        extras.putSerializable("canteen", canteen);
        Activity dishes = start(ReserveFastFoodActivity.class, extras);
        click(dishes, R.id.go_down_Up);
        // Confirming with no dish picked only shows a toast.
        assertEquals("请先选择预定的菜品！", ShadowToast.getTextOfLatestToast());
        tapIn(row(dishes, "红烧肉"), R.id.AddLittle, 2);
        // Two taps on 红烧肉 give 24.0, so each portion counts 12.0.
        assertEquals("24.0", text(dishes, R.id.all_Money));
        click(dishes, R.id.go_down_Up);
        Activity confirm = follow(dishes);
        assertEquals("￥24.0", text(confirm, R.id.finalPrice_tv));
        click(confirm, R.id.go_down_Up);
        // Accepting the confirm dialog reveals the pay layout. Paying stores orderType 5 and a
        // payAmount with two decimals.
        ok(R.id.ok_btn);
        assertTrue(confirm.findViewById(R.id.payLayout).isShown());
        click(confirm, R.id.pay_btn);
        assertEquals("5", lastOrder().get("orderType").getAsString());
        assertEquals("24.00", lastOrder().get("payAmount").getAsString());
        assertTrue(follow(confirm) instanceof ReserveSuccessActivity);

        // Dish 101 is set to 1.1 so the total must be rounded for display. Adding 1.1 three times
        // as doubles gives 3.3000000000000003, yet both screens must show 3.3.
        server.store.find("reserveFoods", "101").addProperty("price", 1.1);
        dishes = start(ReserveFastFoodActivity.class, extras);
        tapIn(row(dishes, "红烧肉"), R.id.AddLittle, 3);
        assertEquals("3.3", text(dishes, R.id.all_Money));
        click(dishes, R.id.go_down_Up);
        assertEquals("￥3.3", text(follow(dishes), R.id.finalPrice_tv));
    }

    @Test
    public void reserveABanquet() {
        login("13800000001");
        Activity buffet = start(ReserveBuffetOrderActivity.class, extras("canteenId", "1", "canteenName", "第一食堂"));
        // The reserve button stays disabled after the text fields are filled, until both ends of
        // the date range are chosen.
        type(buffet, R.id.theme_tv, "年会");
        type(buffet, R.id.minNum_tv, "20");
        type(buffet, R.id.reserveNum_tv, "30");
        ViewGroup range = buffet.findViewById(R.id.dateRangePicker);
        for (int i = 0; i < 2; i++) {
            assertFalse(buffet.findViewById(R.id.reserve_btn).isEnabled());
            // Each child of dateRangePicker opens a date picker, and accepting it unchanged sets
            // that end of the range.
            range.getChildAt(i).performClick();
            ok(DatePickerDialog.BUTTON_POSITIVE);
        }
        assertTrue(buffet.findViewById(R.id.reserve_btn).isEnabled());
        click(buffet, R.id.reserve_btn);
        ok(R.id.ok_btn);
        JsonObject order = lastOrder();
        assertEquals("7", order.get("orderType").getAsString());
        assertEquals("年会", order.get("theme").getAsString());
        // The start date, accepted unchanged, is stored as statTime and is expected to be
        // tomorrow.
        assertEquals(day(1), order.get("statTime").getAsString());
        assertTrue(follow(buffet) instanceof ReserveSuccessActivity);
    }

    @Test
    public void buyBuffetCouponsAndPayByCard() {
        login("13800000001");
        Activity coupons = start(ReserveBuffetActivity.class, null);
        assertTrue(texts(root(coupons)).contains("限购5张"));
        View lunch = row(coupons, "自助午餐券");
        // Six taps against a limit of five stop at five: 5 × 25.0 = 125.0. Paying that amount is
        // refused with the balance toast.
        tapIn(lunch, R.id.AddLittle, 6);
        assertEquals("125.0", text(coupons, R.id.all_Money));
        click(coupons, R.id.go_down_Up);
        assertTrue(coupons.findViewById(R.id.payLayout).isShown());
        click(coupons, R.id.pay_btn);
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        // Three taps on SendLittle bring the count down to 2, which is 50.00, and that payment
        // goes through.
        tapIn(lunch, R.id.SendLittle, 3);
        click(coupons, R.id.go_down_Up);
        click(coupons, R.id.pay_btn);
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("50.00", lastOrder().get("payAmount").getAsString());
        Activity mealCoupons = follow(coupons);
        assertTrue(mealCoupons instanceof com.alvinor.smart_canteen_use.mine.MyCouponActivity);
        // The first page of the coupon screen lists usable coupons, and the two bought coupons
        // appear as two 25.00 entries.
        List<String> usable = texts(MineJobsTest.list(MineJobsTest.page(mealCoupons, 0), R.id.mRecyclerView));
        assertEquals(usable.toString(), 2, java.util.Collections.frequency(usable, "25.00"));
    }

    @Test
    public void reserveAPrivateRoom() {
        login("13800000001");
        Activity canteens = start(ReserveRoomActivity.class, null);
        Activity room = follow(canteens);
        // A 3-digit phone number keeps the button disabled even after a room is picked.
        type(room, R.id.phone_tv, "123");
        // A room tile shows its code, two newlines and its status as one text.
        tap(root(room), "A1\n\n空闲");
        assertFalse(room.findViewById(R.id.reserve_btn).isEnabled());
        type(room, R.id.phone_tv, "13800000001");
        type(room, R.id.company_tv, "后勤部");
        click(room, R.id.reserve_btn);
        // The confirm dialog names the canteen, and ok_btn then places the order.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("第一食堂"));
        ok(R.id.ok_btn);
        JsonObject order = lastOrder();
        assertEquals("6", order.get("orderType").getAsString());
        assertEquals("A1", order.get("code").getAsString());
        assertEquals("后勤部", order.get("company").getAsString());
        assertTrue(follow(room) instanceof ReserveOrderActivity);
        // Reopening the room screen shows A1 as booked, and its tile is disabled.
        room = follow(canteens = start(ReserveRoomActivity.class, null));
        assertTrue(texts(root(room)).contains("A1\n\n已订完"));
        assertFalse(find(root(room), "A1\n\n已订完").isEnabled());
    }

    @Test
    public void rateDishesAndTheRatingIsKept() {
        login("13800000002");
        ReserveHomeActivity hub = hub();
        click(hub, R.id.like_btn);
        Activity praise = follow(hub);
        View pork = row(praise, "红烧肉");
        assertEquals("3", ((TextView) pork.findViewById(R.id.good_tv)).getText().toString());
        // Tapping good raises the count from 3 to 4 and selects the icon. The row is found again
        // afterwards because the list may rebind its views.
        tapIn(pork, R.id.good_iv, 1);
        pork = row(praise, "红烧肉");
        assertEquals("4", ((TextView) pork.findViewById(R.id.good_tv)).getText().toString());
        assertTrue(pork.findViewById(R.id.good_iv).isSelected());
        // Switching to 晚餐 lists supper dishes only.
        tap(root(praise), "晚餐");
        assertTrue(texts(root(praise)).contains("糖醋排骨"));
        assertNull(find(root(praise), "红烧肉"));

        Bundle ids = new Bundle();
        // Restarting with canteenIds set to a single "1" shows that the earlier vote was kept.
        // Voting bad then takes the good count back to 3 and moves the selection to the bad icon.
        ids.putStringArrayList("canteenIds", new ArrayList<>(Arrays.asList("1")));
        praise = start(ReservePraiseActivity.class, ids);
        pork = row(praise, "红烧肉");
        assertTrue(pork.findViewById(R.id.good_iv).isSelected());
        tapIn(pork, R.id.bad_iv, 1);
        pork = row(praise, "红烧肉");
        assertEquals("3", ((TextView) pork.findViewById(R.id.good_tv)).getText().toString());
        assertTrue(pork.findViewById(R.id.bad_iv).isSelected());
    }

    @Test
    public void noRatingWithoutAReservation() {
        login("13800000001");
        ReserveHomeActivity hub = start(ReserveHomeActivity.class, null);
        click(hub, R.id.like_btn);
        assertEquals("您还没有用过预定的餐，暂无可评价的菜品", ShadowToast.getTextOfLatestToast());
        // This account gets only the toast; no screen is started.
        assertNull(next(hub));
    }

    @Test
    public void chooseACanteenToRate() {
        login("13800000001");
        Activity list = start(ReserveLikeCanteenListActivity.class, null);
        // In the rating variant of the canteen list, food_btn is hidden, and tapping a canteen
        // passes a one-element canteenIds list.
        assertFalse(list.findViewById(R.id.food_btn).isShown());
        tap(root(list), "第二食堂");
        assertEquals(Arrays.asList("2"), shadowOf(list).peekNextStartedActivity().getStringArrayListExtra("canteenIds"));
        Activity praise = follow(list);
        assertTrue(praise instanceof ReservePraiseActivity);
        assertTrue(texts(root(praise)).containsAll(Arrays.asList("第二食堂", "晚餐", "牛肉拉面")));
        // For canteen 2, only 晚餐 dishes such as 牛肉拉面 are listed, and no 午餐 entry appears.
        assertNull(find(root(praise), "午餐"));
    }

    @Test
    public void myReservations() {
        login("13800000002");
        ReserveHomeActivity hub = hub();
        click(hub, R.id.myReserve_btn);
        List<String> shown = texts(root(follow(hub)));
        // This account already has a lunch reservation, which is listed by canteen, date and meal.
        assertTrue(shown.containsAll(Arrays.asList("预定", "第一食堂-按人数预定", "2026-01-06 / 中餐 ")));
    }

    @Test
    public void aReservationsDetailIsTheMembersOnly() {
        ReserveOrder order = new ReserveOrder();
        // Only the id is set, and the detail screen is opened with that id under each account in
        // turn.
        order.setId("9001");
        Bundle extras = new Bundle();
        extras.putSerializable("data", order);
        login("13800000002");
        start(ReserveOrderDetailActivity.class, extras);
        // The owner sees no toast, while another account gets the not-found toast for the same id.
        assertNull(ShadowToast.getTextOfLatestToast());
        login("13800000001");
        start(ReserveOrderDetailActivity.class, extras);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }
}
