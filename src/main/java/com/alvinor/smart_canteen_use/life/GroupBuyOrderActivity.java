/*
 * Runs a one-product group-buy checkout screen. It loads the merchant's data and the user's saved
 * addresses through GroupBuyPresenter, shows the product at the list index passed in the intent,
 * and lets the user pick a quantity, pickup or delivery, and a payment type. Submitting sends a
 * buy-now confirmation, and a confirm success callback then creates the order, stores its ids and
 * makes SeeShoppingCar visible. Tapping TruePoint requests a prepay, and the reply opens either
 * the order details or a payment page. Each network step is started from the success callback of
 * the previous one, and every failure callback only shows a toast, so the ids sent by later steps
 * are the ones stored by earlier callbacks.
 */
package com.alvinor.smart_canteen_use.life;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.dialog.CommDialog;
import com.alvinor.smart_canteen_use.homepage.bean.ShoppingCarBean;
import com.alvinor.smart_canteen_use.life.bean.GroupBuyBean;
import com.alvinor.smart_canteen_use.mine.AddressActivity;
import com.alvinor.smart_canteen_use.mine.bean.AddressBean;
import com.alvinor.smart_canteen_use.mine.bean.TureGoodDetailsBean;
import com.alvinor.smart_canteen_use.order.OrderDetailsActivity;
import com.alvinor.smart_canteen_use.order.OrderPayActivity;
import com.alvinor.smart_canteen_use.outbuy.bean.CartConfirBean;
import com.alvinor.smart_canteen_use.outbuy.bean.CreatOrderBean;
import com.bumptech.glide.request.RequestOptions;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.glide.GlideImageLoader;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class GroupBuyOrderActivity extends BaseActivity<GroupBuyPresenter> implements GroupBuyView {

    @BindView(R.id.mRadioTitle)
    TextView mRadioTitle;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mRadioGroups)
    RadioGroup mRadioGroups;
    @BindView(R.id.mRadioGroupSelf)
    RadioButton mRadioGroupSelf;
    @BindView(R.id.mRadioGroupSend)
    RadioButton mRadioGroupSend;
    @BindView(R.id.SelectName)
    TextView SelectName;
    @BindView(R.id.SelectAddress)
    TextView SelectAddress;
    @BindView(R.id.SeeShoppingCar)
    RelativeLayout SeeShoppingCar;
    @BindView(R.id.RightShow)
    ImageView RightShow;
    @BindView(R.id.mOrderUp)
    TextView mOrderUp;
    @BindView(R.id.myGroupBuyOrder)
    ImageView myGroupBuyOrder;
    @BindView(R.id.myGroupBuyText)
    TextView myGroupBuyText;
    @BindView(R.id.myGroupBuyMoney)
    TextView myGroupBuyMoney;
    @BindView(R.id.MyGroupHaveNow)
    TextView MyGroupHaveNow;
    @BindView(R.id.myGroupBuyMoneyAll)
    TextView myGroupBuyMoneyAll;
    @BindView(R.id.only_Tv)
    TextView only_Tv;
    @BindView(R.id.TimeDiscMoney)
    TextView TimeDiscMoney;
    @BindView(R.id.mTextViewFull)
    TextView mTextViewFull;

    /**
     * Comes from the "merchantId" intent extra and is sent with every merchant-scoped request.
     */
    String merchantId = "";
    /**
     * 1 when the self-pickup button is checked, 2 for delivery; orderCreate adds an addressId only
     * for 2.
     */
    int sendType = 1;
    /**
     * Index into groupBuyBean.getProductVOS(); every product lookup here assumes it is within the
     * list's range.
     */
    int theposition = 0;
    /**
     * Starts at 1, the minus button stops it at 0, and GetSendCodeSuc can overwrite it with the
     * cart's count.
     */
    int numberselect = 1;
    /**
     * Sent as "type" to the prepay request: 2 when mRadioGroupOneCardPay is checked, otherwise 1;
     * PayCodeSuc also uses it to choose the next screen.
     */
    int OneCarType = 2;

    /**
     * The user's delivery contact, taken from the first saved address or from the AddressActivity
     * result, and shown only while delivery is selected.
     */
    String name = "";
    String address = "";

    GroupBuyBean groupBuyBean;
    /**
     * Filled by GetSendCodeSuc or GetGoodCarSuc and sent by cartConfirm and orderCreate, so an
     * order needs a confirm callback to have run first.
     */
    String cartIds = "";
    /**
     * Set from the created order; payPrepay sends it as is, while PayCodeSuc passes it on with
     * every '/' removed.
     */
    String theOrderId = "";
    String addid = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_buy_order;
    }

    @Override
    public void initView() {

        merchantId = getIntent().getExtras().getString("merchantId");
        // Both extras are required, and "thepoint" must be a decimal integer string or parseInt
        // throws NumberFormatException.
        theposition = Integer.parseInt(getIntent().getExtras().getString("thepoint"));

        // An empty placeholder until GetLoginSuc replaces it, so the radio listener and
        // GetMoneyShow have an object to read before the data arrives.
        groupBuyBean = new GroupBuyBean();

        setTitle("");

        // Starts the merchant-data request and the saved-address request; their replies come back
        // as a GroupBuyBean and an AddressBean list.
        GetData();

        GetAddress();

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //获取选中的RadioButton
                if (checkedId == R.id.mRadioGroupSelf) {
                    mRadioTitle.setText("立即自取");
                    sendType = 1;
                    RightShow.setVisibility(View.GONE);
                    SelectName.setText(StringUtils.isNull(groupBuyBean.getName()));
                    SelectAddress.setText(StringUtils.isNull(groupBuyBean.getAddress()));
                } else {
                    mRadioTitle.setText("立即配送");
                    sendType = 2;
                    RightShow.setVisibility(View.VISIBLE);
                    SelectName.setText(StringUtils.isNull(name));
                    SelectAddress.setText(StringUtils.isNull(address));
                }
            }
        });

        mRadioGroups.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //获取选中的RadioButton
                if (checkedId == R.id.mRadioGroupOneCardPay) {
                    OneCarType = 2;
                } else {
                    OneCarType = 1;
                }
            }
        });


        MyGroupHaveNow.setText(numberselect + "");


    }

    private void GetData() {
        Map<String, String> params = new HashMap<>();
        params.put("merchantId", merchantId + "");
        mPresenter.getLoginHome(params);
    }

    /**
     * Adds num of the current product to the cart; AddCartSuc then reloads the cart so
     * GetSendCodeSuc can pick up the cart id and count.
     */
    private void CartAdd(String num) {
        Map<String, String> params = new HashMap<>();
        params.put("merchantId", merchantId + "");
        params.put("num", num + "");
        params.put("productId", groupBuyBean.getProductVOS().get(theposition).getId() + "");
        mPresenter.cartAdd(params);
    }

    private void GetShoppingCar() {
        Map<String, String> params = new HashMap<>();
        params.put("merchantId", merchantId + "");
        mPresenter.getSendCode(params);
    }

    private void cartConfirm() {
        Map<String, String> params = new HashMap<>();
        params.put("merchantId", merchantId + "");
        params.put("cartIds", cartIds + "");
        mPresenter.cartConfirm(params);
    }

    /**
     * Confirms by product id and quantity rather than by cart ids, which is why it can run without
     * cartIds; numberselect is sent as the quantity.
     */
    private void cartConfirmByNow() {
        Map<String, String> params = new HashMap<>();
        params.put("merchantId", merchantId + "");
        params.put("num", numberselect + "");
        params.put("productId", groupBuyBean.getProductVOS().get(theposition).getId() + "");
        params.put("type", "1");
        mPresenter.cartConfirmByNow(params);
    }

    /**
     * Example: with sendType 2 and addid "7" it sends merchantId, cartIds, sendType "2", type "1"
     * and addressId "7". addid is still empty if no address was ever loaded or picked.
     */
    private void orderCreate() {
        Map<String, String> params = new HashMap<>();
        params.put("merchantId", merchantId + "");
        params.put("cartIds", cartIds + "");
        params.put("sendType", sendType + "");
        params.put("type", "1");
        if (sendType == 2) {
            params.put("addressId", addid + "");
        }
        mPresenter.orderCreate(params);
    }

    /**
     * orderIds is theOrderId, which stays empty if TruePoint is tapped before any order has been
     * created.
     */
    private void payPrepay() {
        Map<String, String> params = new HashMap<>();
        params.put("orderIds", theOrderId + "");
        params.put("orderType", "1");
        params.put("type", OneCarType + "");
        mPresenter.payPrepay(params);
    }


    private void GetAddress() {
        HashMap<String, String> params = new HashMap<>();
        mPresenter.requestGetRecord(params);
    }

    @OnClick({R.id.TruePoint, R.id.SelectAddressRelative, R.id.MyGroupLittle, R.id.MyGroupAddLittle, R.id.mOrderUp})
    void Onclicks(View view) {
        switch (view.getId()) {
            case R.id.SelectAddressRelative:
                // Pickup needs no address, so taps on the address row are ignored.
                if (sendType == 1) {
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("ids", "1");
                    // The request code 10085 is the one onActivityResult checks to read the chosen
                    // address.
                    startActivityForResult(AddressActivity.class, bundle, 10085);
                }
                break;
            case R.id.mOrderUp:

                // Example: quantity 1, one tap on minus gives 0, and submitting then only shows
                // this toast.
                if (numberselect == 0) {
                    ToastUitl.showShort(this, "商品数量不能为0!");
                    return;
                }
                CommDialog dialog = new CommDialog(GroupBuyOrderActivity.this);
                dialog.setCommTitle("提交订单");
                dialog.setCommContent("确认提交订单?");
                dialog.setCommAccptet("确定");
                dialog.setCommCancleShow(true);
                dialog.show();
                // Only the accept action starts cartConfirmByNow; cancelling leaves the state as
                // it is.
                dialog.setOnGotoListener(() -> {
                    cartConfirmByNow();
                    dialog.dismiss();
                });
                break;
            case R.id.TruePoint:
                payPrepay();
                break;
            case R.id.MyGroupLittle:
                // Floors the count at 0: at 0 the minus button leaves it at 0 but still refreshes
                // the labels.
                if (numberselect != 0) {
                    numberselect = numberselect - 1;
                }
                GetMoneyShow();
                break;
            case R.id.MyGroupAddLittle:
                numberselect = numberselect + 1;
                GetMoneyShow();
                break;
        }
    }

    /**
     * Always refreshes the count label, but recomputes the total only once a non-empty product
     * list has been loaded.
     */
    private void GetMoneyShow() {
        MyGroupHaveNow.setText(numberselect + "");
        if (groupBuyBean.getProductVOS() == null || groupBuyBean.getProductVOS().isEmpty()) {
            return;
        }
        DecimalFormat df2 = new DecimalFormat("0.00");
        // Total is unit price × quantity in yuan and fen, e.g. "20.24" × 2 shows "¥ 40.48". The
        // price string must parse as a double or this throws.
        myGroupBuyMoneyAll.setText("¥ " + df2.format(Double.parseDouble((groupBuyBean.getProductVOS().get(theposition).getDiscountPrice())) * numberselect));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("XXXXXXXXXXXXX", "!!!!!!!!!!!!!!!!!");
        // Cancelled or unrelated results leave the previously chosen address in place.
        if (requestCode == 10085 && resultCode == RESULT_OK) {
            addid = data.getStringExtra("addid");
            name = data.getStringExtra("name");
            address = data.getStringExtra("address");
            SelectName.setText(StringUtils.isNull(name));
            SelectAddress.setText(StringUtils.isNull(address));

            Log.e("XXXXXXXXXXXXX", name + "XXXXXXXXX" + addid);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new GroupBuyPresenter(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void GetLoginSuc(GroupBuyBean bean) {
        groupBuyBean = bean;

        // Starts from pickup, then applies the merchant's flags. Example: inner 0 and outter 1
        // switch to delivery, show "该商家仅支持配送" and hide the radio group. Both set to 1 keep pickup
        // and show the radio group. If neither is 1, the screen stays on pickup and only_Tv and
        // mRadioGroup keep their previous visibility.
        mRadioTitle.setText("立即自取");
        sendType = 1;

        if (bean.getIsProductInner() == 1) {
            sendType = 1;
            mRadioTitle.setText("立即自取");
            RightShow.setVisibility(View.GONE);
            SelectName.setText(StringUtils.isNull(groupBuyBean.getName()));
            SelectAddress.setText(StringUtils.isNull(groupBuyBean.getAddress()));
        }

        if (bean.getIsProductOutter() == 1) {

            if (bean.getIsProductInner() == 1) {
                sendType = 1;
            } else {
                sendType = 2;
                mRadioTitle.setText("立即配送");
                RightShow.setVisibility(View.VISIBLE);
                SelectName.setText(StringUtils.isNull(name));
                SelectAddress.setText(StringUtils.isNull(address));
            }
        }

        if (bean.getIsProductInner() == 1 && bean.getIsProductOutter() == 1) {
            only_Tv.setVisibility(View.GONE);
            mRadioGroup.setVisibility(View.VISIBLE);
        } else if (bean.getIsProductInner() == 1) {
            only_Tv.setVisibility(View.VISIBLE);
            only_Tv.setText("该商家仅支持自提");
            mRadioGroup.setVisibility(View.GONE);
        } else if (bean.getIsProductOutter() == 1) {
            only_Tv.setVisibility(View.VISIBLE);
            only_Tv.setText("该商家仅支持配送");
            mRadioGroup.setVisibility(View.GONE);
        }

        if (sendType == 1) {
            RightShow.setVisibility(View.GONE);
        }

        GlideImageLoader.create(myGroupBuyOrder).load(bean.getProductVOS().get(theposition).getImage(), new RequestOptions().disallowHardwareConfig()
                .error(R.mipmap.notdata));

        myGroupBuyText.setText(bean.getProductVOS().get(theposition).getName());
        myGroupBuyMoney.setText("¥ " + bean.getProductVOS().get(theposition).getDiscountPrice());
        // The total starts at one unit's discount price, the same as GetMoneyShow gives for a
        // quantity of 1.
        myGroupBuyMoneyAll.setText("¥ " + bean.getProductVOS().get(theposition).getDiscountPrice());

        TimeDiscMoney.setText("¥ " + bean.getProductVOS().get(theposition).getPrice());

        mTextViewFull.setText("" + bean.getProductVOS().get(theposition).getDiscountStr());
        // getDiscountStr() must not be null. "无折扣" blanks the original-price label, and any other
        // value shows it with a strike-through.
        if (bean.getProductVOS().get(theposition).getDiscountStr().equals("无折扣")) {
            TimeDiscMoney.setText("");
        } else {
            TimeDiscMoney.setText("¥ " + bean.getProductVOS().get(theposition).getPrice());
        }
        TimeDiscMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


    }

    @Override
    public void GetLoginFail(String msg) {
        ToastUitl.showShort(this, msg + "!");
    }

    @Override
    public void AddCartSuc(String bean) {
        // Reloads the cart so the new item's cart id and count can be read back.
        GetShoppingCar();
    }

    @Override
    public void AddCartFail(String msg) {
        ToastUitl.showShort(this, msg + "!");
    }

    @Override
    public void GetSendCodeSuc(ShoppingCarBean bean) {

        // Looks for the current product in the cart. When the ids match, it takes the cart id and
        // quantity and refreshes the total. If nothing matches, cartIds and numberselect are left
        // unchanged.
        for (int i = 0; i < bean.getCountProductDTOS().size(); i++) {
            if (bean.getCountProductDTOS().get(i).getId() == groupBuyBean.getProductVOS().get(theposition).getId()) {
                cartIds = bean.getCountProductDTOS().get(i).getCartId() + "";
                numberselect = bean.getCountProductDTOS().get(i).getNum();
                GetMoneyShow();
            }
        }

    }

    @Override
    public void GetSendCodeFail(String msg) {
        ToastUitl.showShort(this, msg + "!");
    }

    @Override
    public void GetGetInfoSuc(CartConfirBean bean) {
        orderCreate();
    }

    @Override
    public void GetGetInfoFail(String msg) {
        ToastUitl.showShort(this, msg + "!");
    }

    @Override
    public void GetSendCodeSuc(CreatOrderBean bean) {
        theOrderId = bean.getOrderIds();
        // Making this layout visible is the only change on screen once an order exists; TruePoint
        // then pays theOrderId.
        SeeShoppingCar.setVisibility(View.VISIBLE);
    }


    @Override
    public void GetSendCodeFails(String msg) {
        ToastUitl.showShort(this, msg + "!");
    }

    @Override
    public void PayCodeSuc(String bean) {

        // Type 2 goes straight to the order details. Any other type opens OrderPayActivity with
        // the link string returned by the prepay request. Both routes finish this screen.
        if (OneCarType == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + theOrderId.replace("/", ""));
            startActivity(OrderDetailsActivity.class, bundle);
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("link", "" + bean);
            bundle.putString("Ids", "" + theOrderId.replace("/", ""));
            startActivity(OrderPayActivity.class, bundle);
            finish();
        }


    }

    @Override
    public void PayCodeFail(String msg) {
        ToastUitl.showShort(this, msg + "!");
    }

    @Override
    public void GetWalletRecordSuc(List<AddressBean> bean) {
        // Uses the first saved address as the default. The labels are updated only while delivery
        // is selected; otherwise the values wait for the radio listener to show them.
        if (bean != null && !bean.isEmpty()) {
            addid = bean.get(0).getId() + "";
            name = bean.get(0).getName() + "";
            address = bean.get(0).getAddress() + "";
            if (sendType == 2) {
                SelectName.setText(StringUtils.isNull(name));
                SelectAddress.setText(StringUtils.isNull(address));
            }
        }
    }

    @Override
    public void GetWalletRecordFail(String msg) {
        ToastUitl.showShort(this, msg + "!");
    }

    @Override
    public void GetGoodCarSuc(TureGoodDetailsBean bean) {

        // Takes the cart id of the first entry only, so the list must be non-empty, and then
        // creates the order with it.
        cartIds = bean.getCountProductDTOS().get(0).getCartId() + "";

        orderCreate();

    }

    @Override
    public void GetGoodCarFail(String msg) {
        ToastUitl.showShort(this, msg + "!");
    }

}
