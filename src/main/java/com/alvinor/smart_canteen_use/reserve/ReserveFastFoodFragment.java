/*
 * Shows the fast-food menu for one canteen, date and meal type, and lets the user build a cart and
 * send it on as a reservation order. refresh() sends the canteen, date and selected tab's meal
 * code to the presenter, and onRequestSuccess groups the returned foods by category and flattens
 * them back into one list that feeds both recyclers. The category list and food list stay in step:
 * scrolling foods selects a category, and tapping a category scrolls the foods. Each Food object
 * is shared by the food list and the cart, and its amount field holds the cart quantity, so every
 * cart change redraws both adapters and recalculates the totals. initView must build the tabs and
 * adapters before the first refresh, because refresh reads the selected tab and parsing notifies
 * the adapters.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.application.MyApp;
import com.alvinor.smart_canteen_use.reserve.bean.FoodList;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveFood;
import com.alvinor.smart_canteen_use.widgets.CustomDatePickerNew;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.evtetix.wbw.base.BaseFragmentPlus;
import net.evtetix.wbw.base.util.DateUtils;
import net.evtetix.wbw.base.util.GlideUtils;
import net.evtetix.wbw.base.util.NumberUtils;

public class ReserveFastFoodFragment extends BaseFragmentPlus<ReserveFastFoodMVP.Presenter> implements ReserveFastFoodMVP.View, TabLayout.OnTabSelectedListener {

    @BindView(R.id.dateLayout)
    LinearLayout dateLayout;
    @BindView(R.id.mealTabLayout)
    TabLayout mealTabLayout;
    @BindView(R.id.catRecyclerView)
    RecyclerView catRecyclerView;
    @BindView(R.id.foodRecyclerView)
    RecyclerView foodRecyclerView;
    @BindView(R.id.outTextView)
    TextView outTextView;
    @BindView(R.id.Onclicks_Select)
    TextView OnclicksSelect;
    @BindView(R.id.ClearTextView)
    TextView ClearTextView;
    @BindView(R.id.mRecyclerViewCar)
    RecyclerView mRecyclerViewCar;
    @BindView(R.id.SeeShoppingCar)
    RelativeLayout SeeShoppingCar;
    @BindView(R.id.all_Money)
    TextView allMoney;
    @BindView(R.id.go_down_Up)
    TextView goDownUp;
    @BindView(R.id.showHavehow)
    ImageView showHavehow;
    @BindView(R.id.haveSome)
    TextView haveSome;
    @BindView(R.id.reserveLayout)
    View reserveLayout;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.empty_layout)
    View emptyLayout;

    /**
     * Two yyyy-MM-dd strings: index 0 is the earliest selectable day and index 1 the latest, used
     * both as the picker bounds and as the inclusive limits for the previous/next day arrows.
     */
    String[] dateRange = ReserveUtils.dateRange();
    String date;
    List<String> meals = new ArrayList<>();
    String meal;
    List<FoodList.Cat> cats = new ArrayList<>();
    List<FoodList.Food> foods = new ArrayList<>();
    List<FoodList.Food> cartList = new ArrayList<>();
    /**
     * Index into cats of the highlighted category; -1 means there are no categories.
     */
    int catPosition = -1;
    BaseRecyclerAdapter<FoodList.Cat> catAdapter;
    BaseRecyclerAdapter<FoodList.Food> foodAdapter;
    BaseRecyclerAdapter<FoodList.Food> cartAdapter;
    LinearLayoutManager catLayoutManager;
    LinearLayoutManager foodLayoutManager;
    ReserveFood reserve;
    /**
     * False when the reservation type is "people"; that hides the reserve bar and the plus/minus
     * buttons on every food row.
     */
    boolean editable = true;

    @Override
    public void initPresenter() {
        mPresenter = new ReserveFastFoodMVP.Presenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_reserve_fast_food;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        if (args != null) {
            // refresh() and reserve() read this object, so the fragment expects a "reserve" entry
            // in its arguments.
            reserve = (ReserveFood) args.getSerializable("reserve");
            editable = !"people".equals(reserve.getType());
        }
        // The codes go through ReserveUtils.mealTypeName for the tab labels and are sent unchanged
        // as the "timeType" request value.
        initTabs(Arrays.asList("2", "3"));
        initCatRecycler();
        initFoodRecycler();
        initCartRecycler();
        // Sets the first allowed day without refreshing, so the single request below is the only
        // one made during setup.
        initDate();
        shouldShowEmpty();
        reserveLayout.setVisibility(editable ? View.VISIBLE : View.GONE);
        refresh();
    }

    private void initDate() {
        onSelectDate(dateRange[0], false);
    }

    private void initCatRecycler() {
        catAdapter = new BaseRecyclerAdapter<FoodList.Cat>(getContext(), cats, R.layout.activity_out_send_get_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, FoodList.Cat item, int position, boolean isScrolling) {
                holder.setText(R.id.theName, item.getName());
                // Only the row at catPosition gets the white background; the rest keep the grey
                // one.
                holder.getView(R.id.theName).setBackgroundResource(position == catPosition ? R.color.white : R.color.view_color_f5f5f5);
            }
        };
        catAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                selectCat(position);
            }
        });
        catLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        catRecyclerView.setLayoutManager(catLayoutManager);
        catRecyclerView.setAdapter(catAdapter);
    }

    private void initFoodRecycler() {
        foodAdapter = new BaseRecyclerAdapter<FoodList.Food>(getContext(), foods, R.layout.reserve_fast_food_list_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, FoodList.Food item, int position, boolean isScrolling) {
                TextView showTypes = (TextView) holder.itemView.findViewById(R.id.showTypes);
                // isFirst and getPosition are set in parseFoodList, so a category header appears
                // above only the first food of each category, named from cats at that index.
                if (item.isFirst()) {
                    showTypes.setVisibility(View.VISIBLE);
                    showTypes.setText(cats.get(item.getPosition()).getName());
                } else {
                    showTypes.setVisibility(View.GONE);
                }
                holder.setText(R.id.Names, item.getName());
                GlideUtils.show((ImageView) holder.getView(R.id.ImageShowFood), item.getImage());
                holder.setText(R.id.TimeDiscMoney, "￥" + item.getPrice());
                holder.setText(R.id.Ckinds, item.getViceName());
                // The amount field doubles as the cart quantity, so rows show 0 for foods that are
                // not in the cart.
                holder.setText(R.id.ShowHaveNow, "" + item.getAmount());

                // The listeners are set again on every bind because holders are reused for
                // different foods.
                holder.getView(R.id.SendLittle).setOnClickListener(v -> addCart(item, -1));
                holder.getView(R.id.AddLittle).setOnClickListener(v -> addCart(item, 1));
                holder.visible(R.id.notStore);
                holder.setText(R.id.notStore, item.getStore() > 0 ? "剩余：" + item.getStore() : "售罄");
                // The plus/minus controls appear only while the food has stock left.
                holder.itemView.findViewById(R.id.showButtoms).setVisibility(item.getStore() > 0 ? View.VISIBLE : View.GONE);
                // The trailing view shows only under the last row of the list.
                holder.itemView.findViewById(R.id.theLastView).setVisibility(position != foods.size() - 1 ? View.GONE : View.VISIBLE);
                if (!editable) {
                    holder.gone(R.id.showButtoms);
                }
                holder.invisible(R.id.TimeDiscMoney);
                holder.invisible(R.id.notStore);
            }
        };
        foodRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The first visible food decides the highlighted category: if row 5 is the first
                // visible and belongs to category 2, catPosition becomes 2 and the category list
                // scrolls that entry to the top. With no visible row the index is -1 and category
                // 0 is used.
                int position = foodLayoutManager.findFirstVisibleItemPosition();
                if (position < foods.size() && position >= 0) {
                    FoodList.Food food = foods.get(position);
                    catPosition = food.getPosition();
                } else {
                    catPosition = 0;
                }
                catLayoutManager.scrollToPositionWithOffset(catPosition, 0);
                // A full refresh is needed because both the old and new highlighted rows change
                // background.
                catAdapter.notifyDataSetChanged();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
        foodLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        foodRecyclerView.setLayoutManager(foodLayoutManager);
        foodRecyclerView.setAdapter(foodAdapter);
    }

    private void initCartRecycler() {
        cartAdapter = new BaseRecyclerAdapter<FoodList.Food>(getContext(), cartList, R.layout.activity_out_send_get_shopping_car_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, FoodList.Food item, int position, boolean isScrolling) {
                holder.setText(R.id.Names, item.getName());
                holder.setText(R.id.Glide, StringUtils.alter(item.getViceName(), "默认规格"));
                holder.setText(R.id.TimeShow, "￥" + item.getPrice());
                holder.setText(R.id.ShowHaveNow, "" + item.getAmount());
                holder.getView(R.id.SendLittle).setOnClickListener(v -> addCart(item, -1));
                holder.getView(R.id.AddLittle).setOnClickListener(v -> addCart(item, 1));
                holder.gone(R.id.mTextViewFull);
                holder.gone(R.id.TimeDiscMoney);
            }
        };
        mRecyclerViewCar.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerViewCar.setAdapter(cartAdapter);
    }

    /**
     * The parameter shadows the field, so the field is written through this.meals.
     */
    private void initTabs(List<String> meals) {
        this.meals.clear();
        this.meals.addAll(meals);
        mealTabLayout.removeAllTabs();
        mealTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mealTabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        mealTabLayout.setSelectedTabIndicatorHeight(getResources().getDimensionPixelSize(R.dimen.space_2dp));
        mealTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.view_color_5698F9));
        for (int i = 0; i < meals.size(); i++) {
            // Passing true only for i == 0 selects the first tab, which refresh() reads through
            // getSelectedTabPosition.
            mealTabLayout.addTab(mealTabLayout.newTab().setText(ReserveUtils.mealTypeName(meals.get(i))), i == 0);
        }
        // The listener is attached after the tabs are added, so selecting the first tab here does
        // not trigger a request.
        mealTabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onRequestSuccess(List<FoodList.Food> all) {
        parseFoodList(all);
        shouldShowEmpty();
    }

    private void parseFoodList(List<FoodList.Food> all) {
        cats.clear();
        foods.clear();
        if (all != null) {
            // A LinkedHashMap keeps categories in order of first appearance: foods A(cat1),
            // B(cat2), C(cat1) give cat1 with [A, C] and then cat2 with [B].
            Map<String, FoodList.Cat> catMap = new LinkedHashMap<>();
            FoodList.Cat cat;
            for (int i = 0; i < all.size(); i++) {
                FoodList.Food item = all.get(i);
                String id = item.getCategoryId();
                cat = catMap.get(id);
                if (cat == null) {
                    cat = new FoodList.Cat();
                    cat.setId(item.getCategoryId());
                    cat.setName(item.getCategoryName());
                }
                catMap.put(id, cat);
                if (cat.getFoods() == null) {
                    cat.setFoods(new ArrayList<>());
                }
                cat.getFoods().add(item);
            }
            FoodList menus = new FoodList();
            menus.setCats(new ArrayList<>(catMap.values()));
            parseFoodList(menus);
        }
    }

    /**
     * Flattens categories into foods in category order, tagging each food with its category index
     * and whether it opens that category. Continuing the example, foods becomes A(first, 0), C(0),
     * B(first, 1).
     */
    private void parseFoodList(FoodList menus) {
        this.cats.clear();
        this.foods.clear();
        List<FoodList.Cat> menusCats = menus.getCats();
        if (menusCats != null) {
            this.cats.addAll(menusCats);
            for (int i = 0; i < menusCats.size(); i++) {
                FoodList.Cat cat = menusCats.get(i);
                List<FoodList.Food> catFoods = cat.getFoods();
                if (catFoods != null) {
                    for (int j = 0; j < catFoods.size(); j++) {
                        FoodList.Food food = catFoods.get(j);
                        food.setFirst(j == 0);
                        food.setPosition(i);
                        this.foods.add(food);
                    }
                }
            }
        }
        // Selects the first category whenever the menu has any, otherwise marks none as selected.
        if (this.cats.size() > 0) {
            catPosition = 0;
        } else {
            catPosition = -1;
        }
        catAdapter.notifyDataSetChanged();
        foodAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestFailure(String msg) {
        ToastUitl.showShort(getContext(), msg);
    }

    @OnClick({R.id.date_tv, R.id.prev_iv, R.id.next_iv, R.id.ClearTextView, R.id.SeeShoppingCar, R.id.showHavehow, R.id.go_down_Up})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date_tv:
                selectDate();
                break;
            case R.id.prev_iv:
                selectPrevDay();
                break;
            case R.id.next_iv:
                selectNextDay();
                break;
            case R.id.ClearTextView:
                clearCart();
                break;
            case R.id.go_down_Up:
                reserve();
                break;
            case R.id.SeeShoppingCar:
                hideCart();
                break;
            case R.id.showHavehow:
                showOrHideCart();
                break;
        }
    }

    private void onSelectDate(String date, boolean refresh) {
        this.date = date;
        // Drops everything up to the first '-', so a yyyy-MM-dd value shows as MM-dd followed by
        // DateUtils' readable form of the date.
        String thisDate = date.substring(date.indexOf("-") + 1);
        String humanDate = DateUtils.humanDate(date);
        dateTv.setText(thisDate + " " + humanDate);
        if (refresh) {
            refresh();
        }
    }

    private void selectDate() {
        // The picker is limited to dateRange and opens on the current date; a chosen day is
        // applied and reloads the menu.
        CustomDatePickerNew datePicker = new CustomDatePickerNew(getContext(), new CustomDatePickerNew.ResultHandler() {
            @Override
            public void handle(String time) {
                onSelectDate(time, true);
            }
        }, dateRange[0], dateRange[1], "", "yyyy-MM-dd");
        datePicker.setIsLoop(false);
        datePicker.show(date);
    }

    private void selectPrevDay() {
        selectDate(-1);
    }

    private void selectNextDay() {
        selectDate(1);
    }

    /**
     * field is a day offset (-1 or 1). The moved day is applied only if it lies within dateRange
     * inclusive; otherwise the arrow does nothing.
     */
    private void selectDate(int field) {
        Calendar thisDate = Calendar.getInstance();
        thisDate.setTime(DateUtils.parse(date, "yyyy-MM-dd"));
        Calendar dateCalendarStart = Calendar.getInstance();
        dateCalendarStart.setTime(DateUtils.parse(dateRange[0], "yyyy-MM-dd"));
        Calendar dateCalendarEnd = Calendar.getInstance();
        dateCalendarEnd.setTime(DateUtils.parse(dateRange[1], "yyyy-MM-dd"));
        thisDate.add(Calendar.DATE, field);
        if (thisDate.getTimeInMillis() <= dateCalendarEnd.getTimeInMillis()
                && (thisDate.getTimeInMillis() >= dateCalendarStart.getTimeInMillis())) {
            onSelectDate(DateUtils.format(thisDate.getTime(), "yyyy-MM-dd"), true);
        }
    }

    private void selectCat(int position) {
        // Scrolls foods so the first food of the tapped category is at the top; a category with no
        // foods leaves the list where it is. The scroll listener then sets catPosition again from
        // the first visible row.
        catPosition = position;
        for (int i = 0; i < foods.size(); i++) {
            if (foods.get(i).getPosition() == position) {
                foodLayoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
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

    private void addCart(FoodList.Food food, int num) {
        // Three cases: a food already in the cart has its amount changed and is removed once it
        // reaches 0 or less (amount 1 with -1 gives 0, so it leaves the cart); a food not in the
        // cart is added with amount num when num is positive; a minus on a food not in the cart
        // changes nothing.
        int index = cartList.indexOf(food);

        if (index >= 0) {
            int amount = food.getAmount() + num;
            if (amount <= 0) {
                food.setAmount(0);
                cartList.remove(index);
            } else {
                food.setAmount(amount);
            }
        } else if (num > 0) {
            food.setAmount(num);
            cartList.add(food);
        }
        // Both adapters are redrawn because the amount is read from the same Food objects in each
        // list.
        cartAdapter.notifyDataSetChanged();
        foodAdapter.notifyDataSetChanged();
        calcAmount();
    }

    private void clearCart() {
        // Amounts are reset before the list is emptied so the food list shows 0 for every former
        // cart item.
        for (FoodList.Food food : cartList) {
            food.setAmount(0);
        }
        cartList.clear();
        cartAdapter.notifyDataSetChanged();
        foodAdapter.notifyDataSetChanged();
        calcAmount();
    }

    /**
     * Example: 2 × 3.5 + 1 × 4 gives sum 3 and total 11.0. The total is a double rounded to cents,
     * so whole values print with ".0".
     */
    private void calcAmount() {
        int sum = 0;
        double amount = 0;
        for (FoodList.Food food : cartList) {
            sum += food.getAmount();
            amount += food.getAmount() * food.getPrice();
        }
        // The values are turned into strings because TextView.setText(int) would treat a number as
        // a string resource id.
        allMoney.setText("" + NumberUtils.scale(amount));
        haveSome.setText("" + sum);
    }

    private void refresh() {
        // The reply arrives in onRequestSuccess or onRequestFailure.
        Map<String, Object> params = new HashMap<>();
        params.put("canteenId", reserve.getCanteenId());
        params.put("date", date);
        params.put("timeType", meals.get(mealTabLayout.getSelectedTabPosition()));
        mPresenter.queryWeekMenu(params);
    }

    private void filter() {
    }

    private void reserve() {
        if (cartList.size() == 0) {
            ToastUitl.showShort(getContext(), "请先选择预定的菜品！");
        } else {
            // The order reuses the passed-in ReserveFood when present, so its fields are
            // overwritten here, and its food list is set to the cart list itself.
            ReserveFood order = reserve == null ? new ReserveFood() : reserve;
            order.setReserveName(MyApp.getLoginName());
            order.setReservePhone(MyApp.getLoginPhone());
            order.setReserveTime(DateUtils.nowStr());
            order.setMealDate(date);
            order.setMealType(meals.get(mealTabLayout.getSelectedTabPosition()));
            order.setFoods(cartList);
            Bundle params = new Bundle();
            params.putSerializable("reserve", order);
            startActivity(ReserveFastFoodOrderActivity.class, params);
        }
    }

    @Override
    public void onDestroyView() {
        // Removing the listener keeps tab events from reaching the fragment after its views are
        // gone.
        mealTabLayout.removeOnTabSelectedListener(this);
        super.onDestroyView();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        refresh();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void shouldShowEmpty() {
        // Based on foods rather than cats, so a menu whose categories have no foods still counts
        // as empty.
        emptyLayout.setVisibility(foods.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
