/*
 * Result screen that reuses the pay result layout but does not let the user leave through its
 * buttons: each shows only a short toast saying the page cannot be returned from, and neither
 * finishes the activity.
 */
package com.alvinor.smart_canteen_use.life;

import android.view.View;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.utils.ToastUitl;

/**
 * desc  : 结果页 不可返回
 */
public class PayResultDetailsActivity extends BaseActivity {
    @Override
    public void initPresenter() {

    }
    @Override
    public void initView() {
        setTitle("结果页");
    }
    /**
     * Package-private so its view binding can call it; both cases show the same message.
     */
    void Onclicks(View v) {
        switch (v.getId()) {
            case R.id.SeeOrderDetails:
                ToastUitl.showShort(this,"当前页面不能返回!");
                break;
            case R.id.ComeBackHomePage:
                ToastUitl.showShort(this,"当前页面不能返回!");
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }
}
