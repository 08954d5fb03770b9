/*
 * Activity with no presenter and no view setup. It only supplies activity_onclicks as its layout
 * through getLayoutId.
 */
package com.alvinor.smart_canteen_use.mine;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.bases.BaseActivity;

public class OnclicksActivity extends BaseActivity {

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onclicks;
    }
}
