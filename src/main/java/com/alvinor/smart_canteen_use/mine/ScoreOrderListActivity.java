/*
 * Shows the order-list screen from activity_score_order_list with its title set; this code creates
 * no presenter and loads no data.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.bases.BaseActivity;

public class ScoreOrderListActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_score_order_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
            setTitle("我的订单");
    }
}
