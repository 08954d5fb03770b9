/*
 * Shows the buffet coupon screen: the base activity gets its fixed title and a new
 * ReserveBuffetCouponFragment from these two overrides.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.support.v4.app.Fragment;

import net.evtetix.wbw.base.BaseFragmentActivity;

public class ReserveBuffetActivity extends BaseFragmentActivity {

    @Override
    public String createTitle() {
        return "自助餐券";
    }

    @Override
    public Fragment createFragment() {
        return new ReserveBuffetCouponFragment();
    }
}
