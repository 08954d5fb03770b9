/*
 * Shows the canteen list for choosing a canteen. It hides the menu button, sets the title and
 * places a ReserveLikeCanteenListFragment in content_layout.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.view.View;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.bases.BaseActivity;

public class ReserveLikeCanteenListActivity extends BaseActivity {

    String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_canteen_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        findViewById(R.id.food_btn).setVisibility(View.GONE);
        type = getIntent().getStringExtra("type");
        setTitle("选择食堂");
        // replace swaps out any fragment already in content_layout, so the container holds one
        // canteen list at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, new ReserveLikeCanteenListFragment()).commit();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // food_btn is hidden in initView, so this branch runs only if the button is made
            // visible again.
            case R.id.food_btn:
                startActivity(ReserveMenuActivity.class);
                break;
        }
    }
}
