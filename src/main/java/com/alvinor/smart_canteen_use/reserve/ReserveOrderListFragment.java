/*
 * Paged, pull-to-refresh list of the user's reserve orders. The base fragment asks for a page
 * through loadData, the presenter fetches it, bindItemView draws each ReserveOrder into one row,
 * and a tap opens that order's detail screen.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveOrder;
import com.jiarui.base.utils.StringUtils;

import net.evtetix.wbw.base.BasePTRFragment;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import net.evtetix.wbw.base.collection.EasyMap;

/**
 * 预订单列表
 */
public class ReserveOrderListFragment
        extends BasePTRFragment<ReserveOrder, ReserveOrderListMVP.Presenter>
        implements ReserveOrderListMVP.View {


    @Override
    public void loadData(int pageNo) {
        // The page number is the only request parameter; the list comes back to this view through
        // the presenter's subscriber.
        mPresenter.getOrderList(EasyMap.create()
                .put("pageNo", pageNo));
    }

    @Override
    public void bindItemView(RecyclerView rv, BaseRecyclerHolder holder,
                             ReserveOrder item, int position,
                             Boolean isEdit) {
        holder.setText(R.id.Order_Item_Order_Name, item.getTitle());
        // Concatenating with "" hands StringUtils.isNull a String whatever type the getter
        // returns.
        holder.setText(R.id.Order_Item_Order_Str, StringUtils.isNull("" + item.getStatusStr()));//状态
        holder.setText(R.id.Order_Item_Order_time, StringUtils.isNull("" + item.getCreateTimeStr()));//时间
        holder.setText(R.id.Order_Item_Order_Money, StringUtils.isNull(item.getPayAmount() + "元"));//金额
        holder.setImageByUrl(R.id.Order_Item_Order_Image, StringUtils.isNull(item.getMerchantImage()));//头像
    }

    @Override
    protected int getItemLayoutResource() {
        return R.layout.fragment_my_order_list_item;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ReserveOrderListMVP.Presenter(this);
    }

    @Override
    public void onItemClick(ReserveOrder item, int position) {
        // The whole order goes to the detail screen as a Serializable extra under the key "data",
        // so ReserveOrder and its fields must stay serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", item);
        startActivity(ReserveOrderDetailActivity.class, bundle);
    }
}
