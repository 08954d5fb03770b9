/*
 * A fragment that hands the fragment_starinfo layout to its base class and leaves presenter and
 * view setup empty.
 */
package com.alvinor.smart_canteen_use.starInfo;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.bases.BaseFragment;

public class StarInfoFragment extends BaseFragment {
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_starinfo;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

    }
}
