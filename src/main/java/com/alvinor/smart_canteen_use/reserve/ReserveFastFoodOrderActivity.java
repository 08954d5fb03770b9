/*
 * Shows the final order summary for a reservation passed in by intent and lets the user confirm
 * and then pay. initView fills the canteen, time and user fields, and initFoodLayout computes the
 * totals and renders a collapsible food list through showGoods. Tapping the reserve button saves
 * the remark and opens a confirmation dialog. Confirming disables that button and reveals the pay
 * panel, and pay_btn sends the order through the presenter. Success closes the earlier reservation
 * screens and opens the success screen; failure only re-enables the button.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.reserve.bean.FoodList;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveFood;
import com.alvinor.smart_canteen_use.widgets.Section;
import com.jiarui.base.bases.AppManager;

import java.util.List;

import net.evtetix.wbw.base.BaseActivityPlus;
import net.evtetix.wbw.base.util.GlideUtils;
import net.evtetix.wbw.base.util.NumberUtils;

/*
确认订单-》支付
 */
public class ReserveFastFoodOrderActivity extends BaseActivityPlus<ReserveMVP.Presenter, Object> implements ReserveMVP.View {

    /**
     * The order read from the "reserve" extra; it gets the remark in reserve(), is sent by pay(),
     * and is forwarded to the success screen.
     */
    ReserveFood reserve;
    TextView dateTv;
    TextView mRadioTitle;
    TextView SelectName;
    TextView SelectAddress;
    View SelectAddressRelative;
    TextView payTypeTv;
    EditText remarkEt;
    TextView OrderDetailsGivedown;
    TextView allMoney;
    LinearLayout foodLayout;
    View reserveBtn;
    CheckBox myIdOpen;
    TextView priceTv;
    TextView discountPriceTv;
    TextView finalPriceTv;
    TextView dateDetailTv;
    View payLayout;
    TextView nameTv;
    TextView phoneTv;

