/*
 * Shows a vertical list of canteens, each with a name, a crowd-status label, an image and a way to
 * open that canteen's live view. initView builds the adapter over the activity's own list before
 * asking the presenter for records with isCamera set to "1". The presenter's success callback
 * appends the returned beans to that same list and refreshes the adapter. Taps on a row's image or
 * AllSee view open SeeRadioActivity only when the login type stored in SharedPreferences equals
 * "2"; any other value shows a toast instead.
 */
package com.alvinor.smart_canteen_use.outbuy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.homepage.SeeRadioActivity;
import com.alvinor.smart_canteen_use.login.LoginModel;
import com.alvinor.smart_canteen_use.outbuy.bean.EatAddressBean;
import com.alvinor.smart_canteen_use.utils.SharedPreferencesUtil;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.promptlibrary.PromptDialog;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * Implements the callbacks the presenter drives. The loading callbacks here have empty bodies, so
 * this screen shows nothing while the request runs.
 */
public class EatAddressActivity extends BaseActivity<EatAddressPresenter> implements EatAddressView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    BaseRecyclerAdapter<EatAddressBean> baseRecyclerAdapter;

    /**
     * The adapter reads this list by reference, so rows change only when it is mutated and
     * notifyDataSetChanged is called. GetWalletRecordSuc only appends to it, so a second
     * successful request would add its rows after the first set.
     */
    List<EatAddressBean> list = new ArrayList<>();

    int thePosition = 0;

    @Override
    public void initPresenter() {
        // Passing this as the view lets the presenter deliver results straight to the callbacks
        // below.
        mPresenter = new EatAddressPresenter(this);
    }

    public int getLayoutId() {
        return R.layout.activity_eat_address;
    }

    public void initView() {
        promptDialog = new PromptDialog(this);
        mRecyclerView.setNestedScrollingEnabled(false);

        // The adapter must exist before GetData runs, because GetWalletRecordSuc calls
        // notifyDataSetChanged on it when the response arrives.
        initRecyclerView();
        GetData();

        setTitle("去餐厅");
    }
    /**
     * 描述：默认餐厅信息
     */
    private void GetData() {
        //请求默认，
        Map<String, String> map = new HashMap<>();
        //isCamera：1:显示摄像头
        map.put("isCamera", "1");
        // The call returns immediately; the canteen list arrives later through GetWalletRecordSuc,
        // or an error through GetWalletRecordFail.
        mPresenter.requestGetRecord(map);
    }



    /**
     * 描述：餐厅列表
     */
    private void initRecyclerView() {
        // convert runs for each visible row with that row's bean and position from the shared
        // list.
        baseRecyclerAdapter = new BaseRecyclerAdapter<EatAddressBean>(this, list, R.layout.activity_eat_address_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, final EatAddressBean item, int position, boolean isScrolling) {
                // Concatenating with "" turns a null name into the text "null" before
                // StringUtils.isNull receives it.
                holder.setText(R.id.address_name, StringUtils.isNull("" + item.getName()));
                // Status 1, 2 and 3 each set both the label text and its background. Any other
                // value sets neither, so the label keeps whatever that recycled row last showed.
                switch (item.getStatus()) {
                    case 1:
                        //空闲
                        holder.setText(R.id.State_Str, "空闲");
                        holder.getView(R.id.State_Str).setBackground(getResources().getDrawable(R.drawable.sixfc90e_bg_radio_3));
                        break;
                    case 2:
                        //正常
                        holder.setText(R.id.State_Str, "正常");
                        holder.getView(R.id.State_Str).setBackground(getResources().getDrawable(R.drawable.ff4a_bg_radio_3));
                        break;
                    case 3:
                        //拥挤
                        holder.setText(R.id.State_Str, "拥挤");
                        holder.getView(R.id.State_Str).setBackground(getResources().getDrawable(R.drawable.nine99999_bg_radio_3));
                        break;
                }


                // A null image URL becomes the string "null" here for the same reason as the name.
                holder.setImageByUrl(R.id.address_image, "" + item.getImage());
                // The login type is read from SharedPreferences on every tap, so a role change
                // takes effect without rebuilding the list.
                holder.getView(R.id.AllSee).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String s = SharedPreferencesUtil.get(EatAddressActivity.this, LoginModel.TYPE, "");
                        if (s.equals("2")) {
                            Bundle bundle = new Bundle();
                            // The live URL and canteen name are passed under the keys "url" and
                            // "Name", which are case-sensitive.
                            bundle.putString("url", "" + item.getLiveUrl());
                            bundle.putString("Name", "" + item.getName());
                            startActivity(SeeRadioActivity.class, bundle);
                        } else {
                            ToastUitl.showShort(EatAddressActivity.this, "对不起，您的角色不是审批角色！");
                        }

                    }


                });
                // Uses the same type-"2" check and bundle as the AllSee view, but shows a
                // different refusal toast.
                holder.getView(R.id.address_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String s = SharedPreferencesUtil.get(EatAddressActivity.this, LoginModel.TYPE, "");
                        if (s.equals("2")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", "" + item.getLiveUrl());
                            bundle.putString("Name", "" + item.getName());
                            startActivity(SeeRadioActivity.class, bundle);
                        } else {
                            ToastUitl.showShort(EatAddressActivity.this, "对不起，您的角色不是内部员工！");
                        }
                    }
                });
            }
        };
        // Vertical and not reversed, so rows appear in the order of the list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(baseRecyclerAdapter);

    }

    @Override
    public void showLoading(String title) {

    }

    public void stopLoading() {
    }

    /**
     * Ignores the returned string and always shows the same fixed toast.
     */
    public void GetWalletInfoSuc(String model) {
        ToastUitl.showLong(this, "优惠活动已关闭！");
    }

    /**
     * A null message would display as "null" followed by the full-width exclamation mark.
     */
    public void GetWalletInfoFail(String msg) {
        ToastUitl.showLong(this, "" + msg + "！");
    }




    @Override
    public void GetWalletRecordSuc(List<EatAddressBean> data) {

        // Appends without clearing, then refreshes every row so the adapter sees the new size.
        list.addAll(data);
        baseRecyclerAdapter.notifyDataSetChanged();
    }



    /**
     * A failure leaves the list and the screen unchanged.
     */
    @Override
    public void GetWalletRecordFail(String status) {


    }




}
