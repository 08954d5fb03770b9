/*
 * Shows one order, loaded by the "id" intent extra, and lets the user act on it. GetData runs on
 * every onResume and after most successful actions. It asks OrderDetailsPresenter for the order,
 * which calls back into GetGetInfoSuc; that method stores the result in DataBeans, hides every
 * action button, shows the ones the status allows, and finally lets showScan and showReserve
 * override the layout for scan and reserve order types. Button clicks open confirm dialogs and
 * send id-keyed maps through the presenter; its Suc and Fail callbacks show toasts and usually
 * reload. OneCarType holds the payment choice, which both payPrepay and PayCodeSuc read.
 */
package com.alvinor.smart_canteen_use.order;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.dialog.BackMoneyDialog;
import com.alvinor.smart_canteen_use.dialog.CommDialog;
import com.alvinor.smart_canteen_use.life.PayResultDetailsActivity;
import com.alvinor.smart_canteen_use.order.bean.OrderDetailsBean;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveOrderDetail;
import com.bumptech.glide.request.RequestOptions;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.glide.GlideImageLoader;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import net.evtetix.wbw.base.constant.OrderStatus;
import net.evtetix.wbw.base.constant.OrderType;
import net.evtetix.wbw.base.util.GlideUtils;

/**
 * mPresenter is created in initPresenter, and every network request in this class goes through it;
 * its results come back through the OrderDetailsView callbacks further down.
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsView {

    //店铺名称
    @BindView(R.id.Order_Details_Number)
    TextView Order_Details_number;
    //送货时间
    @BindView(R.id.Order_Details_Send_Time)
    TextView Order_Details_Send_Time;
    //送货地址
    @BindView(R.id.Order_Details_Address)
    TextView Order_Details_Address;
    //用户留言
    @BindView(R.id.myRemark_TextView)
    TextView myRemark_TextView;
    //商家备注
    @BindView(R.id.myRemark_TextViews)
    TextView myRemark_TextViews;
    //产品列表
    @BindView(R.id.Order_Details_RecycleView)
    RecyclerView Order_Details_RecycleView;
    /**
     * Partner amount. Its row becomes visible only when the loaded partner amount is above zero.
     */
    @BindView(R.id.Order_Details_PMoney)
    TextView Order_Details_PMoney;
    //满减
    @BindView(R.id.Order_Details_Full)
    TextView Order_Details_Full;
    //商户优惠
    @BindView(R.id.Order_Details_Sales)
    TextView Order_Details_Sales;
    //实付款
    @BindView(R.id.Order_Details_Money)
    TextView Order_Details_Money;
    //支付方式
    @BindView(R.id.Order_Details_pay)
    TextView Order_Details_pay;
    //订单号
    @BindView(R.id.Order_Details_OrderNumber)
    TextView Order_Details_OrderNumber;
    //下单时间
    @BindView(R.id.Order_Details_Creat)
    TextView Order_Details_Creat;
    //自取码
    @BindView(R.id.Order_Details_ShowCode)
    TextView Order_Details_ShowCode;
    //外卖已优惠
    @BindView(R.id.Order_Details_give)
    TextView Order_Details_give;
    //金额布局（默认隐藏）
    @BindView(R.id.Order_Details_PMoney_LinearLayout)
    LinearLayout Order_Details_PMoney_LinearLayout;
    //操作界面
    @BindView(R.id.Order_LinearLayout)
    LinearLayout mOrder_LinearLayout;
    //自取码布局（默认隐藏）
    @BindView(R.id.Order_Details_CodeShow)
    LinearLayout Order_Details_CodeShow;
    //支付方式布局
    @BindView(R.id.Order_Details_payLinearLayout)
    LinearLayout Order_Details_payLinearLayout;
    //订单状态
    @BindView(R.id.StatusStr)
    TextView StatusStr;
    //商品列表适配器
    BaseRecyclerAdapter<OrderDetailsBean.OrderProductVOSBean> baseRecyclerAdapter;
    //取消订单
    @BindView(R.id.Order_Item_Order_Cancel)
    TextView Order_Item_Order_Cancel;
    //查看购物车
    @BindView(R.id.SeeShoppingCar)
    RelativeLayout SeeShoppingCar;
    //支付方式选择框
    @BindView(R.id.mRadioGroups)
    RadioGroup mRadioGroups;
    //取餐方式
    @BindView(R.id.GetAddress)
    TextView GetAddress;
    //去支付
    @BindView(R.id.Order_Item_Order_Go_Result)
    TextView Order_Item_Order_Go_Result;

    //申请退款
    @BindView(R.id.Order_Item_Order_BackMoney)
    TextView Order_Item_Order_BackMoney;
    //取消退款
    @BindView(R.id.Order_Item_Order_Cancel_BackMoney)
    TextView Order_Item_Order_Cancel_BackMoney;
    //展示自取码的布局
    @BindView(R.id.LinearLayoutShowCodeImage)
    LinearLayout mLinearLayoutShowCodeImage;

    /**
     * Hidden after a confirmed receipt or a refund request. The render method never shows it
     * again, so it stays hidden across the reloads that follow.
     */
    @BindView(R.id.LinearLayoutShow)
    LinearLayout mLinearLayoutShow;

    //确认收货
    @BindView(R.id.Order_Item_Order_Ture_Get)
    TextView Order_Item_Order_Ture_Get;

    //联系商家
    @BindView(R.id.Order_Item_Order_Talk)
    TextView Order_Item_Order_Talk;
    //删除订单
    @BindView(R.id.Order_Item_Order_Detele)
    TextView Order_Item_Order_Detele;


    //自取码布局中的订单状态
    @BindView(R.id.LinearLayoutShow_StatusStr)
    TextView ShowCodeStatusStr;
    //自取码
    @BindView(R.id.Get_Order_Code)
    TextView mGetOrderCode;
    //展示自取码的图片
    @BindView(R.id.Get_Order_Code_Image)
    ImageView ShowCodeImageView;

    /**
     * 是「扫码点餐」订单：隐藏取餐方式、地址布局，显示订单详情、桌号
     */
    @BindView(R.id.view_static_scan_order)
    View infoLayout;

    /**
     * 自取码布局，「扫码点餐」订单时隐藏
     */
    @BindView(R.id.view_static_scan_order_code)
    View codeLayout;

    /**
     * initView replaces this with mOrder_LinearLayout, so hiding it for a scan order hides the
     * action-button bar.
     */
    @BindView(R.id.view_static_order_state)
    View stateLayout;

    /**
     * Visible only for buffet reserve orders; hidden for scan orders and for other reserve types.
     */
    @BindView(R.id.view_static_order_detail)
    View detailLayout;

    /**
     * 取餐时间
     */
    @BindView(R.id.view_static_order_take_time)
    View takeTimeLayout;

    /**
     * Filled from the order's reserve time; its row is hidden when that time is empty.
     */
    @BindView(R.id.take_time)
    TextView takeTimeTv;

    /**
     * Shown for non-buffet reserve orders, holding room or fast-food text built by the reserve
     * detail object.
     */
    @BindView(R.id.view_static_order_reserve_detail)
    View reserveDetailLayout;

    @BindView(R.id.reserve_title_tv)
    TextView reserveTitleTv;

    @BindView(R.id.reserve_detail_tv)
    TextView reserveDetailTv;

    /**
     * Hidden at the start of every render and shown again only when a non-buffet reserve order has
     * a non-empty menu string.
     */
    @BindView(R.id.view_static_order_reserve_menus)
    View reserveMenusLayout;

    @BindView(R.id.reserve_menus_tv)
    TextView reserveMenusTv;


    /**
     * Shared by the cancel-refund, delete, cancel-order and confirm-receipt dialogs. Each click
     * builds a fresh dialog, and its listener dismisses whatever this field holds, which is the
     * newest dialog.
     */
    CommDialog commDialog;
    /**
     * Payment type sent as "type" in payPrepay: 2 while the one-card radio button is checked, 1
     * for any other choice. It starts at 2 to match that button.
     */
    int OneCarType = 2;//支付方式
    /**
     * Copy of the status from the latest successful load.
     */
    int Status = 0;//订单状态判断
    /**
     * Starts as an empty bean and is replaced by every successful load. Chat, cancel, pay and
     * refund read the order id from it, so they act on the most recently rendered order.
     */
    OrderDetailsBean DataBeans = new OrderDetailsBean();

    /**
     * Refund-reason dialog, kept in a field so the anonymous click listeners can close it.
     */
    BackMoneyDialog showDialogFirstLoginS;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }


    /**
     * Routes every action click. ConfirOrder and ConfirOrders both confirm receipt.
     * Order_Item_Order_BackMoney and ConfirOrderBackMoney both open the same refund flow.
     */
    @OnClick({R.id.Order_Item_Order_Talk,R.id.outTextView, R.id.Order_Item_Order_Cancel, R.id.Order_Item_Order_Cancel_BackMoney, R.id.ConfirOrder, R.id.ConfirOrders, R.id.Order_Item_Order_BackMoney, R.id.TruePoint, R.id.ConfirOrderBackMoney, R.id.Order_Item_Order_Detele,R.id.Order_Item_Order_Go_Result})
    void Onclick(View view) {
        switch (view.getId()) {
            // Cancelling a refund takes the id from the intent extras, not from DataBeans. Both
            // hold the same order once a load has finished.
            case R.id.Order_Item_Order_Cancel_BackMoney://取消退款
                commDialog = new CommDialog(this);
                commDialog.setCommTitle("取消退款");
                commDialog.setCommContent("确认取消退款申请？");
                commDialog.setCommAccptet("确定");
                commDialog.setCommCancleShow(true);
                commDialog.show();
                // The listener is attached after show(). Its gotoMall callback sends the request
                // and then closes the dialog.
                commDialog.setOnGotoListener(new CommDialog.OnGotoListener() {
                    @Override
                    public void gotoMall() {
                        Map<String, String> map = new HashMap<>();
                        map.put("id", "" + getIntent().getExtras().get("id"));
                        mPresenter.frontCancel(map);
                        commDialog.dismiss();
                    }
                });
                break;
            case R.id.Order_Item_Order_Detele://删除订单
                commDialog = new CommDialog(this);
                commDialog.setCommTitle("确认删除");
                commDialog.setCommContent("确认删除该订单？");
                commDialog.setCommAccptet("确定");
                commDialog.setCommCancleShow(true);
                commDialog.show();
                commDialog.setOnGotoListener(new CommDialog.OnGotoListener() {
                    @Override
                    public void gotoMall() {
                        // Deletion goes through DeteleOrder. On success DeteleOrderSuc closes this
                        // screen instead of reloading.
                        DeteleOrder();
                        commDialog.dismiss();
                    }
                });
                break;
            case R.id.Order_Item_Order_Talk://联系商家
                // "" + turns a null name or image into the text "null" rather than passing null to
                // the chat screen.
                Bundle bundle = new Bundle();
                bundle.putString("ids", "" + DataBeans.getId());
                bundle.putString("Name", "" + DataBeans.getMerchantName());
                bundle.putString("img", "" + DataBeans.getMerchantImage());
                startActivity(TalkActivity.class, bundle);
                break;
            // Submits payment with whichever payment type the radio group last selected.
            case R.id.TruePoint://确定支付
                payPrepay();
                break;
            case R.id.outTextView://取消支付
                // Cancelling only hides the payment panel; no request is sent.
                SeeShoppingCar.setVisibility(View.GONE);
                break;
            case R.id.Order_Item_Order_Go_Result://去支付
                // Opens the payment panel; the request is sent only when TruePoint is pressed.
                SeeShoppingCar.setVisibility(View.VISIBLE);
                break;
            case R.id.Order_Item_Order_Cancel://取消订单
                commDialog = new CommDialog(this);
                commDialog.setCommTitle("取消订单");
                commDialog.setCommContent("确认取消订单");
                commDialog.setCommAccptet("确定");
                commDialog.setCommCancleShow(true);
                commDialog.show();
                commDialog.setOnGotoListener(new CommDialog.OnGotoListener() {
                    @Override
                    public void gotoMall() {
                        // Uses the id of the loaded order; CancleSuc then reloads so the buttons
                        // match the new status.
                        cancle("" + DataBeans.getId());
                        commDialog.dismiss();
                    }
                });
                break;
            case R.id.Order_Item_Order_BackMoney://申请退款
                // The cancel, accept and reason views are looked up inside the dialog before
                // show(), and listeners are attached to them afterwards.
                showDialogFirstLoginS = new BackMoneyDialog(this);
                TextView Dialog_cancle = (TextView) showDialogFirstLoginS.findViewById(R.id.commdialog_tv_cancle);
                TextView Dialog_accpet = (TextView) showDialogFirstLoginS.findViewById(R.id.commdialog_tv_accpet);
                EditText mNot_Get_Comment_Edits = (EditText) showDialogFirstLoginS.findViewById(R.id.mNot_Get_Comment_Edits);
                showDialogFirstLoginS.show();

                Dialog_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialogFirstLoginS.cancel();
                    }
                });

                Dialog_accpet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed first, but the EditText reference still returns its
                        // text. An empty reason is sent as an empty refundRemark.
                        showDialogFirstLoginS.cancel();
                        BackMoney("" + DataBeans.getId(), "" + mNot_Get_Comment_Edits.getText().toString());
                    }
                });
                break;
            case R.id.ConfirOrder://确认收货
                commDialog = new CommDialog(this);
                commDialog.setCommTitle("确认收货");
                commDialog.setCommContent("确认收货？");
                commDialog.setCommAccptet("确定");
                commDialog.setCommCancleShow(true);
                commDialog.show();
                commDialog.setOnGotoListener(new CommDialog.OnGotoListener() {
                    @Override
                    public void gotoMall() {
                        GetDataConfir();
                        commDialog.dismiss();
                    }
                });
                break;
            case R.id.ConfirOrders://确认收货
                commDialog = new CommDialog(this);
                commDialog.setCommTitle("确认收货");
                commDialog.setCommContent("确认收货？");
                commDialog.setCommAccptet("确定");
                commDialog.setCommCancleShow(true);
                commDialog.show();
                commDialog.setOnGotoListener(new CommDialog.OnGotoListener() {
                    @Override
                    public void gotoMall() {
                        GetDataConfir();
                        commDialog.dismiss();
                    }
                });
                break;
            case R.id.ConfirOrderBackMoney://申请退款
                // Same refund flow as the Order_Item_Order_BackMoney case, wired to the
                // ConfirOrderBackMoney button.
                showDialogFirstLoginS = new BackMoneyDialog(this);
                TextView Dialog_cancles = (TextView) showDialogFirstLoginS.findViewById(R.id.commdialog_tv_cancle);
                TextView Dialog_accpets = (TextView) showDialogFirstLoginS.findViewById(R.id.commdialog_tv_accpet);
                EditText mNot_Get_Comment_Editsw = (EditText) showDialogFirstLoginS.findViewById(R.id.mNot_Get_Comment_Edits);
                showDialogFirstLoginS.show();

                Dialog_cancles.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialogFirstLoginS.cancel();
                    }
                });

                Dialog_accpets.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialogFirstLoginS.cancel();
                        BackMoney("" + DataBeans.getId(), "" + mNot_Get_Comment_Editsw.getText().toString());
                    }
                });
                break;
        }
    }

    /**
     * Builds the prepay request. For order id 42 it sends orderIds "/42/", orderType "1" and type
     * "2" (one-card) or "1". The result arrives in PayCodeSuc or PayCodeFail.
     */
    private void payPrepay() {
        Map<String, String> maps = new HashMap<>();
        maps.put("orderIds", "/" + DataBeans.getId() + "/");
        maps.put("orderType", "" + 1);
        maps.put("type", "" + OneCarType);
        mPresenter.payPrepay(maps);
    }

    /**
     * Confirms receipt through getSendCode, keyed by the intent id. GetSendCodeSuc hides the
     * action rows and reloads.
     */
    private void GetDataConfir() {
        Map<String, String> Map = new HashMap<>();
        Map.put("id", "" + getIntent().getExtras().get("id") + "");
        mPresenter.getSendCode(Map);
    }

    private void DeteleOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + getIntent().getExtras().get("id"));
        mPresenter.DeteleOrder(map);
    }

    /**
     * Loads the order named by the intent's "id" extra. It runs on each onResume and after the
     * successful cancel, refund, confirm and cancel-refund callbacks, and the result is rendered
     * by GetGetInfoSuc.
     */
    private void GetData() {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", "" + getIntent().getExtras().get("id"));
        mPresenter.getLoginHome(maps);
    }


    /**
     * 取消订单
     */
    private void cancle(String id) {
        // The cancellation request carries only the order id.
        Map<String, String> maps = new HashMap<>();
        maps.put("id", "" + id);
        mPresenter.orderCancel(maps);
    }

    /**
     * 退款
     */
    private void BackMoney(String id, String Content) {
        // The refund request sends the order id together with the user's reason as refundRemark.
        Map<String, String> maps = new HashMap<>();
        maps.put("id", "" + id);
        maps.put("refundRemark", "" + Content);
        mPresenter.orderRefund(maps);
    }

    /**
     * 确认收货
     */
    private void TrueGet(String id) {
        // Confirms receipt through TrueGet; TrueSuc shows a toast and reloads.
        Map<String, String> maps = new HashMap<>();
        maps.put("id", "" + id);
        mPresenter.TrueGet(maps);
    }


    /**
     * A new adapter is built on every load, replacing the previous one, so the list always shows
     * the products of the newest order.
     */
    private void itemRecyclerView(List<OrderDetailsBean.OrderProductVOSBean> Datas) {

        baseRecyclerAdapter = new BaseRecyclerAdapter<OrderDetailsBean.OrderProductVOSBean>(this, Datas, R.layout.activity_order_all_item_item) {
            @Override
            public void convert(BaseRecyclerHolder holders, OrderDetailsBean.OrderProductVOSBean item, int position, boolean isScrolling) {
                // The "" + concatenation happens before StringUtils.isNull, so a null field
                // reaches it as the text "null", never as a Java null.
                holders.setText(R.id.Order_item_name, StringUtils.isNull("" + item.getName()));
                holders.setText(R.id.Order_item_money, "¥" + StringUtils.isNull("" + item.getDiscountPrice()));
                holders.setText(R.id.Order_item_number, "X" + StringUtils.isNull("" + item.getNum()));
                holders.setImageByUrl(R.id.Order_item_img, StringUtils.isNull("" + item.getImage()));

                holders.setText(R.id.Order_item_name_glide, StringUtils.isNull("" + item.getStandard()));


                // The original price is drawn with a strike-through and anti-aliasing, and sits
                // beside the discounted price shown in Order_item_money.
                TextView TimeDiscMoney = (TextView) holders.getView(R.id.TimeDiscMoney);
                holders.getView(R.id.mTextViewFull).setVisibility(View.VISIBLE);
                holders.setText(R.id.mTextViewFull, "" + StringUtils.isNull("" + item.getDiscountStr()));
                TimeDiscMoney.setText("" + StringUtils.isNull("¥" + item.getPrice()));
                TimeDiscMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // The struck price is hidden only when the discount label is exactly 无折扣; any
                // other label keeps it visible.
                if (item.getDiscountStr().equals("无折扣"))
                    TimeDiscMoney.setVisibility(View.GONE);
                else
                    TimeDiscMoney.setVisibility(View.VISIBLE);

            }
        };
        // A vertical, non-reversed list, set before the adapter is attached.
        Order_Details_RecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        Order_Details_RecycleView.setAdapter(baseRecyclerAdapter);
    }

    @Override
    public void initView() {
        setTitle("订单详情");

        // Points the scan-mode handles at the action bar and the pickup-code image panel, so that
        // showScan hides those two views.
        stateLayout = mOrder_LinearLayout;
        codeLayout = mLinearLayoutShowCodeImage;
        detailLayout = detailLayout;
        infoLayout = infoLayout;

        // Keeps OneCarType in step with the radio selection: the one-card button gives 2, and any
        // other checked id gives 1.
        mRadioGroups.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mRadioGroupOneCardPay)
                    OneCarType = 2;
                else
                    OneCarType = 1;
            }
        });
    }

    /**
     * Reloads every time the screen becomes visible, so returning from the chat, payment or result
     * screens shows the current state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        GetData();
    }

    @Override
    public void initPresenter() {
        mPresenter = new OrderDetailsPresenter(this);
    }

    /**
     * Renders a loaded order. The order matters: buttons are reset, then shown by status, then the
     * pickup and delivery layout is set, then amounts and lists are filled, and finally the scan
     * and reserve overrides run last so their hiding wins.
     */
    @Override
    public void GetGetInfoSuc(OrderDetailsBean bean) {
        DataBeans = bean;
        // The pickup-code row is only ever made visible here. An order without a code leaves the
        // row as it was before.
        if (!StringUtils.isEmpty(bean.getSelfPickCode())) {//自取码
            Order_Details_CodeShow.setVisibility(View.VISIBLE);
            Order_Details_ShowCode.setText("" + bean.getSelfPickCode());
        }
        myRemark_TextView.setText("" + StringUtils.isNull("" + bean.getRemark()));
        // Every action button is hidden before the status switch, because the same views are
        // reused across reloads. Without this reset, buttons from an earlier status would stay
        // visible.
        Order_Item_Order_Cancel.setVisibility(View.GONE);
        Order_Item_Order_Go_Result.setVisibility(View.GONE);
        Order_Item_Order_BackMoney.setVisibility(View.GONE);
        Order_Item_Order_Detele.setVisibility(View.GONE);
        Order_Item_Order_BackMoney.setText("申请退款");
        Order_Item_Order_Ture_Get.setVisibility(View.GONE);
        Order_Item_Order_Talk.setVisibility(View.GONE);
        Order_Item_Order_Cancel_BackMoney.setVisibility(View.GONE);
        mLinearLayoutShowCodeImage.setVisibility(View.GONE);
        mOrder_LinearLayout.setVisibility(View.GONE);
        Order_Details_number.setText("" + StringUtils.isNull(bean.getMerchantName()));
        Status = bean.getStatus();
        // Status 1 shows cancel and pay. Statuses 2 and 3 show refund, and 3 also shows confirm
        // receipt. Status 4 shows chat and delete, 5 shows delete, and 6 shows cancel refund.
        // Statuses 26 and 36 relabel refund as 重新申请, and 36 also shows confirm. Statuses 7, 99 and
        // any unlisted value show no buttons.
        switch (bean.getStatus()) {
            case 1:
                StatusStr.setText("订单待付款");
                Order_Item_Order_Cancel.setVisibility(View.VISIBLE);
                Order_Item_Order_Go_Result.setVisibility(View.VISIBLE);
                break;
            case 2:
                StatusStr.setText("订单待发货");
                Order_Item_Order_BackMoney.setVisibility(View.VISIBLE);
                break;
            case 3:
                StatusStr.setText("订单待取货");
                Order_Item_Order_BackMoney.setVisibility(View.VISIBLE);
                Order_Item_Order_Ture_Get.setVisibility(View.VISIBLE);
                break;
            case 4:
                StatusStr.setText("订单已完成");
                Order_Item_Order_Talk.setVisibility(View.VISIBLE);
                Order_Item_Order_Detele.setVisibility(View.VISIBLE);
                break;
            case 5:
                StatusStr.setText("订单已评价");
                Order_Item_Order_Detele.setVisibility(View.VISIBLE);
                break;
            case 6:
                Order_Item_Order_Cancel_BackMoney.setVisibility(View.VISIBLE);
                StatusStr.setText("订单退款中");
                break;
            case 7:
                StatusStr.setText("订单已退款");
                break;
            case 26:
                Order_Item_Order_BackMoney.setVisibility(View.VISIBLE);
                Order_Item_Order_BackMoney.setText("重新申请");
                break;
            case 36:
                Order_Item_Order_BackMoney.setVisibility(View.VISIBLE);
                Order_Item_Order_BackMoney.setText("重新申请");
                Order_Item_Order_Ture_Get.setVisibility(View.VISIBLE);
                break;
            case 99:
                StatusStr.setText("订单已取消");
                break;
        }
        // The label the switch set is overwritten here by "订单" plus the server's status text, so
        // the switch only decides which buttons are shown.
        StatusStr.setText("订单" + bean.getStatusStr());
        // By default the code panel is hidden and the action bar is shown; a self-pickup order
        // awaiting collection reverses this below.
        mLinearLayoutShowCodeImage.setVisibility(View.GONE);
        mOrder_LinearLayout.setVisibility(View.VISIBLE);
        // Status 3 with send type 1 swaps the action bar for the pickup-code panel. That panel
        // shows "自提码：" followed by the code and the QR image, with the launcher icon shown if the
        // image fails to load.
        if (bean.getStatus() == 3) {
            if (bean.getSendType() == 1) {//自取
                mLinearLayoutShowCodeImage.setVisibility(View.VISIBLE);
                mOrder_LinearLayout.setVisibility(View.GONE);
                mGetOrderCode.setText("自提码：" + bean.getSelfPickCode());
                GlideImageLoader.create(ShowCodeImageView)
                        .load(bean.getSelfPickQrCode(),
                        new RequestOptions().disallowHardwareConfig().error(R.mipmap.ic_launcher));
                GetAddress.setText("自提地址");
            } else {//外卖
                // Delivery orders show the receiver as "(name)   mobile".
                Order_Details_Address.setText("" + "(" + bean.getReceiveName() + ")" + "   " + bean.getReceiveMobile());
                mLinearLayoutShowCodeImage.setVisibility(View.GONE);
                mOrder_LinearLayout.setVisibility(View.VISIBLE);
                GetAddress.setText("配送地址");
            }
        }
        ShowCodeStatusStr.setText("订单" + bean.getStatusStr());
        // Self pickup hides the delivery-fee row. Every other send type shows it, filled with the
        // fee message.
        if (bean.getSendType() == 1) {//自取
            GetAddress.setText("自提地址");
            LinearLayout_sendAmountMsg.setVisibility(View.GONE);
        } else {//外卖
            Order_Details_Address.setText("" + "(" + bean.getReceiveName() + ")" + "   " + bean.getReceiveMobile());
            GetAddress.setText("配送地址");
            LinearLayout_sendAmountMsg.setVisibility(View.VISIBLE);
            Order_Details_sendAmountMsg.setText(StringUtils.isNull("" + bean.getSendAmountMsg()));
        }
        //满减
        Order_Details_Full.setText("-¥" + StringUtils.isNull("" + bean.getPromotionSubtractAmount()));
        //外卖优惠
        Order_Details_give.setText("已优惠:  ¥" + (StringUtils.toDouble(bean.getCouponSubtractAmount())
                + StringUtils.toDouble("" + bean.getPromotionSubtractAmount())));
        //实付款
        Order_Details_Money.setText("¥" + StringUtils.isNull("" + bean.getPayAmount()));

        //商户优惠
        Order_Details_Sales.setText("-¥" + StringUtils.alter("" + bean.getCouponSubtractAmount(), "0.0"));
        //订单号
        Order_Details_OrderNumber.setText(bean.getIdentifier());


        Order_Details_Send_Time.setText("" + bean.getSendTime());
        Order_Details_Creat.setText(bean.getCreateTimeStr());
        // An empty pay type hides the pay row. "1" shows 云闪付, "2" shows 一卡通, and any other value
        // leaves the text unchanged.
        if (StringUtils.isEmpty("" + bean.getPayType()))//支付方式
            Order_Details_payLinearLayout.setVisibility(View.GONE);
        if (("" + bean.getPayType()).equals("1")) {
            Order_Details_pay.setText("云闪付");
        } else if (("" + bean.getPayType()).equals("2")) {
            Order_Details_pay.setText("一卡通");
        }
        // Self pickup shows the pickup address. Other orders show the receive address followed
        // directly by the receiver name, with no separator.
        Order_Details_pay_where.setText("" + ((bean.getSendType() == 1) ? bean.getSelfPickAddress() + "" : bean.getReceiveAddress() + "" + bean.getReceiveName()));//自取地址
        itemRecyclerView(bean.getOrderProductVOS());
        // The partner row is shown only for an amount above zero. Nothing here hides it again on a
        // later load.
        if (!StringUtils.isEmpty("" + bean.getPartnerAmount())) {
            if (bean.getPartnerAmount() > 0) {
                Order_Details_PMoney_LinearLayout.setVisibility(View.VISIBLE);
                Order_Details_PMoney.setText("¥" + bean.getPartnerAmount());
            }
        }
        // StringUtils.alter is given 无 as the fallback text for the merchant remark.
        myRemark_TextViews.setText(StringUtils.alter("" + bean.getMerchantRemark(), "无"));


        /*************判断是否是桌位，扫码点餐的订单**************/
        reserveMenusLayout.setVisibility(View.GONE);
        // Runs after the base layout so that the scan order's hiding is applied last.
        showScan();

        // 预点餐
        showReserve();

        // 取餐时间
        if (StringUtils.isNotEmpty(bean.getReserveTime())) {
            // A non-empty reserve time shows the take-time row; otherwise the row is hidden.
            takeTimeLayout.setVisibility(View.VISIBLE);
            takeTimeTv.setText(bean.getReserveTime());
        } else {
            takeTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the pickup or delivery address. Its parent row is hidden for scan and reserve orders.
     */
    @BindView(R.id.view_static_order_pay_where)
    TextView Order_Details_pay_where;

    /**
     * Delivery-fee row, hidden for self pickup and shown for every other send type.
     */
    @BindView(R.id.LinearLayout_sendAmountMsg)
    LinearLayout LinearLayout_sendAmountMsg;

    @BindView(R.id.Order_Details_sendAmountMsg)
    TextView Order_Details_sendAmountMsg;

    /**
     * 隐藏取餐方式和取餐地址布局
     */
    private void hidePickAddress() {
        ((View) Order_Details_pay_where.getParent()).setVisibility(View.GONE);
    }

    /**
     * 是「扫码点餐」订单：隐藏取餐方式、地址布局，显示订单详情、桌号
     */
    private void showScan() {
        // Returns at once unless the loaded order's type counts as a scan order.
        if (null == DataBeans || !OrderType.isScan(DataBeans.getType())) {
            return;
        }
        hidePickAddress();
        // 外卖
        stateLayout.setVisibility(View.GONE);
        codeLayout.setVisibility(View.GONE);
        detailLayout.setVisibility(View.GONE);
        // 扫码
        infoLayout.setVisibility(View.VISIBLE);
        // Scan orders never show the pickup-code row, even when the order has a code.
        Order_Details_CodeShow.setVisibility(View.GONE);
    }

    private void showReserve() {
        // Returns at once unless the order type counts as a reserve order. Everything below
        // overrides what GetGetInfoSuc set for the same views.
        if (null == DataBeans || !OrderType.isReserve(DataBeans.getType())) {
            return;
        }
        OrderDetailsBean order = DataBeans;
        hidePickAddress();

        // 状态显示
        if (order.getStatus() == 4) {
            // 已完成隐藏聊天
            Order_Item_Order_Talk.setVisibility(View.GONE);
        } else if (order.getStatus() == 100) {
            // Status 100 is not handled by the status switch, so cancel is enabled here. The code
            // panel then shows a 核销码 label, the order's QR image and the RESERVED status name,
            // with the status row itself hidden.
            Order_Item_Order_Cancel.setVisibility(View.VISIBLE);
            mLinearLayoutShowCodeImage.setVisibility(View.VISIBLE);
            mGetOrderCode.setText("核销码");
            GlideUtils.show(ShowCodeImageView, order.getSelfPickQrCode());
            ShowCodeStatusStr.setText(OrderStatus.RESERVED.getName());
            ((View) ShowCodeStatusStr.getParent()).setVisibility(View.GONE);
        }

        // Buffet orders keep the generic detail layout. Room, people and fast-food orders switch
        // to the reserve detail text; any other type leaves that text unchanged.
        OrderType orderType = OrderType.of(order.getType());
        reserveMenusLayout.setVisibility(View.GONE);
        if (OrderType.BUFFET.equals(orderType)) {
            detailLayout.setVisibility(View.VISIBLE);
            reserveDetailLayout.setVisibility(View.GONE);
        } else {
            detailLayout.setVisibility(View.GONE);
            reserveDetailLayout.setVisibility(View.VISIBLE);
            // The text is built from the scheduled-order object: room info for ROOM, fast-food
            // info for both PEOPLE and FAST_FOOD.
            ReserveOrderDetail orderDetail = order.getScheduledOrderVO();
            switch (orderType) {
                case ROOM:
                    // 包房预点餐
                    String info = orderDetail.showRoomInfo();
                    reserveDetailTv.setText(info);
                    break;
                case PEOPLE:
                case FAST_FOOD:
                    // 快餐和即时订单
                    String info2 = orderDetail.showFastFoodInfo();
                    reserveDetailTv.setText(info2);
                    break;
            }
            // Shows the menus row only when the order carries a non-empty menu string.
            if (StringUtils.isNotEmpty(order.getMenus())) {
                reserveMenusLayout.setVisibility(View.VISIBLE);
                reserveMenusTv.setText(order.getMenus());
            }
        }

        ((View) GetAddress.getParent()).setVisibility(View.GONE);
    }

    @Override
    public void GetGetInfoFail(String msg) {
        // A load failure only shows a toast; the screen keeps whatever it showed before.
        ToastUitl.showLong(this, msg + "！");
    }

    @Override
    public void PayCodeSuc(String msg) {
        // The panel is hidden and this screen is closed before the result screen opens, so Back
        // from the result does not return to a paid order. 云闪付 goes on to the payment page.
        SeeShoppingCar.setVisibility(View.GONE);
        // OneCarType 1 opens the payment page with the server's message as "link" and the order id
        // as "Ids". This screen stays open, so onResume reloads the order on return.
        if (OneCarType != 2) {
            Bundle bundle = new Bundle();
            bundle.putString("link", "" + msg);
            bundle.putString("Ids", "" + DataBeans.getId());
            startActivity(OrderPayActivity.class, bundle);
            return;
        }
        finish();
        startActivity(PayResultDetailsActivity.class);
    }

    @Override
    public void PayCodeFail(String msg) {
        // On failure the payment panel is closed as well, so the user has to press pay again to
        // retry.
        SeeShoppingCar.setVisibility(View.GONE);
        ToastUitl.showLong(this, msg + "！");
    }

    @Override
    public void BackMoneyCancelSuc(String msg) {
        ToastUitl.showLong(this, "取消退款成功！");
        // Reloads so the refund buttons match the status the server now reports.
        GetData();
    }

    @Override
    public void BackMoneyCancelFail(String msg) {
        ToastUitl.showLong(this, msg + "！");
    }

    @Override
    public void DeteleOrderSuc(String msg) {
        // A deleted order has nothing left to reload, so the screen closes instead.
        finish();
        ToastUitl.showShort(this, "删除订单成功!");
    }

    @Override
    public void DeteleOrderFail(String msg) {
        ToastUitl.showLong(this, msg + "！");
    }

    @Override
    public void GetSendCodeSuc(String msg) {
        ToastUitl.showLong(this, "确认收货！");
        // Hides both action areas at once; the reload that follows shows the action bar again, but
        // mLinearLayoutShow stays hidden.
        mLinearLayoutShow.setVisibility(View.GONE);
        mOrder_LinearLayout.setVisibility(View.GONE);
        GetData();
    }

    @Override
    public void GetSendCodeFail(String msg) {
        ToastUitl.showLong(this, msg + "");
    }

    @Override
    public void CancleSuc(String msg) {
        // The reload after cancelling redraws the buttons for the new status.
        ToastUitl.showLong(this, "成功取消订单！");
        GetData();
    }

    @Override
    public void CancleFail(String msg) {
        ToastUitl.showLong(this, msg + "！");
    }

    @Override
    public void TrueSuc(String msg) {
        // The reload redraws the screen for the status after confirmation.
        ToastUitl.showLong(this, "确认收货成功！");
        GetData();
    }

    @Override
    public void TrueFail(String msg) {
        ToastUitl.showLong(this, msg + "！");
    }

    @Override
    public void BackMoneySuc(String msg) {
        ToastUitl.showLong(this, "已申请退款！");
        // mLinearLayoutShow is hidden before the reload, and the render does not show it again.
        mLinearLayoutShow.setVisibility(View.GONE);
        GetData();
    }

    @Override
    public void BackMoneyFail(String msg) {
        ToastUitl.showLong(this, msg + "！");
    }

    @Override
    public void showLoading(String msg) {
        promptDialog.showLoading(msg, false);
    }

    @Override
    public void stopLoading() {
        promptDialog.dismiss();
    }
}
