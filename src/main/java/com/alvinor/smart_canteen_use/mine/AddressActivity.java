/*
 * Lists the user's addresses and lets the user add or edit one, or pick one when the screen is
 * opened for picking. onResume fetches the list with an empty parameter map each time the screen
 * returns, so changes made in AddAddressActivity appear on return. Results arrive through
 * GetWalletRecordSuc, which refills list in place. The adapter was built with that same list
 * object, so notifyDataSetChanged is enough to show the new rows. Tapping an entry returns its id,
 * name and address only when the "ids" extra is "1".
 */
package com.alvinor.smart_canteen_use.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.mine.bean.AddressBean;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.promptlibrary.PromptDialog;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressActivity extends BaseActivity<AddressPresenter> implements AddressView {


    RecyclerView mRecyclerView;
    LinearLayout mNotDataLinearLayout;
    BaseRecyclerAdapter<AddressBean> baseRecyclerAdapter;

    @Override
    public void initPresenter() {
        mPresenter=new AddressPresenter(this);
    }

    @Override
    public void initView() {
        promptDialog = new PromptDialog(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        initRecyclerView();
        setTitle("地址");
        tv_right.setText("新增地址");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // "0" tells AddAddressActivity to open in add mode.
                bundle.putString("id", "0");
                startActivity(AddAddressActivity.class, bundle);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        GetData();
    }

    private void GetData() {
        Map<String, String> params = new HashMap<>();
        mPresenter.requestGetRecord(params);
    }

    /**
     * The adapter is handed this object in initRecyclerView, so it must be cleared and refilled
     * rather than reassigned. Reassigning it would leave the adapter holding the old object.
     */
    List<AddressBean> list = new ArrayList<>();

    private void initRecyclerView() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<AddressBean>(this, list, R.layout.activity_address_bean) {
            @Override
            public void convert(BaseRecyclerHolder holder, AddressBean item, int position, boolean isScrolling) {
                // The "" concatenation turns a null name or address into the text "null" before
                // StringUtils.isNull receives it.
                holder.setText(R.id.Names, StringUtils.isNull("" + item.getName()));
                holder.setText(R.id.Address, StringUtils.isNull("" + item.getAddress()));
                holder.getView(R.id.SelectLinearlayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With "ids" equal to "1", the tapped address is returned with RESULT_OK
                        // and the screen closes; with any other value the tap does nothing.
                        if(getIntent().getExtras().getString("ids").equals("1")){
                            Intent intent = new Intent();
                            intent.putExtra("addid", "" + item.getId());
                            intent.putExtra("name", "" + item.getName());
                            intent.putExtra("address","" +  item.getAddress());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
                holder.getView(R.id.Updatas).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the entry's id and fields so AddAddressActivity opens in edit
                        // mode with them prefilled.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + item.getId());
                        bundle.putString("Address", "" + item.getAddress());
                        bundle.putString("Phone", "" + item.getMobile());
                        bundle.putString("Name", "" + item.getName());
                        startActivity(AddAddressActivity.class, bundle);

                    }
                });

            }
        };


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(baseRecyclerAdapter);
    }



    @Override
    public void GetWalletInfoSuc(String data) {
        ToastUitl.showLong(this, "优惠活动已关闭！");
    }

    @Override
    public void GetWalletInfoFail(String msg) {
        ToastUitl.showLong(this, msg + "！");
    }

    @Override
    public void GetWalletRecordSuc(List<AddressBean> data) {
        // Clearing before adding means a result with zero entries empties the list and shows the
        // no-data layout.
        list.clear();
        list.addAll(data);
        if (list.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void GetWalletRecordFail(String msg) {
        // On failure the current list is kept, so the no-data layout reflects whatever loaded
        // last, and before any success that list is empty.
        if (list.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(String title) {
        promptDialog.showLoading(title, false);
    }

    @Override
    public void stopLoading() {
        promptDialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }




}
