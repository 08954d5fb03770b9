/*
 * Shows a paged list of orders filtered by a status string, and lets each row act on its order:
 * pay, cancel, request or withdraw a refund, confirm receipt, open logistics or chat, or open the
 * details screen. Each request is built as a string map and handed to OrderAllPresenter, and
 * results come back through the OrderAllView callbacks, most of which toast and reload page one.
 * The paging fields and the isRefresh/isLoad flags are shared by the request methods, the list
 * callbacks and mHandler, which ends the refresh layout's spinner and clears both flags. Payment
 * takes two steps: a row button records theNowId and shows the payment panel, then TruePoint sends
 * the prepay request with the chosen OneCarType.
 */
package com.alvinor.smart_canteen_use.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.dialog.BackMoneyDialog;
import com.alvinor.smart_canteen_use.dialog.CommDialog;
import com.alvinor.smart_canteen_use.life.PayResultActivity;
import com.alvinor.smart_canteen_use.order.bean.OrderDetailsBean;
import com.alvinor.smart_canteen_use.order.bean.OrderListBean;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveOrderDetail;
import com.jiarui.base.bases.BaseFragment;
import com.jiarui.base.promptlibrary.PromptDialog;
import com.jiarui.base.smartrefres.SmartRefreshLayout;
import com.jiarui.base.smartrefres.api.RefreshLayout;
import com.jiarui.base.smartrefres.listener.OnRefreshLoadmoreListener;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.evtetix.wbw.base.constant.OrderStatus;
import net.evtetix.wbw.base.constant.OrderType;

public class OrderAllFragment extends BaseFragment<OrderAllPresenter> implements OrderAllView, OnRefreshLoadmoreListener {

    RecyclerView mRecyclerView;
    LinearLayout mNotDataLinearLayout;
    SmartRefreshLayout mRefreshLayout;

    RadioGroup mRadioGroups;

    RelativeLayout SeeShoppingCar;

    BaseRecyclerAdapter<OrderListBean> baseRecyclerAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Status filter sent as the "status" parameter of every list request; it starts empty and is
     * changed only through GetType.
     */
    String status = "";
    List<OrderListBean> list = new ArrayList<>();

    /**
     * pageNum is the last page asked for, starting at 1; every request asks for pageSize rows, so
     * page 3 covers rows 21 to 30 of the server's list.
     */
    private int pageNum = 1, pageSize = 10;
    /**
     * Page number saved before a refresh resets pageNum to 1, so a failed refresh can put the
     * paging position back where it was.
     */
    private int lastPageNum = 1;
    /**
     * Mark what the next list response belongs to: isRefresh makes the response replace the list,
     * and isLoad makes it append. mHandler clears both once it has closed the spinner.
     */
    private boolean isRefresh = true, isLoad = false;

    /**
     * Payment method sent as "type" in payPrepay: 2 while the one-card radio button is checked and
     * 1 for any other choice. PayCodeSuc branches on the same value.
     */
    int OneCarType = 2;
    /**
     * Id of the order being acted on. It is set when a row's pay button or refund-withdraw button
     * is pressed and read later by payPrepay, the withdraw confirmation and PayCodeSuc.
     */
    String theNowId = "";

    /**
     * Index into list of the row that SendSuc marks as status 3.
     */
    int thePosition = 0;

    /**
     * Sets the status filter. It takes effect only on the next list request, such as the one
     * onResume sends.
     */
    public void GetType(String status) {
        this.status = status;
    }


    @Override
    public void initPresenter() {
        mPresenter = new OrderAllPresenter(this);
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_orders;
    }

    // 1: finish refresh/load as success, 2: finish as failure
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (isRefresh) {
                        mRefreshLayout.finishRefresh(0, true);
                    }

                    if (isLoad) {
                        mRefreshLayout.finishLoadmore(0, true);
                    }

                    break;
                case 2:
                    if (isRefresh) {
                        mRefreshLayout.finishRefresh(0, false);
                    }

