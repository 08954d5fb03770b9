/*
 * Hosts the canteen list fragment under the title "选择食堂". The "type" extra is kept in a field that
 * the fragment reads on item clicks, and food_btn opens the menu screen.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.view.View;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.bases.BaseActivity;

public class ReserveCanteenListActivity extends BaseActivity{

    String type;
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Stored as received; it is null if the launcher omitted the extra.
        type = getIntent().getStringExtra("type");
        setTitle("选择食堂");
        ReserveCanteenListFragment fragment = new ReserveCanteenListFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, fragment).commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_canteen_list;
    }

    public void onClick(View view){
        if(view.getId() == R.id.food_btn){
            startActivity(ReserveMenuActivity.class);
        }
    }
}
