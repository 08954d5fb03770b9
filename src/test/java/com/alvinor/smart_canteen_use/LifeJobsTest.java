/*
 * Robolectric tests for the Life tab: its category pager, the takeaway, shop and group-buy pages,
 * the group-buy merchant screen and the group-buy order screen, all run against the fake server
 * store. lifeTab logs in, starts the main screen, taps the second tab and returns the pager.
 * page() gets each category fragment through the pager's adapter. groupBuy and buy go on from the
 * group-buy page (index 4) to a merchant and then its order screen, and submit confirms an order.
 * The After hook clears the cached Life jump, so the banner test cannot affect later tests.
 */
package com.alvinor.smart_canteen_use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.homepage.OutSendGetActivity;
import com.alvinor.smart_canteen_use.life.GroupBuyActivity;
import com.alvinor.smart_canteen_use.life.GroupBuyFragment;
import com.alvinor.smart_canteen_use.life.GroupBuyOrderActivity;
import com.alvinor.smart_canteen_use.life.LifeFragment;
import com.alvinor.smart_canteen_use.life.LifeOutBuyFragment;
import com.alvinor.smart_canteen_use.life.SupmarketEasyFragment;
import com.alvinor.smart_canteen_use.order.OrderDetailsActivity;
import com.alvinor.smart_canteen_use.order.OrderPayActivity;
import com.alvinor.smart_canteen_use.utils.CacheHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jiarui.base.smartrefres.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class LifeJobsTest extends AppTestCase {

    /**
     * Set by lifeTab. tab, selectedTitle, groupBuy and buy all read it, so lifeTab must run first,
     * directly or through groupBuy or buy.
     */
    private MainActivity main;

    /** A jump to a Life page stays cached for the next Life tab that is built (MainActivity.showLife). */
    @After
    public void forgetTheJump() {
        CacheHelper.remove(LifeFragment.CACHE_KEY_TAG);
    }

    /** The main screen with the Life tab tapped: its pager of category pages. */
    private ViewPager lifeTab() {
        login("13800000001");
        main = start(MainActivity.class, extras("where", "1"));
        tab(1);
        return main.findViewById(R.id.mViewPagers);
    }

    private void tab(int index) {
        ((ViewGroup) main.findViewById(R.id.mainTabBar)).getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Fragment page(ViewPager pager, int index) {
        // Asks the adapter for the page at that index. Callers read its view, so the page must
        // already have a view by then.
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    private static View row(View page, int position) {
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        // findViewHolderForAdapterPosition gives a row only while that position is laid out, so
        // the position must be on screen. That is why the shop test scrolls back to 0 before
        // tapping row 0.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The selected title is the first laid-out title whose TextView_Show is visible. Returns null
     * when none is.
     */
    private String selectedTitle() {
        RecyclerView titles = main.findViewById(R.id.mRecyclerViewShow);
        for (int i = 0; i < titles.getChildCount(); i++) {
            if (titles.getChildAt(i).findViewById(R.id.TextView_Show).isShown()) {
                return text(titles.getChildAt(i), R.id.TextView_Show);
            }
        }
        return null;
    }

    /** The group-buy merchant of that row of the 团购 page, opened by a tap. */
    private GroupBuyActivity groupBuy(int position) {
        // Row 0 leads to the open merchant 251. Row 1 leads to a closed merchant.
        tap(row(page(lifeTab(), 4).getView(), position).findViewById(R.id.myItemOnclicks));
        return (GroupBuyActivity) follow(main);
    }

    /** The order screen of the open merchant's deal that is chosen on its tab strip. */
    private GroupBuyOrderActivity buy(int deal) {
        GroupBuyActivity merchant = groupBuy(0);
        RecyclerView deals = merchant.findViewById(R.id.myRecyclerViewSelectItem);
        // Deal 0 is the merchant's default selection, so only later deals need a tap on the strip.
        if (deal > 0) {
            tap(deals.getChildAt(deal).findViewById(R.id.RelativeLayoutNot));
        }
        click(merchant, R.id.NowGet);
        return (GroupBuyOrderActivity) follow(merchant);
    }

    private static void submit(GroupBuyOrderActivity order) {
        click(order, R.id.mOrderUp);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog must be showing before it is accepted. Once accepted, SeeShoppingCar
        // becomes visible, which marks the order as placed.
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确认提交订单?"));
        tap(confirm.findViewById(R.id.commdialog_tv_accpet));
        assertTrue(order.findViewById(R.id.SeeShoppingCar).isShown());
    }

    @Test
    public void lifeTabShowsTheCategoriesAsPagesAndJumpsToOne() {
        JsonObject banner = server.store.data.getAsJsonObject("index").getAsJsonObject("indexRoll");
        // A banner with pageType 2, page 3 and no merchant jumps to the Life tab. After the home
        // banner is tapped, page 3 ends at pager index 2.
        banner.addProperty("pageType", "2");
        banner.addProperty("page", "3");
        banner.addProperty("merchantId", "");
        // a category that this app has no page for
        server.store.list("lifeCategories").get(5).getAsJsonObject().addProperty("status", 1);
        ViewPager pager = lifeTab();
        // Five titles and five pages are expected even though an extra category has been enabled,
        // so that category is left out.
        assertEquals(Arrays.asList("外卖", "超市", "生鲜", "商城", "团购"), texts(main.findViewById(R.id.mRecyclerViewShow)));
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("外卖", selectedTitle());
        Class<?>[] pages = {LifeOutBuyFragment.class, SupmarketEasyFragment.class, SupmarketEasyFragment.class,
                SupmarketEasyFragment.class, GroupBuyFragment.class};
        String[] merchants = {"兰州拉面", "校园超市", "鲜果园", "文创商城", "湘味轩"};
        // Each page must have the expected fragment type and must show that category's sample
        // merchant.
        for (int i = 0; i < pages.length; i++) {
            assertTrue(pages[i].isInstance(page(pager, i)));
            assertTrue(texts(page(pager, i).getView()).contains(merchants[i]));
        }
        RecyclerView titles = main.findViewById(R.id.mRecyclerViewShow);
        // Tapping the fourth title moves the pager to index 3 and marks that title as selected.
        tap(titles.getChildAt(3).findViewById(R.id.RelativeLayoutNot));
        assertEquals(3, pager.getCurrentItem());
        assertEquals("商城", selectedTitle());

        // Back on the home tab, the banner tap shows the Life pager again on the jumped page.
        tab(0);
        click(main, R.id.image_center);
        assertTrue(pager.isShown());
        assertEquals(2, pager.getCurrentItem());
        assertEquals("生鲜", selectedTitle());
    }

    @Test
    public void takeawayMerchantsWithTheTopThreeRefreshAndOpenTheMenu() {
        View page = page(lifeTab(), 0).getView();
        RecyclerView top = page.findViewById(R.id.mTopHotRecyclerView);
        // The top three list alternates rank labels and names. The main list orders merchants
        // differently, with the second-ranked one in row 0.
        assertEquals(Arrays.asList("No.1", "兰州拉面", "No.2", "川味小馆", "No.3", "轻食沙拉"), texts(top));
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(texts(row(page, 0)).containsAll(Arrays.asList("川味小馆", "家常川菜", "320", "满30减5", "新店优惠")));
        ((SmartRefreshLayout) page).autoRefresh();
        ShadowLooper.idleMainLooper();
        assertEquals(4, list.getAdapter().getItemCount());
        assertFalse(((SmartRefreshLayout) page).isRefreshing());

        // The top-three row opens merchant 202. List row 0 opens merchant 201's menu with
        // Merchant=1.
        tap(top.getChildAt(0).findViewById(R.id.mOnclicksRelativeLayout));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("202", opened.getStringExtra("Ids"));
        tap(row(page, 0).findViewById(R.id.myItemOnclicks));
        Activity menu = follow(main);
        assertTrue(menu instanceof OutSendGetActivity);
        assertEquals("201", menu.getIntent().getStringExtra("Ids"));
        assertEquals("1", menu.getIntent().getStringExtra("Merchant"));
        assertTrue(texts(menu.getWindow().getDecorView()).contains("宫保鸡丁"));
    }

    @Test
    public void shopPagesLoadMoreRefreshAndOpenAShop() {
        ViewPager pager = lifeTab();
        View shops = page(pager, 1).getView();
        assertEquals(Arrays.asList("校园超市", "自提", "日用百货", "满50减10"), texts(row(shops, 0)));
        assertEquals(Arrays.asList("便民超市", "自提/配送"), texts(row(shops, 1)));
        assertEquals(Arrays.asList("文创商城", "配送", "校园文创", "包邮"), texts(row(page(pager, 3).getView(), 0)));

        RecyclerView list = shops.findViewById(R.id.mRecyclerView);
        // The first page holds 10 shops. Scrolling to the last row loads one more, and a refresh
        // resets the list to 10.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        ShadowLooper.idleMainLooper();
        assertEquals(11, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) shops).autoRefresh();
        ShadowLooper.idleMainLooper();
        assertEquals(10, list.getAdapter().getItemCount());
        // Each laid-out row shows its title view unless it is the convenience store. The row name
        // is the assertion message.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(text(row, R.id.mTextViewName), !text(row, R.id.mTextViewName).equals("便民超市"),
                    row.findViewById(R.id.mTextViewTitle).isShown());
        }

        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        tap(row(shops, 0).findViewById(R.id.myLifeOutImage));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(OutSendGetActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("211", opened.getStringExtra("Ids"));
        assertEquals("1", opened.getStringExtra("Merchant"));
    }

    @Test
    public void groupBuyDealsOpenTheirMerchant() {
        View deals = page(lifeTab(), 4).getView();
        // The discount label follows from the prices: 68.00 / 88.00 = 0.7727, shown as 7.7折.
        assertEquals(Arrays.asList("双人套餐", "湘味轩", "¥68.00", "¥88.00", "7.7折", "已售56", "团购特惠"), texts(row(deals, 0)));
        assertEquals("三人烤肉套餐", text(row(deals, 1), R.id.mTextViewName));
        tap(row(deals, 0).findViewById(R.id.myItemOnclicks));
        Activity merchant = follow(main);
        assertTrue(merchant instanceof GroupBuyActivity);
        assertEquals("251", merchant.getIntent().getStringExtra("merchantId"));
    }

    @Test
    public void groupBuyMerchantShowsItsDealsAndCanBeCalled() {
        GroupBuyActivity merchant = groupBuy(0);
        RecyclerView deals = merchant.findViewById(R.id.myRecyclerViewSelectItem);
        assertEquals(Arrays.asList("双人套餐", "单人午餐"), texts(deals));
        assertEquals("双人套餐", text(merchant, R.id.mTextViewName));
        assertEquals("¥ 68.00", text(merchant, R.id.mTextViewMoneyShow));
        assertEquals("¥88.00", text(merchant, R.id.TimeDiscMoney));
        assertEquals("已售56", text(merchant, R.id.mTextViewSendMoney));
        assertEquals("湘味轩", text(merchant, R.id.myShopName));
        assertEquals("一食堂251号窗口", text(merchant, R.id.myShopLocation));
        assertEquals("联系电话：13900000251", text(merchant, R.id.BindPhone));
        assertEquals("下单时间:  周一 周二 周三 周四 周五 ", text(merchant, R.id.timeShowWeekDay));
        assertEquals("立即抢购", text(merchant, R.id.NowGet));

        // Picking the second deal updates the name, the price and the discount: 20.24 / 23.00 =
        // 0.88, shown as 8.8折.
        tap(deals.getChildAt(1).findViewById(R.id.RelativeLayoutNot));
        assertEquals("单人午餐", text(merchant, R.id.mTextViewName));
        assertEquals("¥ 20.24", text(merchant, R.id.mTextViewMoneyShow));
        assertEquals("8.8折", text(merchant, R.id.mTextViewFull));
        click(merchant, R.id.callPhone);
        Intent dial = shadowOf(merchant).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000251", dial.getDataString());
        // Buying passes the merchant id and thepoint=1 to the order screen.
        click(merchant, R.id.NowGet);
        Intent order = shadowOf(merchant).getNextStartedActivity();
        assertEquals(GroupBuyOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("251", order.getStringExtra("merchantId"));
        assertEquals("1", order.getStringExtra("thepoint"));

        // An empty category list for merchant 252 still lets its shop name load.
        server.store.find("merchants", "252").add("categoryVOS", new JsonArray());
        assertEquals("烤肉坊", text(start(GroupBuyActivity.class, extras("merchantId", "252")), R.id.myShopName));
    }

    @Test
    public void closedGroupBuyMerchantTakesNoOrders() {
        GroupBuyActivity merchant = groupBuy(1);
        assertEquals("本店已打烊", text(merchant, R.id.NowGet));
        // At a closed merchant the buy button only shows a toast and starts nothing.
        click(merchant, R.id.NowGet);
        assertEquals("本店已打烊!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(merchant).getNextStartedActivity());
    }

    @Test
    public void buyADealForPickupAndPayByCard() {
        GroupBuyOrderActivity order = buy(1);
        assertEquals("立即自取", text(order, R.id.mRadioTitle));
        assertEquals("湘味轩", text(order, R.id.SelectName));
        assertEquals("一食堂251号窗口", text(order, R.id.SelectAddress));
        assertEquals("单人午餐", text(order, R.id.myGroupBuyText));
        assertEquals("¥ 20.24", text(order, R.id.myGroupBuyMoney));
        assertEquals("¥ 23.00", text(order, R.id.TimeDiscMoney));
        // Each plus tap adds one to the quantity: 2 x 20.24 = 40.48. Pickup is the default
        // delivery choice.
        click(order, R.id.MyGroupAddLittle);
        assertEquals("2", text(order, R.id.MyGroupHaveNow));
        assertEquals("¥ 40.48", text(order, R.id.myGroupBuyMoneyAll));
        submit(order);
        click(order, R.id.TruePoint);
        Activity details = follow(order);
        assertTrue(details instanceof OrderDetailsActivity);
        List<String> shown = texts(details.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("单人午餐") && shown.toString().contains("40.48"));
        // Paying by card takes the total from the balance: 100.00 - 40.48 = 59.52.
        assertEquals("59.52", server.store.find("members", "1").get("balance").getAsString());
    }

    @Test
    public void quantityTotalDeliveryAndOnlinePayment() {
        // A second address for member 1 gives the address picker a second row to choose.
        JsonObject library = new JsonObject();
        library.addProperty("memberId", "1");
        library.addProperty("name", "张三");
        library.addProperty("address", "图书馆一楼服务台");
        server.store.add("addresses", library);
        GroupBuyOrderActivity order = buy(0);
        // Two minus taps from 1 stop at 0, and the total shows 0.00.
        click(order, R.id.MyGroupLittle);
        click(order, R.id.MyGroupLittle);
        assertEquals("0", text(order, R.id.MyGroupHaveNow));
        assertEquals("¥ 0.00", text(order, R.id.myGroupBuyMoneyAll));
        Dialog before = ShadowDialog.getLatestDialog();
        click(order, R.id.mOrderUp);
        assertEquals("商品数量不能为0!", ShadowToast.getTextOfLatestToast());
        // With a quantity of 0, submitting only shows a toast. The same dialog is still the
        // latest, so no confirm dialog opened.
        assertSame(before, ShadowDialog.getLatestDialog());
        for (int i = 0; i < 3; i++) {
            click(order, R.id.MyGroupAddLittle);
        }
        // Three plus taps from 0 give 3 x 68.00 = 204.00.
        assertEquals("¥ 204.00", text(order, R.id.myGroupBuyMoneyAll));

        ((RadioButton) order.findViewById(R.id.mRadioGroupSend)).setChecked(true);
        assertEquals("立即配送", text(order, R.id.mRadioTitle));
        assertEquals("张三", text(order, R.id.SelectName));
        assertEquals("行政楼三楼 301 室", text(order, R.id.SelectAddress));
        click(order, R.id.SelectAddressRelative);
        // peek leaves the intent in the queue, so follow can still open the picker. The same
        // intent is then used to return the chosen address.
        Intent pick = shadowOf(order).peekNextStartedActivity();
        assertEquals("1", pick.getStringExtra("ids"));
        Activity addresses = follow(order);
        tap(((RecyclerView) addresses.findViewById(R.id.mRecyclerView)).getChildAt(1).findViewById(R.id.SelectLinearlayout));
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("图书馆一楼服务台", text(order, R.id.SelectAddress));
        submit(order);
        ((RadioButton) order.findViewById(R.id.mRadioGroupCloudPay)).setChecked(true);
        click(order, R.id.TruePoint);
        Activity pay = follow(order);
        assertTrue(pay instanceof OrderPayActivity);
        assertTrue(pay.getIntent().getStringExtra("link").contains("/page/pay"));
        JsonArray orders = server.store.list("orders");
        JsonObject created = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("204.00", created.get("payAmount").getAsString());
        assertEquals("图书馆一楼服务台", created.get("receiveAddress").getAsString());
        assertEquals(1, created.get("status").getAsInt());

        // With thepoint "0", merchant 252 shows the pickup-only notice and hides the delivery
        // choice.
        Activity pickupOnly = start(GroupBuyOrderActivity.class, extras("merchantId", "252", "thepoint", "0"));
        assertEquals("该商家仅支持自提", text(pickupOnly, R.id.only_Tv));
        assertFalse(pickupOnly.findViewById(R.id.mRadioGroup).isShown());
    }
}
