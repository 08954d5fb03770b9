/*
 * Drives the canteen app's ordering screens under Robolectric against the test server's store:
 * checkout, paying by card or on the online page, points exchange, the order list tabs, order
 * details, the canteen list and the pickup list. Helpers seed the store with one merchant, cart
 * rows and addresses. Each test then starts activities, clicks views and asserts on screen text or
 * toasts and on the store records the app changed. Row lookups lay out the RecyclerView first.
 * Each tap idles the main looper so posted work has run before the next assertion.
 */
package com.alvinor.smart_canteen_use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.alvinor.smart_canteen_use.application.MyApp;
import com.alvinor.smart_canteen_use.homepage.OutSendGetActivity;
import com.alvinor.smart_canteen_use.homepage.SeeRadioActivity;
import com.alvinor.smart_canteen_use.homepage.bean.OutSendGetBean;
import com.alvinor.smart_canteen_use.life.PayResultActivity;
import com.alvinor.smart_canteen_use.life.PayResultDetailsActivity;
import com.alvinor.smart_canteen_use.life.PayResultSubmitActivity;
import com.alvinor.smart_canteen_use.mine.AddressActivity;
import com.alvinor.smart_canteen_use.mine.SaleCardActivity;
import com.alvinor.smart_canteen_use.order.LogisterActivity;
import com.alvinor.smart_canteen_use.order.OrderDetailsActivity;
import com.alvinor.smart_canteen_use.order.OrderFragment;
import com.alvinor.smart_canteen_use.order.OrderPayActivity;
import com.alvinor.smart_canteen_use.order.TalkActivity;
import com.alvinor.smart_canteen_use.outbuy.EatAddressActivity;
import com.alvinor.smart_canteen_use.outbuy.GetEatlistActivity;
import com.alvinor.smart_canteen_use.outbuy.SubmitOrderActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jiarui.base.smartrefres.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class OrderJobsTest extends AppTestCase {

    /**
     * Lenient JSON with single quotes and unquoted keys, which JsonParser.parseString accepts.
     * Coupon activity c91 takes 3 off from a base of 10. Category 2 holds the points goods 9003
     * (200) and 9004 (800) used by the exchange test.
     */
    private static final String MERCHANT = "{id:'91', name:'测试食堂', image:'', address:'行政楼一层', isProductInner:1, isProductOutter:1,"
            + " sendAmountMsg:'满20元免配送费', promotionMsg:'满20减5', merchantRemark:'', merchantStatus:'1',"
            + " couponActivityVOS:[{id:'c91', subtractAmount:'3', baseAmount:'10', status:1}],"
            + " categoryVOS:[{id:'1', name:'主食', productVOS:["
            + "{id:9001, name:'牛肉面', image:'', store:'10', price:'12.00', discountPrice:'12.00', discountStr:'无折扣'},"
            + "{id:9002, name:'小笼包', image:'', store:'10', price:'8.00', discountPrice:'6.00', discountStr:'7.5折'}]},"
            + " {id:'2', name:'积分兑换', productVOS:[{id:9003, name:'保温杯', price:'200'}, {id:9004, name:'电饭煲', price:'800'}]}]}";

    /** Member 1 with the orders of orders.json only (other areas' files add orders of their own). */
    private MainActivity main() {
        // The pattern must match the whole id, so only the single-character ids 1 to 6 survive and
        // an id such as "16" is dropped. The list tests rely on exactly these six orders.
        retain("orders", o -> o.get("id").getAsString().matches("[1-6]"));
        login("13800000001");
        return start(MainActivity.class, extras("where", "1"));
    }

    private JsonObject order(String id) {
        return server.store.find("orders", id);
    }

    private JsonObject member() {
        return server.store.find("members", "1");
    }

    private JsonObject lastOrder() {
        // The store appends new records, so the last element is taken as the order the app has
        // just created.
        return server.store.list("orders").get(server.store.list("orders").size() - 1).getAsJsonObject();
    }

    private void retain(String collection, java.util.function.Predicate<JsonObject> keep) {
        // Removal goes through the iterator, which lets the collection shrink while it is being
        // walked.
        for (java.util.Iterator<JsonElement> i = server.store.list(collection).iterator(); i.hasNext(); ) {
            if (!keep.test(i.next().getAsJsonObject())) {
                i.remove();
            }
        }
    }

    /** The merchant menu's go-to-checkout: 2 牛肉面 and 1 小笼包 in the cart (30.00 before discounts). */
    private SubmitOrderActivity checkout(Bundle more) {
        merchant();
        // Each cart() call adds one cart row and returns its id. The comma-joined ids are the
        // cartIds extra the submit screen reads. 2 × 12.00 plus 1 × 6.00 (the discounted 小笼包
        // price) gives the 30.00.
        String cartIds = cart(9001, 2) + "," + cart(9002, 1);
        Bundle extras = extras("merchantId", "91", "cartIds", cartIds);
        // putAll runs after the base extras, so a key in more replaces merchantId or cartIds if it
        // has the same name.
        if (more != null) {
            extras.putAll(more);
        }
        return start(SubmitOrderActivity.class, extras);
    }

    private void merchant() {
        // The guard lets one test call checkout several times without adding merchant 91 twice.
        if (server.store.find("merchants", "91") == null) {
            server.store.list("merchants").add(JsonParser.parseString(MERCHANT));
        }
    }

    private String cart(int productId, int num) {
        JsonObject c = JsonParser.parseString("{memberId:'1', merchantId:'91', standard:''}").getAsJsonObject();
        c.addProperty("productId", productId);
        c.addProperty("num", num);
        // The id comes from the record returned by the store, not from the caller.
        return server.store.add("carts", c).get("id").getAsString();
    }

    private void onlyAddress(String address) {
        // Drops every address of member 1 but keeps other members' addresses. With null the member
        // is left with none, which the missing-address check needs.
        retain("addresses", a -> !"1".equals(a.get("memberId").getAsString()));
        if (address != null) {
            JsonObject a = JsonParser.parseString("{memberId:'1', name:'张三', mobile:'13800000001'}").getAsJsonObject();
            a.addProperty("address", address);
            server.store.add("addresses", a);
        }
    }

    /** The 订单 tab of the main screen, on one of its state tabs. */
    private Fragment ordersTab(MainActivity main, int tab) {
        ((ViewGroup) main.findViewById(R.id.mainTabBar)).getChildAt(3).performClick();
        // The tab switch is posted work, so the looper must run before the fragment manager lists
        // the order fragment.
        ShadowLooper.idleMainLooper();
        OrderFragment orders = null;
        // The loop keeps the last OrderFragment found. If none is attached, orders stays null and
        // the next line fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            orders = f instanceof OrderFragment ? (OrderFragment) f : orders;
        }
        // The tab strip is the first child of base_tab_layout. Adapter positions follow the state
        // tabs: 0 all, 1 reserved, 2 awaiting payment, 3 awaiting pickup.
        RecyclerView tabs = (RecyclerView) ((ViewGroup) orders.getView().findViewById(R.id.base_tab_layout)).getChildAt(0);
        if (tab > 0) {
            tabs.findViewHolderForAdapterPosition(tab).itemView.findViewById(R.id.RelativeLayoutNot).performClick();
            ShadowLooper.idleMainLooper();
        }
        // FragmentPagerAdapter tags each page with the pager id and position, so this fetches the
        // page for the chosen tab.
        return orders.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.base_view_pager + ":" + tab);
    }

    private static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.mRecyclerView);
    }

    private static View row(RecyclerView list, int position) {
        // A 20000-pixel-tall layout gives every row a view holder. Without it, positions outside a
        // small viewport would return no holder and the call would throw.
        list.measure(0, 0);
        list.layout(0, 0, 480, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View view, int id) {
        view.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void accept() {
        // Always acts on the most recent dialog. Call it right after the click that opens the
        // confirmation.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.commdialog_tv_accpet);
    }

    private static boolean shown(View view, int id) {
        // INVISIBLE and GONE both count as not shown.
        return view.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void checkoutConfirmsTheCartAndCreatesTheOrder() {
        login("13800000001");
        onlyAddress("科研楼302");
        server.store.add("addresses", JsonParser.parseString("{memberId:'1', name:'李四', address:'图书馆'}").getAsJsonObject());
        server.store.add("memberCoupons", JsonParser.parseString("{memberId:'1', activityId:'c91', endTime:'2099-12-31'}").getAsJsonObject());
        SubmitOrderActivity submit = checkout(null);
        // Trace: 30.00 less 5 for the 满20减5 promotion less 3 for coupon c91 gives 22.00.
        assertEquals("¥22.00", text(submit, R.id.Order_Details_Money));
        assertEquals("-¥5.0", text(submit, R.id.Order_Details_Full));
        assertEquals("-¥3.0", text(submit, R.id.Order_Details_Sales));
        assertEquals(2, ((RecyclerView) submit.findViewById(R.id.Order_Details_RecycleView)).getAdapter().getItemCount());
        assertEquals("行政楼一层", text(submit, R.id.SelectAddress));
        // Choosing delivery swaps the merchant's pickup address for the member's own address.
        click(submit, R.id.mRadioGroupSend);
        assertEquals("科研楼302", text(submit, R.id.SelectAddress));
        click(submit, R.id.SelectAddressRelative);
        Activity addresses = follow(submit);
        assertTrue(addresses instanceof AddressActivity);
        tap(row(addresses.findViewById(R.id.mRecyclerView), 1), R.id.SelectLinearlayout);
        // The result of the address screen is handed back to the submit screen by hand so that its
        // result handler runs.
        shadowOf(submit).receiveResult(addresses.getIntent(), Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("图书馆", text(submit, R.id.SelectAddress));
        ((EditText) submit.findViewById(R.id.myRemark_EditText)).setText("不要香菜");
        click(submit, R.id.go_down_Up);
        assertTrue(shown(submit.getWindow().getDecorView(), R.id.SeeShoppingCar));
        JsonObject order = lastOrder();
        assertEquals("22.00", order.get("payAmount").getAsString());
        assertEquals("图书馆", order.get("receiveAddress").getAsString());
        assertEquals("不要香菜", order.get("remark").getAsString());
        assertEquals(1, order.get("status").getAsInt());
        // A placed order removes member 1's cart rows.
        assertNull(server.store.find("carts", "memberId", "1"));
        // the order used up the coupon and took its items from the stock; cancelled, it gives both back
        assertTrue(couponsAndMenu().containsAll(Arrays.asList("暂无数据", "库存8份")));
        // A second checkout finds no usable coupon, so the coupon line shows zero.
        assertEquals("-¥0.0", text(checkout(null), R.id.Order_Details_Sales));
        Activity details = start(OrderDetailsActivity.class, extras("id", order.get("id").getAsString()));
        click(details, R.id.Order_Item_Order_Cancel);
        accept();
        assertTrue(couponsAndMenu().containsAll(Arrays.asList("有效期至:2099-12-31", "库存10份")));
    }

    /** What Mine → 优惠券 → 可使用 and merchant 91's page show. */
    private List<String> couponsAndMenu() {
        ViewPager pager = start(SaleCardActivity.class, null).findViewById(R.id.mViewPager);
        // Builds the pager's first page, the 可使用 list, directly from the adapter instead of
        // swiping to it.
        List<String> shown = texts(((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView());
        shown.addAll(texts(start(OutSendGetActivity.class, extras("Ids", "91", "Merchant", "1")).getWindow().getDecorView()));
        return shown;
    }

    @Test
    public void checkoutChecksAddressAndPickupTime() {
        login("13800000001");
        onlyAddress(null);
        SubmitOrderActivity submit = checkout(null);
        // The merchant's remark is empty, so asking for it only raises a toast.
        click(submit, R.id.Order_Details_PRemake);
        assertEquals("商家未设置备注!", ShadowToast.getTextOfLatestToast());
        click(submit, R.id.mRadioGroupSend);
        // With no address for member 1, delivery cannot be submitted.
        click(submit, R.id.go_down_Up);
        assertEquals("配送请选择地址", ShadowToast.getTextOfLatestToast());

        Bundle reserve = new Bundle();
        reserve.putSerializable("reserveInfo", new Gson().fromJson("{startDate:'2026-12-20', endDate:'2026-12-25',"
                + " reserveTimeInfo:[{startTime:'11:00', endTime:'12:00'}]}", OutSendGetBean.ReserveInfo.class));
        submit = checkout(reserve);
        ((ViewGroup) submit.findViewById(R.id.takeTime_rg)).getChildAt(0).performClick();
        click(submit, R.id.go_down_Up);
        assertEquals("请选择取货时间！", ShadowToast.getTextOfLatestToast());
        click(submit, R.id.takeTime_tv);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 11 is the twelfth month, as the next assertion
        // confirms.
        picker.updateDate(2026, 11, 21);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2026-12-21", text(submit, R.id.takeTime_tv));
        click(submit, R.id.go_down_Up);
        // The stored time joins the chosen date with both ends of the first slot of
        // reserveTimeInfo.
        assertEquals("2026-12-21 11:00 - 2026-12-21 12:00", lastOrder().get("reserveTime").getAsString());
    }

    @Test
    public void payAfterCheckoutByCardOrOnlineOrCancel() throws Exception {
        login("13800000001");
        SubmitOrderActivity submit = checkout(null);
        click(submit, R.id.go_down_Up);
        // No payment radio is clicked, so the default path debits the member's balance.
        click(submit, R.id.TruePoint);
        Activity result = follow(submit);
        assertTrue(result instanceof PayResultSubmitActivity);
        // No coupon is seeded here, so the cart costs 30.00 less 5 = 25.00. That same 25.00 gap
        // separates the 75.00 here from the 50.00 after the next payment.
        assertEquals("75.00", member().get("balance").getAsString());
        JsonObject paid = lastOrder();
        assertEquals(3, paid.get("status").getAsInt());
        click(result, R.id.SeeOrderDetails);
        Activity details = follow(result);
        assertEquals("自提码：" + paid.get("selfPickCode").getAsString(), text(details, R.id.mGetOrderCode));
        // The QR image must carry the same pickup code as the text.
        assertEquals(paid.get("selfPickCode").getAsString(), loadedQr(details.findViewById(R.id.ShowCodeImageView)));

        submit = checkout(null);
        click(submit, R.id.go_down_Up);
        click(submit, R.id.mRadioGroupCloudPay);
        click(submit, R.id.TruePoint);
        Activity page = follow(submit);
        assertTrue(page instanceof OrderPayActivity);
        JsonObject unpaid = lastOrder();
        String url = shadowOf((WebView) page.findViewById(R.id.mChild_Inhere_WebView)).getLastLoadedUrl();
        // The order id sits between slashes at the end of the pay page URL.
        assertTrue(url, url.endsWith("/page/pay?orderIds=/" + unpaid.get("id").getAsString() + "/"));
        assertEquals(1, unpaid.get("status").getAsInt());

        details = start(OrderDetailsActivity.class, extras("id", unpaid.get("id").getAsString()));
        click(details, R.id.Order_Item_Order_Go_Result);
        click(details, R.id.TruePoint);
        Activity noReturn = follow(details);
        assertTrue(noReturn instanceof PayResultDetailsActivity);
        click(noReturn, R.id.ComeBackHomePage);
        assertEquals("当前页面不能返回!", ShadowToast.getTextOfLatestToast());
        // Paying the second 25.00 order from its details takes the balance from 75.00 to 50.00.
        assertEquals("50.00", member().get("balance").getAsString());

        submit = checkout(null);
        click(submit, R.id.go_down_Up);
        // Reset first, so that the value 1 checked below can only have been set by the cancel
        // click.
        MyApp.GoWhere = 0;
        click(submit, R.id.outTextView);
        assertEquals("取消支付！", ShadowToast.getTextOfLatestToast());
        assertTrue(submit.isFinishing());
        assertEquals(1, MyApp.GoWhere);
        // Backing out of payment finishes the screen but leaves the order unpaid (status 1).
        assertEquals(1, lastOrder().get("status").getAsInt());
    }

    @Test
    public void aPointsExchangeTakesPointsNotMoney() {
        login("13800000001");
        merchant();
        Activity goods = start(com.alvinor.smart_canteen_use.mine.ScoreGoodDetailsActivity.class, extras("mScoreId", "9004"));
        click(goods, R.id.myShowChangerNow);
        accept();
        // After the cheaper exchange the member has 300 points, so they started with 500, below
        // 800.
        assertEquals("积分不足！", ShadowToast.getTextOfLatestToast());
        // A refused exchange must not leave cart rows behind.
        assertEquals(0, server.store.list("carts").size());
        goods = start(com.alvinor.smart_canteen_use.mine.ScoreGoodDetailsActivity.class, extras("mScoreId", "9003"));
        click(goods, R.id.myShowChangerNow);
        accept();
        assertEquals("订单创建成功！", ShadowToast.getTextOfLatestToast());
        // 500 less 200 leaves 300. The balance stays 100.00 because no money is taken.
        assertEquals("300", member().get("ableIntegral").getAsString());
        assertEquals("100.00", member().get("balance").getAsString());
        assertEquals("3", lastOrder().get("type").getAsString());
        assertEquals(3, lastOrder().get("status").getAsInt());
    }

    @Test
    public void payAnUnpaidOrderFromTheList() {
        MainActivity main = main();
        // Tab 2 lists unpaid orders, and order 1 is its only row.
        Fragment waiting = ordersTab(main, 2);
        View row = row(list(waiting), 0);
        View screen = waiting.getView();
        tap(row, R.id.Order_Item_Order_Go_Result);
        assertTrue(shown(screen, R.id.SeeShoppingCar));
        // outTextView closes the payment panel without paying.
        tap(screen, R.id.outTextView);
        assertTrue(!shown(screen, R.id.SeeShoppingCar));

        // The balance is set below the 18.00 that order 1 costs, so card payment is refused and
        // the status stays 1.
        member().addProperty("balance", "10.00");
        tap(row, R.id.Order_Item_Order_Go_Result);
        tap(screen, R.id.TruePoint);
        assertEquals("余额不足，请先充值！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, order("1").get("status").getAsInt());

        member().addProperty("balance", "100.00");
        tap(row, R.id.Order_Item_Order_Go_Result);
        tap(screen, R.id.mRadioGroupCloudPay);
        tap(screen, R.id.TruePoint);
        // Online payment opens the web pay page and does not change the status.
        assertTrue(follow(main) instanceof OrderPayActivity);
        assertEquals(1, order("1").get("status").getAsInt());

        tap(row(list(waiting), 0), R.id.Order_Item_Order_Go_Result);
        tap(screen, R.id.mRadioGroupOneCardPay);
        tap(screen, R.id.TruePoint);
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        // 100.00 less order 1's 18.00 leaves 82.00.
        assertEquals("82.00", member().get("balance").getAsString());
        // A paid order leaves the awaiting-payment tab.
        assertEquals(0, list(waiting).getAdapter().getItemCount());
        Activity result = follow(main);
        assertTrue(result instanceof PayResultActivity);
        click(result, R.id.SeeOrderDetails);
        assertEquals("订单待取货", text(follow(result), R.id.StatusStr));
    }

    @Test
    public void myOrdersByStateWithRefreshLoadMoreAndDetails() {
        MainActivity main = main();
        Fragment all = ordersTab(main, 0);
        assertEquals(6, list(all).getAdapter().getItemCount());
        assertTrue(texts(row(list(all), 0)).contains("第一食堂-快餐预订"));
        for (int i = 0; i < 12; i++) {
            server.store.add("orders", order("4").deepCopy());
        }
        ((SmartRefreshLayout) all.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        ShadowLooper.idleMainLooper();
        // Twelve copies of order 4 bring the total to 18. A refresh reloads only the first page,
        // which holds 10 rows.
        assertEquals(10, list(all).getAdapter().getItemCount());
        ((com.jiarui.base.smartrefres.listener.OnRefreshLoadmoreListener) all).onLoadmore(null);
        // Loading more fetches the remaining 8 rows, for 18 in all.
        assertEquals(18, list(all).getAdapter().getItemCount());

        Fragment reserved = ordersTab(main, 1);
        assertEquals(1, list(reserved).getAdapter().getItemCount());
        Fragment toPick = ordersTab(main, 3);
        assertEquals(1, list(toPick).getAdapter().getItemCount());
        tap(row(list(toPick), 0), R.id.myOrder_list_item);
        Activity details = follow(main);
        assertEquals("订单待取货", text(details, R.id.StatusStr));
        assertEquals("100002", text(details, R.id.Order_Details_ShowCode));
        assertEquals("自提码：100002", text(details, R.id.mGetOrderCode));
        assertEquals("行政楼一层", text(details, R.id.Order_Details_pay_where));
    }

    @Test
    public void orderActionsFromTheList() {
        MainActivity main = main();
        RecyclerView all = list(ordersTab(main, 0));
        // newest first: orders 6, 5, 4, 3, 2, 1
        tap(row(all, 5), R.id.Order_Item_Order_Cancel);
        accept();
        assertEquals("成功取消订单！", ShadowToast.getTextOfLatestToast());
        assertEquals(99, order("1").get("status").getAsInt());

        tap(row(all, 3), R.id.Order_Item_Order_BackMoney);
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.mNot_Get_Comment_Edits)).setText("不想要了");
        tap(reason.getWindow().getDecorView(), R.id.commdialog_tv_accpet);
        assertEquals("已申请退款！", ShadowToast.getTextOfLatestToast());
        assertEquals("不想要了", order("3").get("refundRemark").getAsString());
        // A refund request moves order 3 to status 6 and stores the reason. Cancelling the request
        // returns it to 2.
        assertEquals(6, order("3").get("status").getAsInt());
        tap(row(all, 3), R.id.Order_BackMoney_Cancel);
        accept();
        assertEquals("取消退款成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, order("3").get("status").getAsInt());

        tap(row(all, 4), R.id.Order_Item_Order_Ture_Get);
        accept();
        assertEquals("确认收货成功！", ShadowToast.getTextOfLatestToast());
        // Confirming receipt moves order 2 from its earlier status to 4.
        assertEquals(4, order("2").get("status").getAsInt());

        tap(row(all, 3), R.id.Order_Item_Order_Ture_Logistics);
        Activity logistics = follow(main);
        assertTrue(logistics instanceof LogisterActivity);
        assertTrue(texts(row(logistics.findViewById(R.id.mRecyclerView), 1)).contains("超市已发货"));

        tap(row(all, 2), R.id.Order_Item_Order_Talk);
        Activity talk = follow(main);
        assertTrue(talk instanceof TalkActivity);
        click(talk, R.id.onSubmit);
        // An empty comment is refused before any request is made.
        assertEquals("评价内容不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) talk.findViewById(R.id.TalkComment)).setText("很好吃");
        click(talk, R.id.onSubmit);
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
        // A submitted comment moves order 4 to status 5.
        assertEquals(5, order("4").get("status").getAsInt());
    }

    @Test
    public void orderActionsFromTheDetails() {
        login("13800000001");
        Activity details = start(OrderDetailsActivity.class, extras("id", "2"));
        // The layout is hidden for order 2 and shown for the order 1 case below it.
        assertTrue(!shown(details.getWindow().getDecorView(), R.id.mOrder_LinearLayout));
        click(details, R.id.ConfirOrder);
        accept();
        assertEquals("确认收货！", ShadowToast.getTextOfLatestToast());
        assertEquals("订单已完成", text(details, R.id.StatusStr));
        click(details, R.id.Order_Item_Order_Detele);
        accept();
        assertEquals("删除订单成功!", ShadowToast.getTextOfLatestToast());
        assertNull(order("2"));

        details = start(OrderDetailsActivity.class, extras("id", "3"));
        click(details, R.id.Order_Item_Order_BackMoney);
        // The reason field is left empty here, and the refund still goes through.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.commdialog_tv_accpet);
        assertEquals("订单退款中", text(details, R.id.StatusStr));
        click(details, R.id.Order_Item_Order_Cancel_BackMoney);
        accept();
        assertEquals("订单待发货", text(details, R.id.StatusStr));
        details = start(OrderDetailsActivity.class, extras("id", "1"));
        click(details, R.id.Order_Item_Order_Cancel);
        accept();
        assertEquals("订单已取消", text(details, R.id.StatusStr));
    }

    @Test
    public void eachOrderStateOffersItsActions() {
        // Status 26 is set before the list loads, so row 3 shows the actions for that status.
        order("3").addProperty("status", 26);
        MainActivity main = main();
        RecyclerView all = list(ordersTab(main, 0));
        int[] buttons = {R.id.Order_Item_Order_Go_Result, R.id.Order_Item_Order_Cancel, R.id.Order_Item_Order_BackMoney,
                R.id.Order_Item_Order_Ture_Get, R.id.Order_Item_Order_Talk, R.id.Order_BackMoney_Cancel};
        // One string per row, one character per button in the order of buttons. For example, row 5
        // (order 1) offers pay and cancel, giving "110000".
        String[] offered = {"010000", "000001", "000010", "001000", "001100", "110000"};
        for (int i = 0; i < offered.length; i++) {
            StringBuilder seen = new StringBuilder();
            for (int id : buttons) {
                seen.append(shown(row(all, i), id) ? '1' : '0');
            }
            assertEquals("row " + i, offered[i], seen.toString());
        }
        // Under status 26 the refund button reads 重新申请.
        assertEquals("重新申请", text(row(all, 3), R.id.Order_Item_Order_BackMoney));
        assertEquals("预定信息：", text(row(all, 0), R.id.moneyShowStr));
        assertEquals("预定", text(row(all, 0), R.id.Order_Item_Order_type));
        assertTrue(shown(row(all, 3), R.id.Order_Item_Order_Ture_Logistics));
        // a row that showed a reservation, bound again to an ordinary order
        for (String id : new String[]{"1", "2", "3", "4", "6"}) {
            server.store.list("orders").remove(order(id));
            ((SmartRefreshLayout) all.getParent()).autoRefresh();
            ShadowLooper.idleMainLooper();
            row(all, 0);
        }
        assertEquals("实付款：", text(row(all, 0), R.id.moneyShowStr));
        assertEquals("配送", text(row(all, 0), R.id.Order_Item_Order_type));
    }

    @Test
    public void goToTheCanteenAndItsLiveVideo() {
        MainActivity main = main();
        click(main, R.id.gocanting);
        Activity canteens = follow(main);
        assertTrue(canteens instanceof EatAddressActivity);
        RecyclerView list = canteens.findViewById(R.id.mRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).contains("空闲"));
        assertTrue(texts(row(list, 1)).contains("拥挤"));
        tap(row(list, 0), R.id.AllSee);
        // Member 1 has neither the approver nor the staff role, so both buttons only raise a
        // toast.
        assertEquals("对不起，您的角色不是审批角色！", ShadowToast.getTextOfLatestToast());
        tap(row(list, 0), R.id.address_image);
        assertEquals("对不起，您的角色不是内部员工！", ShadowToast.getTextOfLatestToast());

        // Member 2 may open the live video, and the intent carries canteen 2's name and page.
        login("13800000002");
        main = start(MainActivity.class, extras("where", "1"));
        click(main, R.id.gocanting);
        canteens = follow(main);
        tap(row(canteens.findViewById(R.id.mRecyclerView), 1), R.id.AllSee);
        Activity video = follow(canteens);
        assertTrue(video instanceof SeeRadioActivity);
        assertEquals("第二食堂", video.getIntent().getStringExtra("Name"));
        assertEquals("http://127.0.0.1:8090/page/live2", video.getIntent().getStringExtra("url"));
    }

    @Test
    public void pickupListOpensEachOrdersDetails() {
        MainActivity main = main();
        click(main, R.id.gogetEat);
        Activity pickups = follow(main);
        assertTrue(pickups instanceof GetEatlistActivity);
        RecyclerView list = pickups.findViewById(R.id.mRecyclerView);
        // Only order 2 appears in the pickup list, showing its 12.00.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).contains("¥12.00"));
        tap(row(list, 0), R.id.getCode);
        Activity details = follow(pickups);
        // The pickup entry opens order 2's details, showing its code 100002.
        assertEquals("2", details.getIntent().getStringExtra("id"));
        assertEquals("自提码：100002", text(details, R.id.mGetOrderCode));
    }
}
