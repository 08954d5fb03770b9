/*
 * Drives the checkout screen for a merchant's cart. Through SubmitOrderPresenter it loads the cart
 * summary and the saved addresses, then lets the user choose pickup or delivery, a payment type,
 * merchant remark options and, when a reservation window was passed in, a date and a time slot.
 * Orders take two server round trips: orderCreate leads to GetSendCodeSuc, which either closes out
 * a zero-amount order or stores theOrderId and reveals the payment panel, and payPrepay then leads
 * to PayCodeSuc, which opens the next screen. The listeners write sendType, OneCarType, addid,
 * NowPoints and reserveTimeInfo, and the request builders read them. DaBeans must have arrived
 * through GetGetInfoSuc before an order can be built.
 */
package com.alvinor.smart_canteen_use.outbuy;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.application.MyApp;
import com.alvinor.smart_canteen_use.dialog.GuilideDialog;
import com.alvinor.smart_canteen_use.homepage.OutSendGetActivity;
import com.alvinor.smart_canteen_use.homepage.RegisterFoodTabActivity;
import com.alvinor.smart_canteen_use.homepage.bean.LableStrBean;
import com.alvinor.smart_canteen_use.homepage.bean.ListLableStrBean;
import com.alvinor.smart_canteen_use.homepage.bean.OutSendGetBean;
import com.alvinor.smart_canteen_use.life.PayResultSubmitActivity;
import com.alvinor.smart_canteen_use.mine.AddressActivity;
import com.alvinor.smart_canteen_use.mine.bean.AddressBean;
import com.alvinor.smart_canteen_use.order.OrderDetailsActivity;
import com.alvinor.smart_canteen_use.order.OrderPayActivity;
import com.alvinor.smart_canteen_use.outbuy.bean.CartConfirBean;
import com.alvinor.smart_canteen_use.outbuy.bean.CreatOrderBean;
import com.alvinor.smart_canteen_use.widgets.CustomDatePickerNew;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jiarui.base.bases.AppManager;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 类描述：    提交订单
 */
public class SubmitOrderActivity extends BaseActivity<SubmitOrderPresenter> implements SubmitOrderView {

