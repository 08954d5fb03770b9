/*
 * A fragment whose only contribution is the layout it hands to BaseFragment; its view and
 * presenter hooks add nothing.
 */
package com.alvinor.smart_canteen_use.ehs;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.bases.BaseFragment;

/**
 * desc: 个人中心界面
 */

public class MineFragment extends BaseFragment {

    @Override
    protected void initView() {

    }

    @Override
    public void initPresenter() {

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.ehs_mine_fragment;
    }
}
