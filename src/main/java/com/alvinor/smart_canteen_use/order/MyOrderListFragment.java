/*
 * Shows the order list layout and sets up no presenter or views of its own. Its only behaviour is
 * Onclicks, which MyOrderListFragment_ViewBinding calls when myOrder_list_item is tapped and which
 * opens ScoreOrderDetailsActivity.
 */
package com.alvinor.smart_canteen_use.order;

import android.view.View;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.mine.ScoreOrderDetailsActivity;
import com.jiarui.base.bases.BaseFragment;

public class MyOrderListFragment extends BaseFragment {

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_order_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

    }

    void Onclicks(View view) {
        // Any other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.myOrder_list_item:
                startActivity(ScoreOrderDetailsActivity.class);
                break;
        }
    }
}
