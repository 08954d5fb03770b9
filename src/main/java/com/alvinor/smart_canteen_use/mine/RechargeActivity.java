/*
 * Lets the user pick a preset top-up amount or type one, then creates a payment order and opens
 * OrderPayActivity with the server's answer. The amount is held in myRecharMoney, which both the
 * radio group and the text box write, so the most recent edit wins. Picking a preset requests the
 * order at once, while the NowPay button first checks the amount. The request goes through
 * RechargePresenter, and its result arrives in GetLoginSuc or GetLoginFail.
 */
package com.alvinor.smart_canteen_use.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.order.OrderPayActivity;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.promptlibrary.PromptDialog;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.HashMap;
import java.util.Map;

public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeView {

    RadioGroup RadioGroup;
    EditText CousterMoney;
    /**
     * Kept as text so it can go straight into the request map; it starts at "0", which NowPay
     * rejects until an amount is chosen or typed.
     */
    String myRecharMoney = "0";//充值金额
    RadioButton fiveten;
    RadioButton onetenten;
    RadioButton twotenten;
    RadioButton threetenten;
    LinearLayout Ones;
    LinearLayout Twos;
    LinearLayout Threes;
    TextView OnesText;
    TextView TwoText;
    TextView ThreeText;

    @Override
    public int getLayoutId() {
        return R.layout.recharge_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter = new RechargePresenter(this);
    }

    @Override
    public void initView() {
        setTitle("充值界面");
        promptDialog = new PromptDialog(this);
        // Each preset sets the amount and calls payPrepay right away, without waiting for NowPay.
        RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // The 50 case sets only the amount; the row highlights stay as they were.
                    case R.id.fiveten:
                        myRecharMoney = "50";
                        payPrepay();
                        break;
                    case R.id.onetenten:
                        myRecharMoney = "100";
                        // The chosen row gets the bg_f7f8fa background and blue text, and the
                        // other two get white backgrounds with dark text.
                        Ones.setBackground(getResources().getDrawable(R.drawable.bg_f7f8fa));
                        Twos.setBackground(getResources().getDrawable(R.drawable.bg_white));
                        Threes.setBackground(getResources().getDrawable(R.drawable.bg_white));
                        OnesText.setTextColor(getResources().getColor(R.color.view_color_3D88F6));
                        TwoText.setTextColor(getResources().getColor(R.color.black_threes));
                        ThreeText.setTextColor(getResources().getColor(R.color.black_threes));
                        payPrepay();
                        break;
                    case R.id.twotenten:
                        myRecharMoney = "200";
                        Ones.setBackground(getResources().getDrawable(R.drawable.bg_white));
                        Twos.setBackground(getResources().getDrawable(R.drawable.bg_f7f8fa));
                        Threes.setBackground(getResources().getDrawable(R.drawable.bg_white));
                        OnesText.setTextColor(getResources().getColor(R.color.black_threes));
                        TwoText.setTextColor(getResources().getColor(R.color.view_color_3D88F6));
                        ThreeText.setTextColor(getResources().getColor(R.color.black_threes));
                        payPrepay();
                        break;
                    case R.id.threetenten:
                        myRecharMoney = "300";
                        Ones.setBackground(getResources().getDrawable(R.drawable.bg_white));
                        Twos.setBackground(getResources().getDrawable(R.drawable.bg_white));
                        Threes.setBackground(getResources().getDrawable(R.drawable.bg_f7f8fa));
                        OnesText.setTextColor(getResources().getColor(R.color.black_threes));
                        TwoText.setTextColor(getResources().getColor(R.color.black_threes));
                        ThreeText.setTextColor(getResources().getColor(R.color.view_color_3D88F6));
                        payPrepay();
                        break;
                }
            }
        });
        CousterMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the whole current text, so typing 80 after picking 100 makes the amount
                // "80", and clearing the box makes it empty.
                myRecharMoney = "" + s;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 点击事件
     */
    void Onclicks(View view) {
        switch (view.getId()) {
            case R.id.NowPay://立即支付
                // Empty input stops here with a prompt.
                if (StringUtils.isEmpty("" + myRecharMoney)) {
                    ToastUitl.showShort(this, "请输入充值金额！");
                    return;
                } else if (!myRecharMoney.matches(".*[1-9].*")) {
                    ToastUitl.showShort(this, "充值金额应大于0！");
                    return;
                } else {
                    payPrepay();
                }
                break;
        }
    }

    // 创建支付订单------------立即支付
    private void payPrepay() {
        Map<String, String> maps = new HashMap<>();
        // These fixed values are sent with every order; only chargeAmount changes between calls.
        maps.put("orderIds", "999999");
        maps.put("orderType", "3");
        maps.put("type", "1");
        maps.put("chargeAmount", "" + myRecharMoney);//充值金额
        mPresenter.getLoginHome(maps);
    }

    @Override
    public void GetLoginSuc(String loginBean) {

        //启动支付
        Bundle bundle = new Bundle();
        // The server's result string is passed on as the link extra, together with a fixed Ids
        // value.
        bundle.putString("link", "" + loginBean);
        bundle.putString("Ids", "01111");
        startActivity(OrderPayActivity.class, bundle);
    }

    @Override
    public void GetLoginFail(String error) {
        // Shows the error message with an exclamation mark added.
        ToastUitl.showShort(this, error + "!");
    }


    @Override
    public void showLoading(String title) {
        // Called by the presenter while a request is running; stopLoading dismisses the same
        // dialog.
        promptDialog.showLoading(title, false);
    }

    @Override
    public void stopLoading() {
        promptDialog.dismiss();
    }
}