    /**
     * Number of food rows shown while collapsed: with 5 foods, 3 rows show until myIdOpen is
     * checked.
     */
    int lessCount = 3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_fast_food_order;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ReserveMVP.Presenter(this);
    }

    @Override
    public void initView() {

        // The extra must be present, because every later method reads reserve without a null
        // check.
        reserve = (ReserveFood) getIntent().getSerializableExtra("reserve");
        setTitle("确认订单");

        ReserveUtils.bindUser(nameTv, phoneTv, null);

        dateTv.setText(reserve.getDateAndMeal());
        SelectName.setText(reserve.getCanteenName());
        SelectAddress.setText(reserve.getCanteenAddress());
        this.dateDetailTv.setText(reserve.getDateAndHuman() + " " + reserve.getMealTypeName());

        initFoodLayout();

        // The pay panel stays hidden until the confirmation dialog is accepted.
        payLayout.setVisibility(View.GONE);
    }

    private void initFoodLayout() {
        List<FoodList.Food> foods = reserve.getFoods();
        // The total is the sum of price × amount as a double, rounded to cents. For example,
        // 12.5×2 + 8×1 = 33.0, shown as "￥33.0".
        double price = 0;
        if (foods != null) {
            for (int i = 0; i < foods.size(); i++) {
                FoodList.Food f = foods.get(i);
                price += f.getPrice() * f.getAmount();
            }
        }
        price = NumberUtils.scale(price);

        priceTv.setText("￥" + price);
        // The discount is fixed at 0, so the final price and the total always equal the computed
        // price.
        discountPriceTv.setText("￥" + 0.0);
        finalPriceTv.setText("￥" + price);
        OrderDetailsGivedown.setText("已优惠：\u00a5" + 0.0);
        allMoney.setText(price + "");

        showGoods();

        // The expand toggle only appears when there are more foods than lessCount; with 3 or
        // fewer, every row already shows.
        myIdOpen.setVisibility(foods == null || foods.size() <= lessCount ? View.GONE : View.VISIBLE);
        // Re-rendering works because showGoods reads myIdOpen.isChecked() itself.
        myIdOpen.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            showGoods();
            myIdOpen.setText(isChecked ? "收起" : "展开");
        });
        // The initial label is set directly, since the listener only runs on a change of the
        // checked state.
        myIdOpen.setText("展开");
    }

    private void showGoods() {
        // showGoods runs again on every toggle, so the old rows must be removed first or they
        // would be duplicated.
        foodLayout.removeAllViews();
        List<FoodList.Food> foods = reserve.getFoods();
        if (foods == null) {
            return;
        }
        // Example: 5 foods unchecked gives min(3, 5) = 3 rows, checked gives 5, and 2 foods give 2
        // either way.
        int count = myIdOpen.isChecked() ? foods.size() : Math.min(lessCount, foods.size());
        for (int i = 0; i < count; i++) {
            FoodList.Food f = foods.get(i);
            // The row is inflated without attaching so that its root layout params come from
            // foodLayout; addView attaches it below.
            View v = LayoutInflater.from(this).inflate(R.layout.reserve_fast_food_order_list_item, foodLayout, false);
            GlideUtils.show((ImageView) v.findViewById(R.id.pic_iv), f.getImage());
            ((TextView) v.findViewById(R.id.name_tv)).setText(f.getName());
            ((TextView) v.findViewById(R.id.amount_tv)).setText("x" + f.getAmount());
            ((TextView) v.findViewById(R.id.price_tv)).setText("￥" + f.getPrice());
            foodLayout.addView(v);
        }
    }

    /**
     * Receives clicks on go_down_Up, pay_btn and payLayout through the view binding; other ids are
     * ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_down_Up:
                reserve();
                break;
            case R.id.pay_btn:
                pay();
                break;
            case R.id.payLayout:
                // Tapping the panel backdrop closes it and re-enables the reserve button, so the
                // order can be edited and confirmed again.
                view.setVisibility(View.GONE);
                reserveBtn.setEnabled(true);
                break;
        }
    }

    private void reserve() {
        // The remark is captured only here, so text typed after the dialog opens is not sent
        // unless reserve is tapped again.
        reserve.setRemark(remarkEt.getText().toString());
        ReserveDialog dialog = new ReserveDialog(this);
        dialog.setSection(Section.section(null
                , Section.row("用餐时间", reserve.getDateAndMeal())
                , Section.row("用餐地点", reserve.getCanteenName())));
        dialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Disabling prevents a second dialog while the pay panel is open; onClick on
                // payLayout, onRequestSuccess and onRequestFailure turn it back on.
                reserveBtn.setEnabled(false);
                showPay();
            }
        });
        dialog.show();
    }

    /*
    预订成功，跳转成功页面，清除掉所有 预订页面
     */
    @Override
    public void onRequestSuccess(Object obj) {
        // The button is re-enabled before the base handler runs, so it is active again even though
        // this screen closes next.
        reserveBtn.setEnabled(true);
        super.onRequestSuccess(obj);
        goSuccess();
    }

    private void goSuccess() {
        // The earlier reservation screens are finished before the success screen starts, so Back
        // from it cannot return into the reservation flow.
        AppManager.getAppManager().finishActivity(ReserveFastFoodActivity.class);
        AppManager.getAppManager().finishActivity(ReserveCanteenListActivity.class);
        AppManager.getAppManager().finishActivity(ReserveHomeActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("reserve", reserve);
        startActivity(ReserveSuccessActivity.class, bundle);
        finish();
    }

    private void showPay() {
        payLayout.setVisibility(View.VISIBLE);
    }

    private void pay() {
        // The result arrives in onRequestSuccess or onRequestFailure; nothing here changes the UI.
        mPresenter.reserve(reserve);
    }

    @Override
    public void onRequestFailure(String errorMsg) {
        // The pay panel is left visible, so pay_btn can be tapped again to retry.
        reserveBtn.setEnabled(true);
        super.onRequestFailure(errorMsg);
    }
}
