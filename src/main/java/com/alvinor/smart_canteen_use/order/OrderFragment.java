/*
 * Builds a tabbed order list with five tabs, each page an OrderAllFragment filtered by a type
 * string. createTabs and createFragments must return arrays of the same length in the same order.
 * show additionally resets the chosen page's scroll position.
 */
package com.alvinor.smart_canteen_use.order;

import android.support.v4.app.Fragment;

import com.alvinor.smart_canteen_use.R;

import java.util.ArrayList;
import java.util.List;

import net.evtetix.wbw.base.BaseTabFragment;
import net.evtetix.wbw.base.constant.OrderStatus;

public class OrderFragment extends BaseTabFragment {

    @Override
    protected String[] createTabs() {
        return new String[]{"全部", "已预定", "待付款", "待取货", "已完成"};
    }

    Fragment[] fragmentArr ;
    @Override
    protected Fragment[] createFragments() {
        // Builds the pages once and returns the same array on later calls, so show() always works
        // on the instances the tab base received.
        if( fragmentArr!=null ) return fragmentArr;

        // Index 0 passes an empty type string and the rest pass OrderStatus values as decimal
        // strings, matching the label order in createTabs.
        String[] Type = {"",
                ""+ OrderStatus.RESERVED.getValue(),
                ""+ OrderStatus.WAIT_PAY.getValue(),
                ""+ OrderStatus.WAIT_PICK.getValue(),
                ""+ OrderStatus.FINISHED.getValue()
        };

        List<Fragment> ret = new ArrayList<>();
        for (int i = 0; i < Type.length; i++) {
            OrderAllFragment fragment = new OrderAllFragment();
            fragment.GetType(Type[i]);
            ret.add(fragment);
        }
        fragmentArr = ret.toArray(new Fragment[ret.size()]);
        return fragmentArr;
    }

    @Override
    public void show(int i) {
        if( fragmentArr!=null ) {
            // Out-of-range indexes are ignored, including the base switch. An in-range call also
            // scrolls that page to the top, which relies on every page being an OrderAllFragment.
            if( i<fragmentArr.length && i>=0 ) {
                super.show(i);
                Fragment fragment = fragmentArr[i];

                OrderAllFragment mActivityFragment = (OrderAllFragment) fragment;
                mActivityFragment.scrollToTop();
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_new;
    }
}
