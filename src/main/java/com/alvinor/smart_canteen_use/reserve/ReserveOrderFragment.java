/*
 * Shows reservation orders under four tabs (all, not yet redeemed, redeemed and cancelled), each
 * backed by its own ReserveOrderListFragment.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.support.v4.app.Fragment;

import net.evtetix.wbw.base.BaseTabFragment;

public class ReserveOrderFragment extends BaseTabFragment {

    @Override
    protected String[] createTabs() {
        return new String[]{"全部", "未核销", "已核销", "已取消"};
    }

    @Override
    protected Fragment[] createFragments() {
        // Fragments are matched to tab titles by position, so this array must keep the same length
        // and order as createTabs. The four lists are created here without arguments.
        return new Fragment[]{
                new ReserveOrderListFragment(),
                new ReserveOrderListFragment(),
                new ReserveOrderListFragment(),
                new ReserveOrderListFragment()
        };
    }

}
