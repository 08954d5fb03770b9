/*
 * Screen that sets its title and inflates activity_my_address; it has no presenter and does
 * nothing else in initView.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.bases.BaseActivity;

public class MyAddressActivity extends BaseActivity {
    @Override
    public void initView()
    {
        setTitle("我的收货地址");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    public void initPresenter() {

    }
}
