/*
 * Shows one order paid with points. initView reads the order id from the launching intent and asks
 * ScoreOrderDetailsPresenter for the order. When the bean arrives, GetLoginSuc fills the header
 * text views, loads the pickup QR image, chooses which address to show and builds the product
 * list. The loading and failure callbacks are empty, so nothing visible happens while waiting or
 * on error.
 */
package com.alvinor.smart_canteen_use.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.order.bean.OrderDetailsBean;
import com.bumptech.glide.request.RequestOptions;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.glide.GlideImageLoader;
import com.jiarui.base.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class ScoreOrderDetailsActivity extends BaseActivity<ScoreOrderDetailsPresenter> implements ScoreOrderDetailsView {


    /**
     * Copy of the loaded order's status, assigned in GetLoginSuc.
     */
    int Status = 0;
    /**
     * Holds an empty bean until GetLoginSuc replaces it with the loaded order.
     */
    OrderDetailsBean DataBeans = new OrderDetailsBean();
    @BindView(R.id.Order_Details_RecycleView)
    RecyclerView Order_Details_RecycleView;
    BaseRecyclerAdapter<OrderDetailsBean.OrderProductVOSBean> baseRecyclerAdapter;
    @BindView(R.id.ShowCodeImageView)
    ImageView ShowCodeImageView;
    @BindView(R.id.Order_Details_OrderNumber)
    TextView Order_Details_OrderNumber;
    @BindView(R.id.Order_Details_Send_Time)
    TextView Order_Details_Send_Time;
    @BindView(R.id.Order_Details_pay)
    TextView Order_Details_pay;
    @BindView(R.id.Order_Details_pay_where)
    TextView Order_Details_pay_where;
    @BindView(R.id.mLinearLayoutShow)
    LinearLayout mLinearLayoutShow;

    @BindView(R.id.mLinearLayoutShowCodeImage)
    LinearLayout mLinearLayoutShowCodeImage;

    @BindView(R.id.SeeShoppingCar)
    RelativeLayout SeeShoppingCar;


    @BindView(R.id.mRadioGroups)
    RadioGroup mRadioGroups;
    @BindView(R.id.mGetOrderCode)
    TextView mGetOrderCode;

    @BindView(R.id.Order_Details_number)
    TextView Order_Details_number;
    @BindView(R.id.GetAddress)
    TextView GetAddress;

    @BindView(R.id.Order_Details_Creat)
    TextView Order_Details_Creat;

    @BindView(R.id.ShowCodeStatusStr)
    TextView ShowCodeStatusStr;


    @Override
    public void initPresenter() {
        mPresenter = new ScoreOrderDetailsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_oreder_details;
    }

    @Override
    public void initView() {
        setTitle("订单详情");
        GetData();
    }


    /**
     * Requires the intent to carry extras with an id, because getExtras returns null otherwise and
     * this line throws. The value becomes text by concatenation, so an Integer 42 is sent as "42".
     */
    private void GetData() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("id", getIntent().getExtras().get("id") + "");
        mPresenter.getLoginHome(mMap);
    }


    /**
     * Builds a new adapter on each call, bound to the given list, with a vertical
     * LinearLayoutManager. Each row shows the name, the price followed by the points label, the
     * quantity prefixed with X (3 becomes X3) and the image loaded by URL.
     */
    private void itemRecyclerView(List<OrderDetailsBean.OrderProductVOSBean> list) {
        baseRecyclerAdapter = new BaseRecyclerAdapter<OrderDetailsBean.OrderProductVOSBean>(this, list, R.layout.activity_order_all_item_item) {
            @Override
            public void convert(BaseRecyclerHolder mBaseRecyclerHolder, OrderDetailsBean.OrderProductVOSBean mOrderListBean, int position, boolean isScrolling) {
                mBaseRecyclerHolder.setText(R.id.Order_item_name, StringUtils.isNull(mOrderListBean.getName() + ""));
                mBaseRecyclerHolder.setText(R.id.Order_item_money, mOrderListBean.getPrice() + "积分");
                mBaseRecyclerHolder.setText(R.id.Order_item_number, "X" + StringUtils.isNull(mOrderListBean.getNum() + ""));
                mBaseRecyclerHolder.setImageByUrl(R.id.Order_item_img, StringUtils.isNull(mOrderListBean.getImage() + ""));
            }
        };
        Order_Details_RecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        Order_Details_RecycleView.setAdapter(baseRecyclerAdapter);
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Stores the bean and status, then fills the text views; the creation time string feeds both
     * Order_Details_Send_Time and Order_Details_Creat. A send type of 1 shows the self-pick
     * address, and any other value shows the receive address followed directly by the receive
     * name.
     */
    @Override
    public void GetLoginSuc(OrderDetailsBean bean) {
        DataBeans = bean;
        Order_Details_number.setText("" + StringUtils.isNull(bean.getMerchantName()));
        Status = bean.getStatus();
        mGetOrderCode.setText("自提码：" + bean.getSelfPickCode());
        // Loads the self-pick QR code with hardware bitmaps disabled and the launcher icon as the
        // error image.
        GlideImageLoader.create(ShowCodeImageView).load(bean.getSelfPickQrCode(), new RequestOptions().disallowHardwareConfig().error(R.mipmap.ic_launcher));
        Order_Details_OrderNumber.setText(bean.getIdentifier());
        Order_Details_Send_Time.setText(bean.getCreateTimeStr());
        Order_Details_Creat.setText(bean.getCreateTimeStr() + "");
        Order_Details_pay.setText("积分兑换");

        // Puts the order label in front of the status text from the server.
        ShowCodeStatusStr.setText("订单" + bean.getStatusStr());
        if (bean.getStatus() == 3) {
            int send = bean.getSendType();
        }
        // 1: 自提
        Order_Details_pay_where.setText(bean.getSendType() == 1 ?
                bean.getSelfPickAddress() + ""
                : bean.getReceiveAddress() + "" + bean.getReceiveName())
        ;
        // Rebuilds the product list from the bean's items every time an order loads.
        itemRecyclerView(bean.getOrderProductVOS());
    }


    @Override
    public void GetLoginFail(String message) {

    }
}
