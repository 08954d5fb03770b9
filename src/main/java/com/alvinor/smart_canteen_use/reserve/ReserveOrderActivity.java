/*
 * Opens the "my reservations" screen by hosting a subclass of the general order fragment with its
 * top toolbar hidden, leaving the activity's own title in view.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.support.v4.app.Fragment;
import android.view.View;

import com.alvinor.smart_canteen_use.R;

import net.evtetix.wbw.base.BaseFragmentActivity;

public class ReserveOrderActivity extends BaseFragmentActivity {

    @Override
    public Fragment createFragment() {
        return new OrderFragment();
    }

    @Override
    public String createTitle() {
        return "我的预定";
    }

    public static class OrderFragment extends com.alvinor.smart_canteen_use.order.OrderFragment {

        @Override
        public void initView() {
            super.initView();
            // This comes after super.initView() and relies on rootView and the toolbar view
            // already being in place.
            rootView.findViewById(R.id.view_tollbar_rl_top).setVisibility(View.GONE);
        }
    }

}
