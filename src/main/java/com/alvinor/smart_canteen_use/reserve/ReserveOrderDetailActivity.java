/*
 * Shows one reservation order. The order passed in the intent supplies its id, and the details are
 * fetched through the presenter each time the screen resumes.
 */
package com.alvinor.smart_canteen_use.reserve;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveOrder;

import net.evtetix.wbw.base.BaseActivityPlus;
import net.evtetix.wbw.base.collection.EasyMap;

public class ReserveOrderDetailActivity extends BaseActivityPlus<ReserveOrderDetailMVP.Presenter, ReserveOrder> implements ReserveOrderDetailMVP.View {

    ReserveOrder reserveOrder;

    @Override
    public void initPresenter() {
        mPresenter = new ReserveOrderDetailMVP.Presenter(this);
    }

    @Override
    public void initView() {
        setTitle("预定订单详情");
        // The "data" extra must hold a serialized ReserveOrder. If it is absent, reserveOrder
        // stays null and refresh fails on getId.
        reserveOrder = (ReserveOrder) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing in onResume rather than once in initView reloads the details each time the
        // user returns to this screen.
        refresh();
    }

    private void refresh() {
        mPresenter.getOrderDetail(EasyMap.create("id", reserveOrder.getId()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_order_detail;
    }
}
