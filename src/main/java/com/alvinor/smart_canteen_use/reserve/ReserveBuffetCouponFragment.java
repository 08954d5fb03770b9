/*
 * Lets the user pick buffet coupons into a cart, order them and pay for the order. The presenter's
 * coupon list fills foods through onRequestSuccess. The minus and plus buttons on both lists go
 * through addCart, which changes the shared Coupon objects and cartList; both adapters then redraw
 * and calcAmount updates the totals. Buying sends the cart through reserve, and on success the
 * returned order ids are stored and the pay panel is shown; prepay uses those ids, and a
 * successful payment closes the reserve screens and opens MyCouponActivity. Any cart change clears
 * orderIds, so the next buy press places a new order instead of paying the old one.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.mine.MyCouponActivity;
import com.alvinor.smart_canteen_use.reserve.bean.Coupon;
import com.alvinor.smart_canteen_use.reserve.bean.FoodList;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveFood;
import com.jiarui.base.bases.AppManager;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.evtetix.wbw.base.BaseFragmentPlus;
import net.evtetix.wbw.base.constant.OrderType;
import net.evtetix.wbw.base.util.GlideUtils;
import net.evtetix.wbw.base.util.NumberUtils;

public class ReserveBuffetCouponFragment extends BaseFragmentPlus<ReserveBuffetCouponMVP.Presenter>
        implements ReserveBuffetCouponMVP.View {

    // Views are bound by ReserveBuffetCouponFragment_ViewBinding
    TextView outTextView;
    TextView OnclicksSelect;
    TextView ClearTextView;
    RecyclerView mRecyclerViewCar;
    RelativeLayout SeeShoppingCar;
    TextView allMoney;
    TextView goDownUp;
    ImageView showHavehow;
    TextView haveSome;
    View reserveLayout;
    RecyclerView foodRecyclerView;
    View payLayout;

    LinearLayoutManager foodLayoutManager;

    BaseRecyclerAdapter<Coupon> foodAdapter;
    BaseRecyclerAdapter<Coupon> cartAdapter;

    /**
     * Holds the coupons from the server. cartList holds these same instances, so an amount set
     * through the cart also shows in the matching food row.
     */
    List<Coupon> foods = new ArrayList<>();
    List<Coupon> cartList = new ArrayList<>();

    int catPosition = -1;
    ReserveFood reserve;

    @Override
    public void initPresenter() {
        mPresenter = new ReserveBuffetCouponMVP.Presenter(this);
    }

    @Override
    protected void initView() {
        // Arguments are optional; without them reserve stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            reserve = (ReserveFood) bundle.getSerializable("reserve");
        }
        goDownUp.setText("立即购买");
        // The pay panel starts hidden and appears only once order ids exist.
        payLayout.setVisibility(View.GONE);
        initFoodRecycler();
        initCartRecycler();
        refresh();
    }

    private void initFoodRecycler() {
        foodAdapter = new BaseRecyclerAdapter<Coupon>(getContext(), foods, R.layout.reserve_fast_food_list_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, Coupon item, int position, boolean isScrolling) {
                ((TextView) holder.itemView.findViewById(R.id.showTypes)).setVisibility(View.GONE);
                holder.setText(R.id.Names, item.getName());

                GlideUtils.show((ImageView) holder.getView(R.id.ImageShowFood), item.getImage());

                holder.setText(R.id.TimeDiscMoney, "￥" + item.getPrice());
                // Shows the count of this coupon now in the cart, or 0 when it is not there,
                // because addCart and clearCart write the amount on this shared object.
                holder.setText(R.id.ShowHaveNow, "" + item.getAmount());

                // Minus and plus call addCart with -1 and +1. Minus on a coupon that is not in the
                // cart does nothing.
                holder.getView(R.id.SendLittle).setOnClickListener(v -> addCart(item, -1));
                holder.getView(R.id.AddLittle).setOnClickListener(v -> addCart(item, 1));

                holder.visible(R.id.notStore);
                // A numMax of 0 or less means no limit and leaves the label empty. A numMax of 3
                // shows the limit text with 3.
                holder.setText(R.id.notStore, item.getNumMax() > 0 ? "限购" + item.getNumMax() + "张" : "");
                holder.visible(R.id.showButtoms);

                // The spacer appears only under the last row: with 5 items only position 4 shows
                // it.
                holder.itemView.findViewById(R.id.theLastView).setVisibility(position == foods.size() - 1 ? View.VISIBLE : View.GONE);
            }
        };

        foodLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        foodRecyclerView.setLayoutManager(foodLayoutManager);
        foodRecyclerView.setAdapter(foodAdapter);
    }

    private void initCartRecycler() {
        cartAdapter = new BaseRecyclerAdapter<Coupon>(getContext(), cartList, R.layout.activity_out_send_get_shopping_car_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, Coupon item, int position, boolean isScrolling) {
                holder.setText(R.id.Names, item.getName());
                holder.setText(R.id.Glide, StringUtils.alter(item.getViceName(), "默认规格"));
                holder.setText(R.id.TimeShow, "￥" + item.getPrice());
                holder.setText(R.id.ShowHaveNow, "" + item.getAmount());


                // Cart rows reuse addCart, so pressing minus down to zero removes the row from
                // this list.
                holder.getView(R.id.SendLittle).setOnClickListener(v -> addCart(item, -1));
                holder.getView(R.id.AddLittle).setOnClickListener(v -> addCart(item, 1));

                holder.gone(R.id.mTextViewFull);
                holder.gone(R.id.TimeDiscMoney);

            }
        };

        mRecyclerViewCar.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewCar.setAdapter(cartAdapter);
    }

    @Override
    public void onRequestSuccess(List<Coupon> data) {
        // The list is replaced in place because both adapters were built on these list objects;
        // assigning a new list would leave the adapter showing the old one.
        foods.clear();
        foods.addAll(data);
        foodAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestFailure(String message) {
        ToastUitl.showShort(getContext(), message);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_reserve_buffet_coupon;
    }

    /**
     * The view binding routes clicks from six views here: clear, cart backdrop, cart icon, buy,
     * pay-panel background and pay button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ClearTextView:
                clearCart();
                break;
            case R.id.SeeShoppingCar:
                hideCart();
                break;
            case R.id.showHavehow:
                showOrHideCart();
                break;
            case R.id.go_down_Up:
                // The buy button has three steps. With order ids and the panel open, it pays. With
                // order ids and the panel closed, it reopens the panel. Without order ids, it
                // places a new order.
                if (payLayout.getVisibility() == View.VISIBLE && StringUtils.isNotEmpty(orderIds)) {
                    prepay();
                } else if (StringUtils.isNotEmpty(orderIds)) {
                    payLayout.setVisibility(View.VISIBLE);
                } else {
                    reserve();
                }
                break;
            case R.id.payLayout:
                // Closing the panel keeps orderIds, so the buy button can reopen it without
                // ordering again.
                payLayout.setVisibility(View.GONE);
                break;
            case R.id.pay_btn:
                prepay();
                break;
        }
    }

    private void showOrHideCart() {
        if (SeeShoppingCar.getVisibility() == View.VISIBLE) {
            hideCart();
        } else {
            showCart();
        }
    }

    private void showCart() {
        SeeShoppingCar.setVisibility(View.VISIBLE);
    }

    private void hideCart() {
        SeeShoppingCar.setVisibility(View.GONE);
    }

    private void addCart(Coupon item, int i) {
        // Any cart change makes a placed order out of date, so the next buy press reserves again
        // with the new cart.
        orderIds = null;
        // The lookup uses Coupon.equals; a negative position means the coupon is not in the cart
        // yet.
        int position = cartList.indexOf(item);
        if (position >= 0) {
            int count = item.getAmount() + i;
            // The count is capped only when numMax is positive. With numMax 2 and amount 2, plus
            // keeps the amount at 2.
            if (item.getNumMax() > 0 && count > item.getNumMax()) {
                count = item.getNumMax();
            }
            // When the count reaches zero or less, the amount is reset and the row removed. For
            // example, amount 1 with -1 gives 0.
            if (count <= 0) {
                item.setAmount(0);
                cartList.remove(position);
            } else {
                item.setAmount(count);
            }
        } else if (i > 0) {
            item.setAmount(i);
            cartList.add(item);
        }
        // Both adapters redraw because food rows show the same amount as the cart.
        cartAdapter.notifyDataSetChanged();
        foodAdapter.notifyDataSetChanged();
        calcAmount();
    }

    private void clearCart() {
        // Amounts are zeroed before the list is cleared, so the food rows stop showing the old
        // counts.
        for (Coupon item : cartList) {
            item.setAmount(0);
        }
        cartList.clear();
        cartAdapter.notifyDataSetChanged();
        foodAdapter.notifyDataSetChanged();
        calcAmount();
    }

    private void calcAmount() {
        int totalCount = 0;
        double totalAmount = 0;
        // Coupons are read as FoodList.Food for their amount and price. Two coupons at 1.5 plus
        // one at 3 give a count of 3 and a total of 6.
        for (FoodList.Food item : cartList) {
            totalCount += item.getAmount();
            totalAmount += item.getAmount() * item.getPrice();
        }
        allMoney.setText("" + NumberUtils.scale(totalAmount));
        haveSome.setText("" + totalCount);
    }

    private void refresh() {
        mPresenter.getCouponList();
    }

    private void reserve() {
        // An empty cart is refused with a toast, so no order request is sent.
        if (cartList.size() == 0) {
            ToastUitl.showShort(getContext(), "请先选择餐券！");
            return;
        }
        // Coupon.toDTO turns the cart into the request map; the answer arrives in showBuySuccess
        // or showBuyFailure.
        mPresenter.reserveBuffetCoupon(Coupon.toDTO(cartList));
    }


    /**
     * Holds the order ids from the last successful reserve, joined with "/". It is null before any
     * order and after any cart change.
     */
    String orderIds;
    String payType;

    private void prepay() {
        // Without order ids there is nothing to pay, so the request is skipped.
        if (StringUtils.isEmpty(orderIds)) return;
        Map<String, String> map = new HashMap<>();
        map.put("orderIds", orderIds);
        map.put("orderType", "" + OrderType.BUFFET.getValue());
        map.put("type", "2");

        mPresenter.prepay(map);
    }

    @Override
    public void showBuySuccess(List<String> data) {
        // Ids a and b become "a/b", the form prepay sends as orderIds.
        orderIds = StringUtils.join(data, "/");

        payLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBuyFailure(String message) {
        showShortToast(message);
    }

    @Override
    public void showPaySuccess() {
        showShortToast("支付成功！");
        finishActivity();
    }

    @Override
    public void showPayFailure(String message) {
        showShortToast(message);
    }

    /**
     * Closes the reserve home screen and the buffet screen by class through AppManager, then opens
     * MyCouponActivity.
     */
    private void finishActivity() {
        AppManager.getAppManager().finishActivity(ReserveHomeActivity.class);
        AppManager.getAppManager().finishActivity(ReserveBuffetActivity.class);
        startActivity(MyCouponActivity.class);
    }

    private void filter() {
    }
}
