/*
 * Collects a buffet reservation for the canteen passed in the launching intent: a theme, a
 * guaranteed minimum headcount, a reserved headcount, the meal chosen in the radio group, and a
 * date range. One shared text watcher calls checkEnabled, so the reserve button is enabled only
 * while every input is filled. A tap builds the reservation and shows a summary dialog; nothing is
 * sent to the presenter until that dialog is confirmed. Confirming disables the button until the
 * presenter reports back. Failure re-enables it; success closes the earlier reservation screens
 * and opens the success screen with the last built reservation.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.login.LoginModel;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveBuffet;
import com.alvinor.smart_canteen_use.utils.SharedPreferencesUtil;
import com.alvinor.smart_canteen_use.widgets.DateRangePicker;
import com.alvinor.smart_canteen_use.widgets.Section;
import com.jiarui.base.bases.AppManager;
import com.jiarui.base.glide.CircleImageView;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import net.evtetix.wbw.base.BaseActivityPlus;
import net.evtetix.wbw.base.util.DateUtils;
import net.evtetix.wbw.base.util.DefaultTextWatcher;
import net.evtetix.wbw.base.util.GlideUtils;

public class ReserveBuffetOrderActivity extends BaseActivityPlus<ReserveMVP.Presenter,Object> implements ReserveMVP.View{
    CircleImageView avatarIv;
    TextView nameTv;
    TextView phoneTv;
    EditText themeTv;
    EditText minNumTv;
    EditText reserveNumTv;
    RadioGroup mealRg;
    Button reserveBtn;
    DateRangePicker dateRangePicker;
    String canteenId,canteenName,name,phone;
    /**
     * Holds the reservation last shown in the confirmation dialog, and onRequestSuccess forwards
     * it to the success screen; until reserve() runs it is an empty instance.
     */
    ReserveBuffet reserve = new ReserveBuffet();

    @Override
    public void initPresenter() {
        mPresenter = new ReserveMVP.Presenter(this);
    }

    @Override
    public void initView() {
        setTitle("确认订单");
        Intent intent = getIntent();
        if(intent != null) {
            canteenId = intent.getStringExtra("canteenId");
            canteenName = intent.getStringExtra("canteenName");
        }

        // The nickname falls back to "普通用户" and the phone to an empty string when nothing is
        // stored; both values are copied into every reservation built here.
        name = SharedPreferencesUtil.get(this,LoginModel.NICKNAME,"普通用户");
        phone = SharedPreferencesUtil.get(this,LoginModel.MOBILE,"");

        nameTv.setText(name);
        phoneTv.setText(phone);
        GlideUtils.show(avatarIv, SharedPreferencesUtil.get(this,LoginModel.IMAGE,""));

        // All three inputs and the two dates share one watcher, so every edit re-evaluates whether
        // the button is enabled.
        DefaultTextWatcher listener = new DefaultTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkEnabled();
            }
        };
        themeTv.addTextChangedListener(listener);
        minNumTv.addTextChangedListener(listener);
        reserveNumTv.addTextChangedListener(listener);
        dateRangePicker.addTextChangedListener(listener);
        // Runs once after the listener is attached, so the button starts disabled while the fields
        // are still empty.
        checkEnabled();

        dateRangePicker.setRange(ReserveUtils.dateRange());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_buffet_order;
    }

    public void onClick() {
        reserve();
    }

    private void reserve() {
        String theme = themeTv.getText().toString();
        // Empty or unparseable counts become 0, which the checks below reject with a toast.
        int minNum = StringUtils.toInt(minNumTv.getText().toString(),0);
        int reserveNum = StringUtils.toInt(reserveNumTv.getText().toString(),0);
        // launch_rb maps to "2"; any other selection, including none, maps to "3".
        String mealType = mealRg.getCheckedRadioButtonId() == R.id.launch_rb ?"2":"3";
        // getRange returns the start at index 0 and the end at index 1; an empty entry stops the
        // flow with a toast below.
        String[] range = dateRangePicker.getRange();
        String startDate = range[0];
        String endDate = range[1];

        // The checks run in screen order and stop at the first failure, so each tap shows at most
        // one toast.
        if(!checkToast(theme,"请输入主题")) return;
        if(minNum < 1){
            ToastUitl.showShort(this,"请输入保底人数");
            return;
        }
        if(reserveNum < 1){
            ToastUitl.showShort(this,"请输入预定人数");
            return;
        }
        if(!checkToast(startDate,"请选择起始时间")) return;
        if(!checkToast(endDate,"请选择结束时间")) return;
        // A fresh object is built on each tap and then assigned to the field, so the success
        // screen receives exactly what the user confirmed, even after several taps.
        ReserveBuffet reserve = new ReserveBuffet();
        reserve.setCanteenId(canteenId);
        reserve.setCanteenName(canteenName);
        reserve.setReserveName(name);
        reserve.setReservePhone(phone);
        reserve.setReserveTime(DateUtils.nowStr());
        reserve.setTheme(theme);
        reserve.setMinNum(StringUtils.toInt(minNum));
        reserve.setReserveNum(StringUtils.toInt(reserveNum));
        reserve.setMealType(mealType);
        reserve.setBeginDate(startDate);
        reserve.setEndDate(endDate);
        this.reserve = reserve;
        // The dialog summarises only the begin date with the meal name, the canteen and the
        // headcount; the request is sent only from its listener.
        ReserveDialog dialog = new ReserveDialog(this);
        dialog.setSection(Section.section(null,
                Section.row("用餐时间",reserve.getBeginDate() +" "+ ReserveUtils.mealTypeName(reserve.getMealType())),
                Section.row("用餐地点",reserve.getCanteenName()),
                Section.row("预定人数",reserve.getReserveNum()+"")));
        dialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.reserveBuffet(reserve);
                // Disabling the button blocks a second submission while the request is pending;
                // onRequestFailure turns it back on.
                reserveBtn.setEnabled(false);
            }
        });
        dialog.show();
    }

    /**
     * Mirrors the checks in reserve(): a non-empty theme, both counts above zero, and both dates
     * set.
     */
    private void checkEnabled() {
        String[] range = dateRangePicker.getRange();
        String startDate = range[0];
        String endDate = range[1];
        reserveBtn.setEnabled(StringUtils.isNotEmpty(themeTv.getText().toString())
                && StringUtils.toInt(minNumTv.getText().toString()) > 0
                && StringUtils.toInt(reserveNumTv.getText().toString()) > 0
                && StringUtils.isNotEmpty(startDate)
                && StringUtils.isNotEmpty(endDate)
        );
    }

    @Override
    public void onRequestSuccess(Object data) {
        super.onRequestSuccess(data);
        // Closes the buffet and reservation-home screens tracked by AppManager, opens the success
        // screen, and then finishes this one.
        AppManager.getAppManager().finishActivity(ReserveBuffetActivity.class);
        AppManager.getAppManager().finishActivity(ReserveHomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("reserve", reserve);
        startActivity(ReserveSuccessActivity.class,bundle);
        finish();
    }

    @Override
    public void onRequestFailure(String message) {
        super.onRequestFailure(message);
        reserveBtn.setEnabled(true);
    }

}
