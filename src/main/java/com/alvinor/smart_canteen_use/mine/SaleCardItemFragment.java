/*
 * Shows a vertical list of coupon-style cards, each with a merchant, a subtract amount and a base
 * amount, in one of two modes chosen by status. When status is "4" it loads the send list through
 * getSendInfo; any other value loads the order list filtered by that status. Requests go through
 * SaleCardItemPresenter. Its results come back in the GetOrder*, Send* and Get* callbacks, which
 * replace the shared saleCardBeans list, notify the adapter and toggle the empty-state layout. Row
 * binding and button clicks both branch on status and on each item's own status. A successful
 * claim in mode "4" reloads the send list.
 */
package com.alvinor.smart_canteen_use.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.homepage.OutSendGetActivity;
import com.alvinor.smart_canteen_use.mine.bean.SaleCardBean;
import com.jiarui.base.bases.BaseFragment;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleCardItemFragment extends BaseFragment<SaleCardItemPresenter> implements SaleCardItemView {


    /**
     * Bound from the layout by SaleCardItemFragment_ViewBinding; it is null until binding has run
     * and again after unbind.
     */
    RecyclerView mRecyclerView;
    /**
     * Empty-state layout, shown whenever saleCardBeans is empty after a load finishes or fails.
     */
    LinearLayout mNotDataLinearLayout;

    /**
     * Backing list owned by the adapter; the callbacks change it in place instead of replacing it,
     * so the adapter keeps seeing the same list object.
     */
    List<SaleCardBean> saleCardBeans;
    BaseRecyclerAdapter<SaleCardBean> baseRecyclerAdapter;
    /**
     * Selects the mode: "4" means the send list, and any other value is sent to the server as the
     * order-list status filter. Defaults to "1".
     */
    String status = "1";


    @Override
    public void initPresenter() {
        mPresenter = new SaleCardItemPresenter(this);
    }


    /**
     * Sets status, which is read in initView and on every bind and click, so it has to be set
     * before initView for the right list to load.
     */
    public void GetType(String type) {
        this.status = type;
    }

    @Override
    protected void initView() {
        // The list must exist before initRecyclerView hands it to the adapter.
        saleCardBeans = new ArrayList<>();
        initRecyclerView();
        if(status.equals("4")){
            getSendInfo();
        }else {
            getOrderList();
        }
    }



    /**
     * Sends status as the only parameter; results come back through GetOrderSuc or GetOrderFail.
     */
    private void getOrderList() {
        Map<String,String> map = new HashMap<>();
        map.put("status",""+status);
        mPresenter.getOrderInfo(map);
    }

    /**
     * Claims the card whose id is sent under the activityId key; the result arrives in GetSuc or
     * GetFail.
     */
    private void couponReceive(String activityId) {
        Map<String,String> map=new HashMap<>();
        map.put("activityId",""+activityId);
        mPresenter.couponReceive(map);

    }

    /**
     * Sends an empty parameter map; results come back through SendSuc or SendFail.
     */
    private void getSendInfo() {
        Map<String,String> map = new HashMap<>();
        mPresenter.getSendInfo(map);
    }

    private void initRecyclerView() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<SaleCardBean>(mActivity, saleCardBeans, R.layout.fragment_sale_card_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, SaleCardBean item, int position, boolean isScrolling) {
                TextView mySaleItemMoney = holder.getView(R.id.mySaleItemMoney);
                TextView mySaleItem_Money = holder.getView(R.id.mySaleItem_Money);
                TextView mySaleItemTime = holder.getView(R.id.mySaleItem_time);
                TextView mName = holder.getView(R.id.Names);
                TextView mTitle = holder.getView(R.id.TitleMessage);
                ImageView imageView = holder.getView(R.id.mySaleItem);
                // Rows are recycled, so the colors, image alpha and time-line visibility are reset
                // to the normal look first; otherwise a greyed row's styling would carry over to
                // the next item bound to that holder.
                mName.setTextColor(getResources().getColor(R.color.black_threes));
                mTitle.setTextColor(getResources().getColor(R.color.black_threes));
                mySaleItemTime.setTextColor(getResources().getColor(R.color.black_threes));
                mySaleItemMoney.setTextColor(getResources().getColor(R.color.view_color_FF4A37));
                mySaleItem_Money.setTextColor(getResources().getColor(R.color.view_color_FF4A37));
                imageView.setAlpha((float) 1.0);
                holder.getView(R.id.mySaleItem_time).setVisibility(View.VISIBLE);
                // The default validity line uses the end time; the mode "4" branches below
                // overwrite it with a day count.
                holder.setText(R.id.mySaleItem_time, StringUtils.isNull("有效期至:" + item.getEndTime()));

                // Mode "4": status "2" gets the claim label and the normal button background, and
                // status "3" gets the claimed label and the grey background; both show the
                // validity in days.
                if(status.equals("4")){
                    // Concatenating with an empty string lets the switch run on the status as
                    // text; a null status becomes "null", matches no case and keeps the defaults
                    // set above.
                    switch (""+item.getStatus()){
                        case "2":
                            holder.setText(R.id.sale_card_use_now,"立即领取");
                            holder.getView(R.id.sale_card_use_now).setBackground(getResources()
                                    .getDrawable(R.drawable.login_button_bg));
                            holder.setText(R.id.mySaleItem_time, StringUtils.isNull("有效期:" + item.getDay()+"天"));

                            break;
                        case "3":
                            holder.setText(R.id.sale_card_use_now,"已领取");
                            holder.getView(R.id.sale_card_use_now).setBackground(getResources()
                                    .getDrawable(R.drawable.cccccc_radio_45));
                            holder.setText(R.id.mySaleItem_time, StringUtils.isNull("有效期:" + item.getDay()+"天"));
                            Log.e("XXXXXXXXXXXXXXXX","WWWWWWWWWW"+item.getDay());
                            break;
                    }
                }else {
                    // Other modes: status "3" greys the money, time, name and title text and fades
                    // the image to 0.3 alpha, and for both "1" and "3" the button is hidden.
                    // Status "2" keeps the reset styling.
                    switch (""+item.getStatus()) {
                        case "1":
                            holder.getView(R.id.sale_card_use_now).setVisibility(View.GONE);
                            holder.setText(R.id.sale_card_use_now, "立即使用");
                            holder.getView(R.id.sale_card_use_now).setBackground(getResources()
                                    .getDrawable(R.drawable.login_button_bg));
                            break;
                        case "2":
                            break;
                        case "3":
                            holder.getView(R.id.sale_card_use_now).setVisibility(View.GONE);
                            holder.setText(R.id.sale_card_use_now, "立即使用");
                            holder.getView(R.id.sale_card_use_now).setBackground(getResources()
                                    .getDrawable(R.drawable.cccccc_radio_45));
                            mySaleItemMoney.setTextColor(getResources()
                                    .getColor(R.color.view_color_CCCCCC));
                            mySaleItem_Money.setTextColor(getResources()
                                    .getColor(R.color.view_color_CCCCCC));
                            mySaleItemTime.setTextColor(getResources()
                                    .getColor(R.color.view_color_CCCCCC));
                            mName.setTextColor(getResources()
                                    .getColor(R.color.view_color_CCCCCC));
                            mTitle.setTextColor(getResources()
                                    .getColor(R.color.view_color_CCCCCC));
                            imageView.setAlpha((float) 0.3);
                            break;
                    }
                }
                // A new listener is set on every bind, so it captures the current item rather than
                // the one the holder showed before.
                holder.getView(R.id.sale_card_use_now).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(status.equals("4")){
                            switch (""+item.getStatus()){
                                case "2":
                                    // On success GetSuc reloads the send list, so this row is
                                    // rebound from the server's data.
                                    couponReceive(""+item.getId());
                                    break;
                                case "3":
                                    break;
                            }
                        }else {
                            switch (""+item.getStatus()) {
                                case "1":
                                    // Opens OutSendGetActivity with the item's merchant id under
                                    // "Ids" and "Merchant" set to "1".
                                    Bundle bundle = new Bundle();
                                    bundle.putString("Ids", item.getMerchantId()+"");
                                    bundle.putString("Merchant", "1");
                                    startActivity(OutSendGetActivity.class, bundle);
                                    break;
                                case "2":
                                    break;
                                case "3":
                                    break;
                            }
                        }
                    }
                });
                // The common fields are set last, whatever the status, each passed through
                // StringUtils.isNull before display.
                holder.setImageByUrl(R.id.mySaleItem, StringUtils.isNull(item.getMerchantImage()));
                holder.setText(R.id.Names, StringUtils.isNull(item.getMerchantName() + ""));
                holder.setText(R.id.mySaleItem_Money, StringUtils.isNull(item.getSubtractAmount() + ""));
                holder.setText(R.id.mySaleItem_NeedMoney, StringUtils.isNull("满" + item.getBaseAmount() + "元可用"));
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(baseRecyclerAdapter);

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_sale_card;
    }

    int thePosition = 0;

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }


    @Override
    public void GetOrderSuc(List<SaleCardBean> list) {
        // Replaces the contents rather than appending, so each load shows exactly the returned
        // list. For example, 3 rows followed by an empty result leaves 0 rows and shows the empty
        // layout.
        saleCardBeans.clear();
        saleCardBeans.addAll(list);
        baseRecyclerAdapter.notifyDataSetChanged();
        if (saleCardBeans.size() == 0) {
            Log.e("WASDASADAS", "ASDWASDAW" + saleCardBeans.size());
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void GetOrderFail(String msg) {
        // The rows already loaded are kept; the empty layout appears only if nothing was loaded
        // before, as when the first load fails.
        ToastUitl.showShort(mActivity, msg + "");
        if (saleCardBeans.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void SendSuc(List<SaleCardBean> list) {
        // Uses the same replace-and-toggle handling as GetOrderSuc, applied to the send list.
        saleCardBeans.clear();
        saleCardBeans.addAll(list);
        baseRecyclerAdapter.notifyDataSetChanged();
        if (saleCardBeans.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void SendFail(String msg) {
        // A failure leaves earlier rows in place, as in GetOrderFail.
        ToastUitl.showShort(mActivity, msg + "");
        if (saleCardBeans.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void GetSuc(String msg) {
        // Shows a fixed toast and ignores msg, then reloads the send list so the claimed card
        // shows its new status.
        ToastUitl.showShort(mActivity,"领取成功！");
        getSendInfo();
    }

    @Override
    public void GetFail(String msg) {
        // Shows the claim failure message and leaves the list as it was.
        ToastUitl.showShort(mActivity,msg+"");
    }
}