                    if (isLoad) {
                        mRefreshLayout.finishLoadmore(0, false);
                    }
                    break;
            }
            // Both flags are cleared whichever message arrives, so a later response that no
            // request flagged leaves the list as it is and does not touch the spinner.
            isRefresh = false;
            isLoad = false;
        }
    };

    @Override
    protected void initView() {
        promptDialog = new PromptDialog(mActivity);
        // Turning off nested scrolling lets the list scroll inside the refresh layout without the
        // two fighting over touch events.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        initRecyclerView();
        // Only records the choice in OneCarType; nothing is sent until TruePoint triggers
        // payPrepay.
        mRadioGroups.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mRadioGroupOneCardPay) {
                    OneCarType = 2;
                } else {
                    OneCarType = 1;
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 as a refresh. The current page is kept in lastPageNum
        // so a failure can restore it: with three pages loaded, pageNum goes from 3 to 1, and
        // GetOrderFail sets it back to 3.
        isRefresh = true;
        lastPageNum = pageNum;
        pageNum = 1;
        getOrderList();
    }


    /**
     * TruePoint confirms payment for theNowId. outTextView closes the payment panel.
     */
    void Onclicks(View view) {
        switch (view.getId()) {

            case R.id.TruePoint:

                payPrepay();

                break;
            case R.id.outTextView:
                SeeShoppingCar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reads theNowId, so a row's pay button must have set it before TruePoint is pressed.
     */
    private void payPrepay() {
        Map<String, String> map = new HashMap();
        // The order id goes inside slashes, so id 57 is sent as "/57/"; "orderType" is always sent
        // as 1.
        map.put("orderIds", "/" + theNowId + "/");

        map.put("orderType", "" + 1);

        map.put("type", OneCarType + "");
        mPresenter.payPrepay(map);
    }

    /**
     * Asks for page pageNum. The response comes back to GetOrderSuc or GetOrderFail, which use
     * isRefresh and isLoad to decide whether to replace or extend the list.
     */
    private void getOrderList() {
        Map<String, String> map = new HashMap();
        map.put("pageNo", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        map.put("status", "" + status);
        mPresenter.getOrderInfo(map);
    }

    private void getSendInfo(String id) {
        Map<String, String> map = new HashMap();
        map.put("logisticsCompany", "" + pageNum);
        map.put("logisticsNo", "" + pageSize);
        map.put("id", "" + id);
        mPresenter.getSendInfo(map);
    }


    /**
     * Cancels the order with the given id; success lands in CancleSuc, which reloads page one.
     */
    private void cancle(String id) {
        Map<String, String> map = new HashMap();
        map.put("id", "" + id);
        mPresenter.orderCancel(map);
    }

    /**
     * Sends the refund request with the text the user typed as "refundRemark". The text may be
     * empty, since the dialog does not check it.
     */
    private void BackMoney(String id, String remark) {
        Map<String, String> map = new HashMap();
        map.put("id", "" + id);
        map.put("refundRemark", "" + remark);
        mPresenter.orderRefund(map);
    }

    /**
     * Withdraws a pending refund for the given id; it is called only from the withdraw
     * confirmation, which passes theNowId.
     */
    private void frontCancel(String id) {
        Map<String, String> map = new HashMap();
        map.put("id", "" + id);
        mPresenter.frontCancel(map);
    }

    /**
     * Confirms receipt of the order with the given id; TrueSuc reloads page one on success.
     */
    private void TrueGet(String id) {
        Map<String, String> map = new HashMap();
        map.put("id", "" + id);
        mPresenter.TrueGet(map);
    }


    /**
     * The row adapter binds every order in list. Binding goes in a fixed order: the type badge and
     * shared texts, then a reset of every action button, then the status switch, then the reserve
     * and scan overrides, so later steps win over earlier ones.
     */
    private void initRecyclerView() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<OrderListBean>(mActivity, list, R.layout.fragment_my_order_list_item) {

            @Override
            public void convert(BaseRecyclerHolder holder, final OrderListBean item, int position, boolean isScrolling) {

                TextView typeView = holder.getView(R.id.Order_Item_Order_type);

                // sendType 1 gets the orange badge and the label "自提"; any other value gets the
                // green badge and "配送".
                if (item.getSendType() == 1) {
                    typeView.setTextColor(getResources().getColor(R.color.view_color_FF802C));
                    typeView.setBackground(getResources().getDrawable(R.drawable.ff802c_color_line_bg));
                } else {
                    typeView.setTextColor(getResources().getColor(R.color.view_color_20A15A));
                    typeView.setBackground(getResources().getDrawable(R.drawable.color20a15a_color_line_bg));
                }
                holder.setText(R.id.Order_Item_Order_type, StringUtils.isNull(item.getSendType() == 1 ? "自提" : "配送"));
                holder.setText(R.id.Order_Item_Order_Name, StringUtils.isNull("" + item.getMerchantName()));
                // The refund button text is reset on every bind, because statuses 26 and 36 change
                // it to "重新申请" and a recycled holder would otherwise keep that text.
                holder.setText(R.id.Order_Item_Order_BackMoney, "申请退款");


                // Holders are reused between rows, so every action button is hidden first and each
                // status case then shows only what it needs. Without this, a button shown for one
                // order would show up on another.
                holder.getView(R.id.Order_Item_Order_Go_Result).setVisibility(View.GONE);
                holder.getView(R.id.Order_Item_Order_Cancel).setVisibility(View.GONE);
                holder.getView(R.id.Order_Item_Order_BackMoney).setVisibility(View.GONE);
                holder.getView(R.id.Order_Item_Order_Ture_Get).setVisibility(View.GONE);
                holder.getView(R.id.Order_Item_Order_Talk).setVisibility(View.GONE);
                holder.getView(R.id.Order_BackMoney_Cancel).setVisibility(View.GONE);


                TextView strView = holder.getView(R.id.Order_Item_Order_Str);

                // The logistics button is shown when the logistics number, turned into a string
                // with "" + …, is not empty. A null number becomes "null" here, so it also shows
                // the button.
                if (!StringUtils.isEmpty("" + item.getLogisticsNo())) {
                    holder.getView(R.id.Order_Item_Order_Ture_Logistics).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.Order_Item_Order_Ture_Logistics).setVisibility(View.GONE);
                }
                // Red is the default status color; the cases below recolor it, and any status not
                // listed keeps red with every action button hidden.
                strView.setTextColor(getResources().getColor(R.color.view_color_FF4A37));

                // Status 1 allows pay and cancel; 2 allows a refund; 3 allows a refund and
                // confirming receipt; 4 allows chat; 6 allows withdrawing a refund; 26 and 36
                // offer the refund again under the text "重新申请", and 36 also keeps confirm receipt.
                // The other listed codes only change the color.
                switch (item.getStatus()) {
                    case 1:
                        holder.getView(R.id.Order_Item_Order_Go_Result).setVisibility(View.VISIBLE);
                        holder.getView(R.id.Order_Item_Order_Cancel).setVisibility(View.VISIBLE);
                        holder.getView(R.id.Order_Item_Order_BackMoney).setVisibility(View.GONE);
                        holder.getView(R.id.Order_Item_Order_Ture_Get).setVisibility(View.GONE);
                        holder.getView(R.id.Order_Item_Order_Talk).setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.getView(R.id.Order_Item_Order_BackMoney).setVisibility(View.VISIBLE);
                        holder.getView(R.id.Order_Item_Order_Go_Result).setVisibility(View.GONE);
                        holder.getView(R.id.Order_Item_Order_Cancel).setVisibility(View.GONE);
                        holder.getView(R.id.Order_Item_Order_Ture_Get).setVisibility(View.GONE);
                        holder.getView(R.id.Order_Item_Order_Talk).setVisibility(View.GONE);
                        break;
                    case 3:
                        if (item.getSendType() == 1) {

                        } else {

                        }
                        strView.setTextColor(getResources().getColor(R.color.view_color_3B87F6));
                        holder.getView(R.id.Order_Item_Order_BackMoney).setVisibility(View.VISIBLE);
                        holder.getView(R.id.Order_Item_Order_Ture_Get).setVisibility(View.VISIBLE);
                        holder.getView(R.id.Order_Item_Order_Go_Result).setVisibility(View.GONE);

                        holder.getView(R.id.Order_Item_Order_Cancel).setVisibility(View.GONE);

                        holder.getView(R.id.Order_Item_Order_Talk).setVisibility(View.GONE);
                        break;
                    case 4:
                        strView.setTextColor(getResources().getColor(R.color.view_color_FF802C));
                        holder.getView(R.id.Order_Item_Order_Talk).setVisibility(View.VISIBLE);
                        holder.getView(R.id.Order_Item_Order_BackMoney).setVisibility(View.GONE);
                        holder.getView(R.id.Order_Item_Order_Ture_Get).setVisibility(View.GONE);
                        holder.getView(R.id.Order_Item_Order_Go_Result).setVisibility(View.GONE);
                        holder.getView(R.id.Order_Item_Order_Cancel).setVisibility(View.GONE);
                        break;
                    case 5:
                        strView.setTextColor(getResources().getColor(R.color.view_color_FF802C));
                        break;
                    case 6:
                        holder.getView(R.id.Order_BackMoney_Cancel).setVisibility(View.VISIBLE);
                        strView.setTextColor(getResources().getColor(R.color.view_color_3B87F6));
                        break;
                    case 7:
                        strView.setTextColor(getResources().getColor(R.color.view_color_888888));
                        break;
                    case 26:
                        holder.setText(R.id.Order_Item_Order_BackMoney, "重新申请");
                        holder.getView(R.id.Order_Item_Order_BackMoney).setVisibility(View.VISIBLE);
                        holder.getView(R.id.Order_BackMoney_Cancel).setVisibility(View.GONE);
                        strView.setTextColor(getResources().getColor(R.color.view_color_3B87F6));
                        break;
                    case 36:
                        holder.setText(R.id.Order_Item_Order_BackMoney, "重新申请");
                        holder.getView(R.id.Order_Item_Order_BackMoney).setVisibility(View.VISIBLE);
                        holder.getView(R.id.Order_Item_Order_Ture_Get).setVisibility(View.VISIBLE);
                        strView.setTextColor(getResources().getColor(R.color.view_color_888888));
                        break;
                    case 99:
                        strView.setTextColor(getResources().getColor(R.color.view_color_888888));
                        break;
                }

                // A new dialog is built on each tap. Its buttons are looked up before show(), and
                // confirming sends the order id and the typed remark to BackMoney before closing
                // the dialog.
                holder.getView(R.id.Order_Item_Order_BackMoney).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        BackMoneyDialog backMoneyDialog = new BackMoneyDialog(mActivity);

                        TextView mNot_Get_Comment_Cancel = backMoneyDialog.findViewById(R.id.commdialog_tv_cancle);

                        TextView mNot_Get_Comment_Accept = backMoneyDialog.findViewById(R.id.commdialog_tv_accpet);

                        EditText mNot_Get_Comment_Edits = backMoneyDialog.findViewById(R.id.mNot_Get_Comment_Edits);


                        backMoneyDialog.show();
                        mNot_Get_Comment_Cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                backMoneyDialog.cancel();
                            }
                        });
                        mNot_Get_Comment_Accept.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BackMoney("" + item.getId(), "" + mNot_Get_Comment_Edits.getText().toString());
                                backMoneyDialog.cancel();
                            }
                        });
                    }
                });

                // This only records which order to pay and shows the payment panel; payment itself
                // starts from TruePoint in Onclicks.
                holder.getView(R.id.Order_Item_Order_Go_Result).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        theNowId = "" + item.getId();
                        SeeShoppingCar.setVisibility(View.VISIBLE);
                    }
                });

                holder.getView(R.id.Order_BackMoney_Cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id goes into the shared theNowId instead of a local variable, and
                        // the confirm callback reads the field when pressed. So it withdraws the
                        // refund for whichever order last set the field.
                        theNowId = "" + item.getId();
                        CommDialog dialog = new CommDialog(mActivity);
                        dialog.setCommTitle("取消订单");
                        dialog.setCommContent("确认取消退款");
                        dialog.setCommAccptet("确定");
                        dialog.setCommCancleShow(true);
                        dialog.show();
                        dialog.setOnGotoListener(() -> {

                            frontCancel(theNowId);
                            dialog.dismiss();

                        });
                    }
                });

                // The logistics screen receives only the order id, under the key "id".
                holder.getView(R.id.Order_Item_Order_Ture_Logistics).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + item.getId());
                        startActivity(LogisterActivity.class, bundle);

                    }
                });

                // The chat screen gets the order id as "ids", plus the merchant name and image as
                // text.
                holder.getView(R.id.Order_Item_Order_Talk).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ids", "" + item.getId());
                        bundle.putString("Name", "" + item.getMerchantName());
                        bundle.putString("img", "" + item.getMerchantImage());
                        startActivity(TalkActivity.class, bundle);

                    }
                });

                holder.getView(R.id.Order_Item_Order_Cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommDialog dialog = new CommDialog(mActivity);
                        dialog.setCommTitle("取消订单");
                        dialog.setCommContent("确认取消订单");
                        dialog.setCommAccptet("确定");
                        dialog.setCommCancleShow(true);
                        dialog.show();
                        dialog.setOnGotoListener(() -> {

                            cancle("" + item.getId());
                            dialog.dismiss();

                        });
                    }
                });


                holder.getView(R.id.Order_Item_Order_Ture_Get).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        CommDialog dialog = new CommDialog(mActivity);
                        dialog.setCommTitle("是否确认收货");
                        dialog.setCommContent("确认收货？");
                        dialog.setCommAccptet("确定");
                        dialog.setCommCancleShow(true);
                        dialog.show();
                        dialog.setOnGotoListener(() -> {

                            TrueGet("" + item.getId());
                            dialog.dismiss();

                        });

                    }
                });

                holder.setText(R.id.Order_Item_Order_Str, StringUtils.isNull("" + item.getStatusStr()));
                holder.setText(R.id.Order_Item_Order_time, StringUtils.isNull("" + item.getCreateTimeStr()));
                holder.setText(R.id.moneyShowStr, "实付款：");
                holder.setText(R.id.Order_Item_Order_Money, StringUtils.isNull(item.getPayAmount() + "元"));
                holder.setImageByUrl(R.id.Order_Item_Order_Image, StringUtils.isNull(item.getMerchantImage()));

                holder.getView(R.id.myOrder_list_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + item.getId());
                        startActivity(OrderDetailsActivity.class, bundle);
                    }
                });
                // Reserve orders overwrite the badge text and name with the merchant name and
                // title joined by "-". The badge colors from above stay as they were.
                if (OrderType.isReserve("" + item.getType())) {
                    holder.setText(R.id.Order_Item_Order_type, "预定");
                    holder.setText(R.id.Order_Item_Order_Name, item.getMerchantName() + "-" + item.getTitle());

                    // A reserved order gets the blue color and its status label, and shows cancel
                    // even when the status switch hid it.
                    if (OrderStatus.RESERVED.eq(item.getStatus())) {
                        strView.setTextColor(getResources().getColor(R.color.view_color_3B87F6));
                        holder.setText(R.id.Order_Item_Order_Str, StringUtils.alter(item.getStatusStr(), OrderStatus.RESERVED.getName()));
                        holder.getView(R.id.Order_Item_Order_Cancel).setVisibility(View.VISIBLE);
                    }

                    // For fast-food, per-person and private-room reservations, the amount line is
                    // replaced by the reservation summary from getScheduledOrderVO(). Every other
                    // type keeps the paid amount.
                    OrderType type = OrderType.of(item.getType());
                    ReserveOrderDetail scheduledOrderVO = item.getScheduledOrderVO();

                    switch (type) {
                        case FAST_FOOD:// 快餐
                        case PEOPLE:// 人头餐
                        case ROOM:// 包间
                            holder.setText(R.id.moneyShowStr, "预定信息：");
                            holder.setText(R.id.Order_Item_Order_Money, scheduledOrderVO.showInfo());
                            break;
                        default:
                            break;
                    }

                    if (OrderStatus.FINISHED.eq(item.getStatus())) {
                        // 已完成的订单 隐藏联系商家按钮
                        holder.getView(R.id.Order_Item_Order_Talk).setVisibility(View.GONE);
                    }
                }
                // The scan check runs last, so for a scan order it overrides anything the status
                // switch or the reserve block showed.
                if (OrderType.isScan(item.getType())) {
                    // 扫码订单
                    hideAllBtns(holder);
                    // 替换标签
                    typeView.setText("扫码");
                    typeView.setTextColor(getResources().getColor(R.color.view_color_3B87F6));
                    typeView.setBackground(getResources().getDrawable(R.drawable.ff3b87f6_color_line_bg));

                    if (item.getStatus() == 3) {
                        // 待收货
                        // 要显示申请退款
                        holder.getView(R.id.Order_Item_Order_BackMoney).setVisibility(View.VISIBLE);
                    }
                }
            }
        };

        // The layout manager is kept in a field because scrollToTop needs it; scrollToTop
        // therefore only works after initView has run.
        mRecyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(baseRecyclerAdapter);
    }


    /**
     * Hides the refund, confirm-receipt, pay, cancel and chat buttons. The logistics and
     * refund-withdraw buttons are left as they were.
     */
    private void hideAllBtns(BaseRecyclerHolder holder) {
        holder.getView(R.id.Order_Item_Order_BackMoney).setVisibility(View.GONE);
        holder.getView(R.id.Order_Item_Order_Ture_Get).setVisibility(View.GONE);
        holder.getView(R.id.Order_Item_Order_Go_Result).setVisibility(View.GONE);
        holder.getView(R.id.Order_Item_Order_Cancel).setVisibility(View.GONE);
        holder.getView(R.id.Order_Item_Order_Talk).setVisibility(View.GONE);
    }


    /**
     * Fills a nested list with an order's product rows, with the price prefixed by "¥" and the
     * quantity by "X". It builds a fresh adapter and layout manager on every call.
     */
    private void itemRecyclerView(RecyclerView recyclerView, List<OrderListBean.OrderProductVOSBean> items) {
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<OrderListBean.OrderProductVOSBean>(mActivity, items, R.layout.activity_order_all_item_item) {

            @Override
            public void convert(BaseRecyclerHolder holder, final OrderListBean.OrderProductVOSBean bean, int position, boolean isScrolling) {
                holder.setText(R.id.Order_item_name, StringUtils.isNull("" + bean.getName()));
                holder.setText(R.id.Order_item_money, "¥" + StringUtils.isNull("" + bean.getPrice()));
                holder.setText(R.id.Order_item_number, "X" + StringUtils.isNull("" + bean.getNum()));
                holder.setImageByUrl(R.id.Order_item_img, StringUtils.isNull("" + bean.getImage()));
            }

        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void GetOrderSuc(List<OrderListBean> list) {
        // A refresh clears the list before appending, so page 1 replaces everything; a load-more
        // appends, so page 2's ten rows follow page 1's.
        if (isRefresh) {
            this.list.clear();
        }

        this.list.addAll(list);

        // The empty view depends on the merged list, not on this response alone. A load-more that
        // returns no rows keeps the rows already shown.
        if (this.list.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }
        Log.e("XXXXXXXXXXXX", "MMMMMMMMMMM");
        // The spinner is closed through the handler, which runs after this method returns and so
        // after notifyDataSetChanged. A response that no refresh or load flagged skips it.
        if (isRefresh || isLoad) {
            mHandler.sendEmptyMessage(1);
        }

        baseRecyclerAdapter.notifyDataSetChanged();

    }

    @Override
    public void GetOrderFail(String msg) {
        Log.e("XXXXXXXXXXXX", "WWWWWWWWWWWWWWWW");

        // On failure the list keeps its old rows; the empty view shows only if nothing was loaded
        // before.
        if (list.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }

        // Puts paging back so a retry asks for the same page. A failed refresh restores the page
        // saved in lastPageNum; a failed load undoes its increment, so pageNum goes 2, then 3 on
        // the request, then back to 2.
        if (isRefresh) {
            pageNum = lastPageNum;
        }
        if (isLoad) {
            pageNum--;
        }

        if (isRefresh || isLoad) {
            mHandler.sendEmptyMessage(2);
        }

    }

    @Override
    public void SendSuc(OrderDetailsBean bean) {

        // Updates the row locally to status 3 and rebinds, with no new request to the server.
        list.get(thePosition).setStatus(3);
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void SendFail(String msg) {
        ToastUitl.showLong(mActivity, msg + "！");
    }

    @Override
    public void CancleSuc(String msg) {
        ToastUitl.showLong(mActivity, "成功取消订单！");
        // Each success that changes an order starts a fresh refresh from page 1, like onResume, so
        // the rows show the server's new status.
        isRefresh = true;
        lastPageNum = pageNum;
        pageNum = 1;
        getOrderList();

    }

    @Override
    public void CancleFail(String msg) {
        ToastUitl.showLong(mActivity, msg + "！");
    }

    @Override
    public void TrueSuc(String msg) {
        ToastUitl.showLong(mActivity, "确认收货成功！");
        isRefresh = true;
        lastPageNum = pageNum;
        pageNum = 1;
        getOrderList();
    }

    @Override
    public void TrueFail(String msg) {
        ToastUitl.showLong(mActivity, msg + "！");
    }

    @Override
    public void BackMoneySuc(String msg) {
        ToastUitl.showLong(mActivity, "已申请退款！");
        isRefresh = true;
        lastPageNum = pageNum;
        pageNum = 1;
        getOrderList();
    }

    @Override
    public void BackMoneyFail(String msg) {
        ToastUitl.showLong(mActivity, msg + "！");
    }

    /**
     * Hides the payment panel; 云闪付 goes on to the payment page that prepay answered. A card payment
     * reloads page one, then opens the result screen for the order paid.
     */
    @Override
    public void PayCodeSuc(String msg) {
        SeeShoppingCar.setVisibility(View.GONE);
        // Any method other than one-card (OneCarType 1) opens OrderPayActivity with the
        // presenter's returned string as "link" and the order id as "Ids", and the list is not
        // reloaded here.
        if (OneCarType != 2) {
            Bundle bundle = new Bundle();
            bundle.putString("link", "" + msg);
            bundle.putString("Ids", "" + theNowId);
            startActivity(OrderPayActivity.class, bundle);
            return;
        }
        ToastUitl.showLong(mActivity, "支付成功！");
        isRefresh = true;
        lastPageNum = pageNum;
        pageNum = 1;
        getOrderList();
        Bundle bundle = new Bundle();
        bundle.putString("id", "" + theNowId);
        startActivity(PayResultActivity.class, bundle);
    }

    @Override
    public void PayCodeFail(String msg) {
        SeeShoppingCar.setVisibility(View.GONE);
        ToastUitl.showLong(mActivity, msg + "！");
    }

    @Override
    public void BackMoneyCancelSuc(String msg) {
        ToastUitl.showLong(mActivity, "取消退款成功！");
        isRefresh = true;
        lastPageNum = pageNum;
        pageNum = 1;
        getOrderList();
    }

    @Override
    public void BackMoneyCancelFail(String msg) {
        ToastUitl.showLong(mActivity, msg + "！");
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh follows the same steps as onResume: save the page, reset to 1 and
        // request.
        isRefresh = true;
        lastPageNum = pageNum;
        pageNum = 1;
        getOrderList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page counter goes up before the request; GetOrderFail lowers it again if the load
        // fails.
        isLoad = true;
        pageNum++;
        getOrderList();
    }

    public void autoRefresh() {
        // Does nothing before the refresh layout exists or once the fragment is detached.
        // Otherwise the layout's own auto-refresh runs, which reaches onRefresh through the
        // listener set in initView.
        if (mRefreshLayout != null && getActivity() != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    public void scrollToTop() {
        if (getActivity() != null) {
            // Jumps to the first row with no animation and no offset.
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }
}
