/*
 * Screen titled 菜品评价 that hosts one ReservePraiseFragment and keeps the canteenIds string list
 * from its intent, which it reads before the base initView runs.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.support.v4.app.Fragment;

import java.util.List;

import net.evtetix.wbw.base.BaseFragmentActivity;

public class ReservePraiseActivity extends BaseFragmentActivity {

    List<String> canteenIds;

    @Override
    public void initView() {
        if (getIntent() != null) {
            this.canteenIds = getIntent().getStringArrayListExtra("canteenIds");
        }
        super.initView();
    }

    @Override
    public Fragment createFragment() {
        return new ReservePraiseFragment();
    }

    @Override
    public String createTitle() {
        return "菜品评价";
    }

}
