/*
 * Shows the activity_life_order layout and sets up no presenter and no views beyond that layout.
 */
package com.alvinor.smart_canteen_use.life;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.bases.BaseActivity;

public class LifeOrderActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_life_order;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }
}
