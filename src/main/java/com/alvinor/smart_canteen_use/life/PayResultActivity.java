/*
 * Payment result screen whose two buttons its view binding routes to Onclicks: one opens the order
 * details for the id passed in, and the other just closes the screen.
 */
package com.alvinor.smart_canteen_use.life;

import android.os.Bundle;
import android.view.View;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.order.OrderDetailsActivity;
import com.jiarui.base.bases.BaseActivity;

/**
 * desc  : 结果页 支付
 */
public class PayResultActivity extends BaseActivity {
    @Override
    public void initPresenter() {

    }
    @Override
    public void initView() {
        setTitle("结果页");
    }
    /**
     * Package-private so the binding class can call it. The id extra is passed on as a string, and
     * finish() removes this result page, so going back from the details skips it.
     */
    void Onclicks(View v) {
        switch (v.getId()) {
            case R.id.SeeOrderDetails:
                //查看订单详情
                Bundle bundle_ = new Bundle();
                bundle_.putString("id", "" + getIntent().getExtras().get("id"));
                startActivity(OrderDetailsActivity.class, bundle_);
                finish();
                break;
            case R.id.ComeBackHomePage:
                finish();
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }
}