    /**
     * ButterKnife fills these fields from the layout ids named in each annotation, so every view
     * field is null until binding has run.
     */
    @BindView(R.id.Order_Details_RecycleView)
    RecyclerView Order_Details_RecycleView;
    @BindView(R.id.Order_Details_PMoney_LinearLayout)
    LinearLayout Order_Details_PMoney_LinearLayout;
    @BindView(R.id.Order_Details_PMoney)
    TextView Order_Details_PMoney;
    @BindView(R.id.Order_Details_Sales)
    TextView Order_Details_Sales;
    @BindView(R.id.Order_Details_Money)
    TextView Order_Details_Money;
    @BindView(R.id.Order_Details_give)
    TextView Order_Details_give;
    @BindView(R.id.Order_Details_Full)
    TextView Order_Details_Full;
    @BindView(R.id.Order_Details_number)
    TextView Order_Details_number;
    @BindView(R.id.myRemark_EditText)
    EditText myRemark_EditText;
    @BindView(R.id.Order_Details_PRemake)
    TextView Order_Details_PRemake;
    @BindView(R.id.SelectName)
    TextView SelectName;
    @BindView(R.id.all_Money)
    TextView all_Money;
    /**
     * This panel's visibility also serves as state: it becomes visible only after an order that
     * needs payment is created, and the go_down_Up branch reads it to decide between paying and
     * creating.
     */
    @BindView(R.id.SeeShoppingCar)
    RelativeLayout SeeShoppingCar;
    @BindView(R.id.Order_Details_givedown)
    TextView Order_Details_givedown;
    @BindView(R.id.SelectTypes)
    TextView SelectType;
    @BindView(R.id.SelectAddress)
    TextView SelectAddress;
    @BindView(R.id.mRadioGroupSelf)
    RadioButton mRadioGroupSelf;
    @BindView(R.id.mRadioGroupSend)
    RadioButton mRadioGroupSend;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mRadioGroups)
    RadioGroup mRadioGroups;
    @BindView(R.id.mRadioTitle)
    TextView mRadioTitle;
    @BindView(R.id.RightShow)
    ImageView RightShow;
    @BindView(R.id.only_Tv)
    TextView only_Tv;
    @BindView(R.id.mechanRemake)
    LinearLayout mechanRemake;
    @BindView(R.id.LinearLayout_sendAmountMsg)
    LinearLayout LinearLayout_sendAmountMsg;
    @BindView(R.id.Order_Details_sendAmountMsg)
    TextView Order_Details_sendAmountMsg;

    /**
     * Adapter for the product rows; itemRecyclerView replaces it each time cart data arrives.
     */
    BaseRecyclerAdapter<CartConfirBean.CountProductDTOSBean> baseRecyclerAdapter;

    @Override
    public void initPresenter() {
        mPresenter = new SubmitOrderPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_order;
    }

    int sendType = 1;//配送类型 1 自提 2 配送
    /**
     * Set by the mRadioGroups listener: 2 when the one-card option is checked and 1 for any other
     * button. payPrepay sends it as type, and PayCodeSuc uses it to choose the screen that opens
     * next.
     */
    int OneCarType = 2;//支付类型
    /**
     * Both values come from the launching intent and are passed unchanged into the cart query and
     * the order request.
     */
    String merchantId = "";
    String cartIds = "";
    /**
     * Non-null only when the caller passed a reserveInfo extra. Its presence turns on the
     * pickup-time UI and the time checks before ordering.
     */
    OutSendGetBean.ReserveInfo reserveInfo;
    @BindView(R.id.take_time_layout)
    View takeTimeLayout;
    @BindView(R.id.take_time_radio_group)
    RadioGroup takeTimeRg;
    @BindView(R.id.take_time_tv)
    TextView takeTimeTv;
    /**
     * Collects the user's reservation from two sources: the date picker writes the date, and the
     * time radio group copies the start and end times. It starts empty, so checkReserveTime fails
     * until both choices have been made.
     */
    OutSendGetBean.ReserveTimeInfo reserveTimeInfo = new OutSendGetBean.ReserveTimeInfo();

    @Override
    public void initView() {
        setTitle("提交订单");
        // Requests the saved addresses; the reply arrives in GetWalletRecordSuc, which preselects
        // the first one.
        GetAddress();
        // Switching mode rewrites the title, the address labels and the delivery-fee row. Pickup
        // shows the merchant's name and address from DaBeans, and delivery shows whichever address
        // has been chosen so far.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mRadioGroupSelf){
                    mRadioTitle.setText("立即自取");
                    sendType = 1;
                    SelectType.setText("自提地址");
                    RightShow.setVisibility(View.GONE);
                    SelectName.setText(StringUtils.isNull(DaBeans.getMerchantName()));
                    SelectAddress.setText(StringUtils.isNull(DaBeans.getMerchantAddress()));
                    LinearLayout_sendAmountMsg.setVisibility(View.GONE);
                }else{
                    mRadioTitle.setText("立即配送");
                    sendType = 2;
                    SelectType.setText("外送地址");
                    RightShow.setVisibility(View.VISIBLE);
                    SelectName.setText(StringUtils.isNull(name));
                    SelectAddress.setText(StringUtils.isNull(address));
                    LinearLayout_sendAmountMsg.setVisibility(View.VISIBLE);
                    // The fee message row is shown only in delivery mode and is hidden again when
                    // pickup is checked.
                    Order_Details_sendAmountMsg.setText(StringUtils.isNull(""+DaBeans.getSendAmountMsg()));
                }
            }
        });

        mRadioGroups.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mRadioGroupOneCardPay){
                    OneCarType = 2;
                }else{
                    OneCarType = 1;
                }
            }
        });
        // The extras must carry merchantId and cartIds. They are read before GetData because the
        // cart query sends them.
        merchantId = getIntent().getExtras().getString("merchantId");
        cartIds = getIntent().getExtras().getString("cartIds");
        if (getIntent() != null) {
            // reserveInfo stays null when the extra is absent, which hides the time selector.
            reserveInfo = (OutSendGetBean.ReserveInfo) getIntent().getSerializableExtra("reserveInfo");
        }
        // Its reply sets DaBeans, which orderCreate needs. initReserveTimeInfo runs after
        // reserveInfo is read because it decides visibility from it.
        GetData();
        initReserveTimeInfo();
    }

    private boolean isSelectTimeEnabled(){
        return reserveInfo != null;
    }

    private void initReserveTimeInfo() {
        if (isSelectTimeEnabled()) {
            takeTimeLayout.setVisibility(View.VISIBLE);
            takeTimeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDatePicker();
                }
            });
            takeTimeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    // The child index works as a list index because the buttons are added below in
                    // the same order as getReserveTimeInfo. For example, tapping the third button
                    // selects element 2.
                    RadioButton radioButton = group.findViewById(checkedId);
                    int index = group.indexOfChild(radioButton);
                    OutSendGetBean.ReserveTimeInfo reserveTimeInfo = reserveInfo.getReserveTimeInfo().get(index);
                    selectReserveTime(reserveTimeInfo);
                }
            });
            // Clearing old children first keeps button positions aligned with list positions if
            // this setup runs again.
            takeTimeRg.removeAllViews();
            for (OutSendGetBean.ReserveTimeInfo reserveTimeInfo : reserveInfo.getReserveTimeInfo()) {
                RadioButton radioButton = (RadioButton) LayoutInflater.from(this)
                        .inflate(R.layout.order_take_time_item, takeTimeRg, false);
                radioButton.setText(reserveTimeInfo.fullTime());
                takeTimeRg.addView(radioButton);
            }
        } else {
            takeTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Copies only the times into the shared field, so a date already picked is kept.
     */
    private void selectReserveTime(OutSendGetBean.ReserveTimeInfo reserveTimeInfo) {
        this.reserveTimeInfo.setStartTime(reserveTimeInfo.getStartTime());
        this.reserveTimeInfo.setEndTime(reserveTimeInfo.getEndTime());
    }

    private void openDatePicker() {
        OutSendGetBean.ReserveInfo temp = reserveInfo;
        if (temp == null) {
            return;
        }
        String start = temp.getStartDate();
        String end = temp.getEndDate();
        // The picker is bounded by the reservation window's start and end dates and returns
        // yyyy-MM-dd text. The callback stores that text as the reservation date and shows it on
        // the row.
        CustomDatePickerNew customDatePicker = new CustomDatePickerNew(this, new CustomDatePickerNew.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                reserveTimeInfo.setDate(time);
                takeTimeTv.setText(time);
            }
        }, start, end, "请选择取货时间", "yyyy-MM-dd");
        customDatePicker.setIsLoop(false);
        customDatePicker.show(start);
    }

    /**
     * Returns true only when the date, the start time and the end time are all non-empty as judged
     * by StringUtils.isEmpty. Any one missing blocks the order in the go_down_Up branch and keeps
     * the times out of orderCreate.
     */
    private boolean checkReserveTime() {
        if (StringUtils.isEmpty(reserveTimeInfo.getDate())) {
            return false;
        }
        if (StringUtils.isEmpty(reserveTimeInfo.getStartTime())) {
            return false;
        }
        if (StringUtils.isEmpty(reserveTimeInfo.getEndTime())) {
            return false;
        }
        return true;
    }


    /**
     * Presenter requests show no loading indicator on this screen.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {
    }

    /**
     * One handler serves five views, and the clicked view's id picks the branch.
     */
    @OnClick({R.id.go_down_Up, R.id.TruePoint, R.id.outTextView, R.id.SelectAddressRelative, R.id.Order_Details_PRemake})
    void Onclicks(View view) {
        switch (view.getId()) {
            // Tapping the remark row reopens the options dialog. Guilide reparses the remark, so
            // earlier picks are not highlighted again.
            case R.id.Order_Details_PRemake:
                if (StringUtils.isEmpty(DaBeans.getMerchantRemark())){
                    ToastUitl.showShort(mContext,"商家未设置备注!");
                    return;
                }
                Guilide(""+DaBeans.getMerchantRemark());
                break;
            case R.id.SelectAddressRelative:
                // An address choice matters only for delivery, so the row ignores taps in pickup
                // mode.
                if (sendType == 1){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("ids", "1");
                // Request code 10085 must match the check in onActivityResult, or the chosen
                // address is never stored.
                startActivityForResult(AddressActivity.class, bundle, 10085);
                break;
            case R.id.TruePoint:
                payPrepay();
                break;
            case R.id.go_down_Up:
                // Once an order awaiting payment exists the panel is visible, so this button pays
                // for that order instead of creating a second one.
                if (SeeShoppingCar.getVisibility() == View.VISIBLE) {
                    payPrepay();
                } else {
                    // A delivery order needs an address id. addid stays empty until
                    // GetWalletRecordSuc or the address screen fills it.
                    if (sendType == 2 && addid.equals("")){
                        ToastUitl.showLong(this,"配送请选择地址");
                        return;
                    }
                    // A time is required only when a reservation window with a slot list exists;
                    // without one the order proceeds with no times.
                    if (isSelectTimeEnabled() && reserveInfo.getReserveTimeInfo() != null
                            && reserveTimeInfo != null && !checkReserveTime()) {
                        ToastUitl.showShort(mContext,"请选择取货时间！");
                        return;
                    }
                    orderCreate();
                }
                break;
            // Cancelling hides the payment panel, closes the two earlier ordering screens and this
            // one, and sets the shared MyApp.GoWhere flag to 1.
            case R.id.outTextView:
                ToastUitl.showShort(mContext, "取消支付！");
                SeeShoppingCar.setVisibility(View.GONE);
                AppManager.getAppManager().finishActivity(OutSendGetActivity.class);
                AppManager.getAppManager().finishActivity(RegisterFoodTabActivity.class);
                MyApp.GoWhere = 1;
                finish();
                break;
        }
    }

    /**
     * Delivery address state, filled from the first saved address or from AddressActivity's
     * result. An empty addid means no address has been picked yet.
     */
    String addid = "",name = "",address = "";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("XXXXXXXXXXXXX","!!!!!!!!!!!!!!!!!");
        // Only a confirmed result for the address request updates these fields; a cancelled pick
        // keeps the previous address.
        if (requestCode == 10085 && resultCode == RESULT_OK) {
            addid = data.getStringExtra("addid");
            name = data.getStringExtra("name");
            address = data.getStringExtra("address");
            SelectName.setText(StringUtils.isNull(name));
            SelectAddress.setText(StringUtils.isNull(address));
            Log.e("XXXXXXXXXXXXX",name+"XXXXXXXXX"+addid);
        }
    }

    /**
     * Queries the cart summary for these cart ids; the presenter answers through GetGetInfoSuc or
     * GetGetInfoFail.
     */
    private void GetData() {
        Map<String, String> map = new HashMap<>();
        map.put("merchantId", "" + merchantId);
        map.put("cartIds", "" + cartIds);
        mPresenter.getLoginHome(map);
    }

    /**
     * Latest cart summary. It is null until GetGetInfoSuc runs, and the pickup labels, the
     * merchant remark and orderCreate's type all read from it.
     */
    CartConfirBean DaBeans;

    /**
     * Parses the merchant remark as a JSON array of LableStrBean and shows it as a choice dialog.
     * It runs automatically from GetGetInfoSuc and again when the remark row is tapped. Each call
     * reparses into unselected options, so the dialog always opens with nothing highlighted.
     */
    private void Guilide(String data) {
        Log.e("XXXXXXXXXXXXXX","WWWWWWWWWWWWWWWWW"+data);
        Gson gson = new Gson();
        Type listType = new TypeToken<List<LableStrBean>>() {
        }.getType();
        // The parsed list is kept in a field because the confirm listener and the group adapter
        // both read it after this method returns.
        categoryVOSBeansItemlable = gson.fromJson(data, listType);
        Log.e("XXXXXXXXXXXXXX","WWWWWWWWWWWWWWWWW"+categoryVOSBeansItemlable.size());
        GuilideDialog commDialog = new GuilideDialog(this);
        ImageView imageview = (ImageView) commDialog.findViewById(R.id.commdialog_tv_accpet);
        TextView myAddCardDown = (TextView) commDialog.findViewById(R.id.myAddCardDown);
        TextView mGilde_Comment_Select = (TextView) commDialog.findViewById(R.id.mGilde_Comment_Select);
        TextView mGilde_Comment_AllMoney = (TextView) commDialog.findViewById(R.id.mGilde_Comment_AllMoney);
        RecyclerView myWidgetShowRecyclerView = (RecyclerView) commDialog.findViewById(R.id.myWidgetShowRecyclerView);
        TextView TimeDiscMoney = (TextView) commDialog.findViewById(R.id.TimeDiscMoney);
        TextView mTextViewFull = (TextView) commDialog.findViewById(R.id.mTextViewFull);
        TextView allMoneyTitle = (TextView) commDialog.findViewById(R.id.allMoneyTitle);
        // The shared dialog layout has price widgets; they are hidden because here it only
        // presents options.
        allMoneyTitle.setVisibility(View.GONE);
        TextView Title = (TextView) commDialog.findViewById(R.id.Title);
        TimeDiscMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mGilde_Comment_AllMoney.setVisibility(View.GONE);
        mTextViewFull.setVisibility(View.GONE);
        Title.setText("商户备注");
        initmyWidgetShowRecyclerView(myWidgetShowRecyclerView);
        myAddCardDown.setText("确定");
        myAddCardDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NowPoints is rebuilt from scratch on each confirm, and every selected child in
                // every group appends a space, the group label, a colon and the option. For
                // example, Mild picked under Spice and Less picked under Rice give " Spice: Mild
                // Rice: Less", including the leading space.
                NowPoints = "";
                for (int i = 0; i < categoryVOSBeansItemlable.size(); i++) {
                    for (int j = 0; j < categoryVOSBeansItemlable.get(i).getChildren().size(); j++) {
                        if (categoryVOSBeansItemlable.get(i).getChildren().get(j).isSelect()) {
                            NowPoints = NowPoints + " " + categoryVOSBeansItemlable.get(i).getLabel() +
                                    ": " + categoryVOSBeansItemlable.get(i).getChildren().get(j).getLabel();
                        }
                    }
                }
                // The row shows the same string that orderCreate later sends as merchantRemark.
                Order_Details_PRemake.setText(NowPoints);
                Log.e("NowPointsNowPoints","" + NowPoints);
                commDialog.dismiss();
            }
        });
        commDialog.show();
        // Closing with the icon leaves NowPoints and the row text unchanged.
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commDialog.dismiss();
            }
        });
    }

    /**
     * Parsed merchant remark groups. Each Guilide call replaces the list, which drops earlier
     * selections.
     */
    List<LableStrBean> categoryVOSBeansItemlable;
    BaseRecyclerAdapter<LableStrBean> baseRecyclerAdapterItemlable;
    ListLableStrBean lableStrBeans = new ListLableStrBean();
    /**
     * Text of the chosen remark options; while it is empty, no merchantRemark is sent.
     */
    String NowPoints = "";

    private void initmyWidgetShowRecyclerView(RecyclerView myWidgetShowRecyclerView) {
        // Outer list with one row per remark group, each row hosting its own horizontal list of
        // options.
        baseRecyclerAdapterItemlable = new BaseRecyclerAdapter<LableStrBean>(SubmitOrderActivity.this, categoryVOSBeansItemlable, R.layout.activity_guild_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, LableStrBean item, int position, boolean isScrolling) {
                holder.setText(R.id.myShowGuildText, "" + item.getLabel());
                RecyclerView mGuilideDialog_Recycler = holder.getView(R.id.mGuilideDialog_Recycler);
                // Every bind builds a new child adapter over that group's own children list, so
                // the selection flags live in the parsed beans.
                initmyWidgetShowRecyclerViewChildrenBean(mGuilideDialog_Recycler, item.getChildren());
            }
        };
        myWidgetShowRecyclerView.setLayoutManager(new LinearLayoutManager(SubmitOrderActivity.this, LinearLayoutManager.VERTICAL, false));
        myWidgetShowRecyclerView.setAdapter(baseRecyclerAdapterItemlable);
    }

    private void initmyWidgetShowRecyclerViewChildrenBean(RecyclerView myWidgetShowRecyclerView, List<LableStrBean.ChildrenBean> categoryVOSBeansItemlableTwo) {
        Log.e("XXXXXXXXXXXX","WWWWWW111WWWWWW"+categoryVOSBeansItemlableTwo.size());
        BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter<LableStrBean.ChildrenBean>(SubmitOrderActivity.this, categoryVOSBeansItemlableTwo, R.layout.addshop_week_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, LableStrBean.ChildrenBean item, int position, boolean isScrolling) {
                holder.setText(R.id.mTextViewTitle, "" + item.getLabel());
                TextView mTextViewTitle = holder.getView(R.id.mTextViewTitle);
                // Each group keeps its own pick in the select flags, which the click below sets;
                // binding only renders them, so the confirm button reads every group's pick.
                if (item.isSelect()) {
                    mTextViewTitle.setTextColor(getResources().getColor(R.color.view_color_3B87F6));
                    mTextViewTitle.setBackground(getResources().getDrawable(R.drawable.selectguilide_line));
                } else {
                    mTextViewTitle.setTextColor(getResources().getColor(R.color.black_threes));
                    mTextViewTitle.setBackground(getResources().getDrawable(R.drawable.eight_color_line_bg_888888));
                }
                holder.getView(R.id.mTextViewTitle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (LableStrBean.ChildrenBean child : categoryVOSBeansItemlableTwo) {
                            child.setSelect(child == item);
                        }
                        // Rebinds only this group's list, which re-runs convert and redraws it
                        // from the select flags.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        // Options are laid out horizontally inside each group row.
        myWidgetShowRecyclerView.setLayoutManager(new LinearLayoutManager(SubmitOrderActivity.this, LinearLayoutManager.HORIZONTAL, false));
        myWidgetShowRecyclerView.setAdapter(baseRecyclerAdapter);
    }

    /**
     * Order ids returned by the create call. payPrepay sends them as they are; later screens
     * receive them with every "/" removed.
     */
    String theOrderId = "";

    /**
     * 获取支付链接
     */
    private void payPrepay() {
        // orderType is fixed at "1" and type carries OneCarType. The reply lands in PayCodeSuc or
        // PayCodeFail.
        Map<String, String> map = new HashMap<>();
        map.put("orderIds", "" + theOrderId);
        map.put("orderType", "1");
        map.put("type", "" + OneCarType);
        mPresenter.payPrepay(map);
    }

    /**
     * 下订单
     */
    private void orderCreate() {
        // Without the cart summary there is no type to send, so the summary is requested again and
        // the user must tap once more after it arrives.
        if (DaBeans == null) {
            GetData();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("merchantId", "" + merchantId);
        map.put("cartIds", "" + cartIds);
        // sendType is taken from the mode chosen on screen or set by GetGetInfoSuc.
        map.put("sendType", "" + sendType);
        map.put("type", "" + DaBeans.getType());
        if (sendType == 2) {//外卖
            map.put("addressId", "" + addid);
        }
         if (!StringUtils.isEmpty(myRemark_EditText.getText().toString())) {//用户备注
            map.put("remark", "" + myRemark_EditText.getText().toString());
        }
        if (!StringUtils.isEmpty(NowPoints)) {//商家备注
            map.put("merchantRemark", "" + NowPoints);
        }
        // Times are sent only when a reservation window exists and the date, start and end are all
        // set. fullStartTime and fullEndTime build the values from the shared reserveTimeInfo.
        if (isSelectTimeEnabled() && reserveTimeInfo != null && checkReserveTime()) {
            map.put("startTime", reserveTimeInfo.fullStartTime());
            map.put("endTime", reserveTimeInfo.fullEndTime());
        }
        // The reply arrives in GetSendCodeSuc or GetSendCodeFail.
        mPresenter.getSendCode(map);
    }

    /**
     * 获取收货地址
     */
    private void GetAddress() {
        HashMap<String, String> map = new HashMap<>();
        mPresenter.requestGetRecord(map);
    }

    /**
     * Binds one row per product: the discounted price, the quantity, the image, the specification
     * and the discount label, with the original price struck through.
     */
    private void itemRecyclerView(List<CartConfirBean.CountProductDTOSBean> categoryVOS) {
        baseRecyclerAdapter = new BaseRecyclerAdapter<CartConfirBean.CountProductDTOSBean>(mContext, categoryVOS, R.layout.activity_order_all_item_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, CartConfirBean.CountProductDTOSBean item, int position, boolean isScrolling) {
                holder.setText(R.id.Order_item_name, "" + StringUtils.isNull("" + item.getName()));
                holder.setText(R.id.Order_item_money, "¥" + StringUtils.isNull("" + item.getDiscountPrice()));
                holder.setText(R.id.Order_item_number, "X" + StringUtils.isNull("" + item.getNum()));
                holder.setImageByUrl(R.id.Order_item_img, StringUtils.isNull("" + item.getImage()));
                holder.setText(R.id.Order_item_name_glide, StringUtils.isNull(""+item.getStandard()));
                TextView TimeDiscMoney = holder.getView(R.id.TimeDiscMoney);
                holder.getView(R.id.mTextViewFull).setVisibility(View.VISIBLE);
                holder.setText(R.id.mTextViewFull, StringUtils.isNull(""+item.getDiscountStr()));
                TimeDiscMoney.setText(StringUtils.isNull("¥" + item.getPrice()));
                TimeDiscMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The struck original price is hidden only when the discount label is exactly 无折扣;
                // any other label keeps it visible.
                if (item.getDiscountStr().equals("无折扣")){
                    TimeDiscMoney.setVisibility(View.GONE);
                }else {
                    TimeDiscMoney.setVisibility(View.VISIBLE);
                }
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        Order_Details_RecycleView.setLayoutManager(linearLayoutManager);
        Order_Details_RecycleView.setAdapter(baseRecyclerAdapter);
    }

    @Override
    public void GetGetInfoSuc(CartConfirBean data) {
        DaBeans = data;
        // The inner and outer flags decide which modes are allowed. When both are 1, pickup wins
        // and sendType is 1. When only outer is 1, the screen switches to delivery. When neither
        // is 1, sendType and the mode views keep their earlier state.
        if (data.getIsProductInner() == 1) {
            sendType = 1;
            mRadioTitle.setText("立即自取");
            SelectType.setText("自提地址");
            RightShow.setVisibility(View.GONE);
            SelectName.setText(StringUtils.isNull(DaBeans.getMerchantName()));
            SelectAddress.setText(StringUtils.isNull(DaBeans.getMerchantAddress()));
        }
        if (data.getIsProductOutter() == 1) {
            if (data.getIsProductInner() == 1) {
                sendType = 1;
            } else {
                sendType = 2;
                mRadioTitle.setText("立即配送");
                SelectType.setText("外送地址");
                RightShow.setVisibility(View.VISIBLE);
                SelectName.setText(StringUtils.isNull(name));
                SelectAddress.setText(StringUtils.isNull(address));
            }
        }
        // Both modes available shows the radio group. A single mode hides the radio group and
        // shows a note instead, with the fee row visible only for delivery.
        if (data.getIsProductInner() == 1 && data.getIsProductOutter() == 1) {
            only_Tv.setVisibility(View.GONE);
            mRadioGroup.setVisibility(View.VISIBLE);
        } else {
            if (data.getIsProductInner() == 1) {
                LinearLayout_sendAmountMsg.setVisibility(View.GONE);
                only_Tv.setVisibility(View.VISIBLE);
                only_Tv.setText("该商家仅支持自提");
                mRadioGroup.setVisibility(View.GONE);
            } else if (data.getIsProductOutter() == 1) {
                LinearLayout_sendAmountMsg.setVisibility(View.VISIBLE);
                Order_Details_sendAmountMsg.setText(StringUtils.isNull(""+data.getSendAmountMsg()));
                only_Tv.setVisibility(View.VISIBLE);
                only_Tv.setText("该商家仅支持配送");
                mRadioGroup.setVisibility(View.GONE);
            }
        }
        Order_Details_Full.setText("-¥" + StringUtils.isNull("" + data.getPromotionSubtractAmount()));
        // The total saving is the coupon amount plus the promotion amount, each parsed as a double
        // and then added. For example, 2.5 and 3 show 5.5. Both texts below show the same sum.
        Order_Details_give.setText("已优惠:  ¥" + (Double.parseDouble("" + data.getCouponSubtractAmount())
                + Double.parseDouble("" + data.getPromotionSubtractAmount())));
        Order_Details_Money.setText("¥" + StringUtils.isNull("" + data.getPayAmount()));
        Order_Details_Sales.setText("-¥" + StringUtils.isNull("" + data.getCouponSubtractAmount()));
        Order_Details_givedown.setText("已优惠:  ¥" + (Double.parseDouble("" + data.getCouponSubtractAmount())
                + Double.parseDouble("" + data.getPromotionSubtractAmount())));
        all_Money.setText(StringUtils.isNull("" + data.getPayAmount()));
        //绑定数据
        itemRecyclerView(data.getCountProductDTOS());
        // The partner amount row appears only for a positive amount; otherwise it keeps the
        // visibility set in the layout.
        if (!StringUtils.isEmpty("" + data.getPartnerAmount()) && data.getPartnerAmount() > 0) {
            Order_Details_PMoney_LinearLayout.setVisibility(View.VISIBLE);
            Order_Details_PMoney.setText("¥" + data.getPartnerAmount());
        }
        //商户备注
        if (!StringUtils.isEmpty(data.getMerchantRemark()) && !"[]".equals(data.getMerchantRemark())) {
            // When the merchant defines remark options, the dialog opens right away so the user
            // can pick before ordering.
            Guilide("" + data.getMerchantRemark());
        } else {
            // An empty remark or the literal [] (an empty JSON array) hides the remark row instead
            // of opening an empty dialog.
            mechanRemake.setVisibility(View.GONE);
        }
    }

    @Override
    public void GetGetInfoFail(String msg) {
        ToastUitl.showShort(mContext, msg + "!");
    }

    /**
     * 是否有待支付的订单
     */
    boolean isNeedShow = false;

    @Override
    public void GetSendCodeSuc(CreatOrderBean data) {

        // Only an exact zero total counts as complete without payment. In that case the user goes
        // straight to the order details with "/" removed from the ids, and the earlier ordering
        // screens are closed.
        if (data.getPayAmount() == 0.0000d) {//无需支付
            ToastUitl.showShort(mContext, "支付成功!");
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + data.getOrderIds().replace("/", ""));
            startActivity(OrderDetailsActivity.class, bundle);
            AppManager.getAppManager().finishActivity(OutSendGetActivity.class);
            AppManager.getAppManager().finishActivity(RegisterFoodTabActivity.class);
            finish();
        } else {//要支付
            // Stores the ids and reveals the payment panel. From now on go_down_Up pays instead of
            // creating, and isNeedShow makes onDestroy close the food tab screen.
            theOrderId = data.getOrderIds();
            SeeShoppingCar.setVisibility(View.VISIBLE);
            isNeedShow = true;
        }
    }

    @Override
    public void GetSendCodeFail(String msg) {
        ToastUitl.showShort(mContext, msg + "!");
    }

    @Override
    public void PayCodeSuc(String data) {
        // OneCarType 2 opens the result screen without using the returned string. Otherwise the
        // string is passed to OrderPayActivity as the payment link. Both paths close the two
        // earlier ordering screens and this one.
        if (OneCarType == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + theOrderId.replace("/", ""));
            startActivity(PayResultSubmitActivity.class, bundle);
            AppManager.getAppManager().finishActivity(OutSendGetActivity.class);
            AppManager.getAppManager().finishActivity(RegisterFoodTabActivity.class);
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("link", "" + data);
            bundle.putString("Ids", "" + theOrderId.replace("/", ""));
            startActivity(OrderPayActivity.class, bundle);
            AppManager.getAppManager().finishActivity(OutSendGetActivity.class);
            AppManager.getAppManager().finishActivity(RegisterFoodTabActivity.class);
            finish();
        }
    }

    @Override
    public void PayCodeFail(String msg) {
        ToastUitl.showShort(mContext, msg + "!");
    }

    @Override
    public void GetWalletRecordSuc(List<AddressBean> data) {
        // Preselects the first saved address. An empty or null list leaves addid at "", which
        // blocks delivery orders until one is chosen. Pickup keeps showing the merchant's address.
        if (data != null && !data.isEmpty()) {
            addid = ""+data.get(0).getId();
            name = ""+data.get(0).getName();
            address = ""+data.get(0).getAddress();
            if (sendType == 2) {
                SelectName.setText(StringUtils.isNull(name));
                SelectAddress.setText(StringUtils.isNull(address));
            }
        }
    }

    /**
     * A failed address load leaves addid empty, so delivery orders stay blocked until an address
     * is picked by hand.
     */
    @Override
    public void GetWalletRecordFail(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving this screen also closes RegisterFoodTabActivity only if an unpaid order was
        // created here.
        if (isNeedShow) {
            AppManager.getAppManager().finishActivity(RegisterFoodTabActivity.class);

        }
    }
}
