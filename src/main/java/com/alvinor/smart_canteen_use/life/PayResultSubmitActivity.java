/*
 * Result screen after an order is submitted and paid, using the shared pay result layout. Viewing
 * the details passes the id extra on to OrderDetailsActivity and closes this page. Going back home
 * sets the static MyApp.GoWhere to 1 and closes the page.
 */
package com.alvinor.smart_canteen_use.life;

import android.os.Bundle;
import android.view.View;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.application.MyApp;
import com.alvinor.smart_canteen_use.order.OrderDetailsActivity;
import com.jiarui.base.bases.BaseActivity;

/**
 * desc  : 结果页 提交订单 支付
 */
public class PayResultSubmitActivity extends BaseActivity {
    @Override
    public void initPresenter() {

    }
    @Override
    public void initView() {
        setTitle("结果页");
    }
    void Onclicks(View v) {
        switch (v.getId()) {
            case R.id.SeeOrderDetails:
                //查看订单详情
                Bundle bundle_ = new Bundle();
                // The extra is read as an object and turned into a string by concatenation before
                // it is handed on.
                bundle_.putString("id", "" + getIntent().getExtras().get("id"));
                startActivity(OrderDetailsActivity.class, bundle_);
                finish();
                break;
            // The static flag outlives this activity, so it is set before finish() and keeps its
            // value until other code changes it.
            case R.id.ComeBackHomePage:
                //标识返回去向
                MyApp.GoWhere = 1;
                finish();
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }
}
