/*
 * Shows the member's self-pickup meal list, each row with a title, creation time, amount and
 * merchant image, plus a button that opens OrderDetailsActivity for that order's id. initView
 * builds the adapter over the shared list, then requests records with an empty map. The presenter
 * shows the loading dialog, closes it, and then calls either GetWalletRecordSuc or
 * GetWalletRecordFail. Both of those set the empty-state layout from the list size.
 */
package com.alvinor.smart_canteen_use.outbuy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.order.OrderDetailsActivity;
import com.alvinor.smart_canteen_use.outbuy.bean.GetEatListBean;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.promptlibrary.PromptDialog;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class GetEatlistActivity extends BaseActivity<GetEatlistPresenter> implements GetEatlistView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    BaseRecyclerAdapter<GetEatListBean> baseRecyclerAdapter;

    /**
     * Shared by reference with the adapter; results are appended here and never cleared.
     */
    List<GetEatListBean> list = new ArrayList<>();

    /**
     * The empty-state view, made visible whenever the list holds no rows after a response or an
     * error.
     */
    @BindView(R.id.mNotDataLinearLayout)
    LinearLayout mNotDataLinearLayout;
    int thePosition = 0;


    @Override
    public void initPresenter() {
        mPresenter = new GetEatlistPresenter(this);
    }

    public int getLayoutId() {
        return R.layout.activity_get_eat_list;
    }

    public void initView() {
        // Created before any request so that showLoading and stopLoading below have a dialog to
        // use.
        promptDialog = new PromptDialog(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter must exist before the request, because the success callback refreshes it.
        initRecyclerView();
        GetData();

        setTitle("取餐列表");
    }

    /**
     * 描述：取餐列表数据
     */
    private void GetData() {
        //请求默认，
        HashMap<String, String> map = new HashMap<>();

        mPresenter.requestGetRecord(map);
    }


    /**
     * 描述：取餐列表
     */
    private void initRecyclerView() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<GetEatListBean>(this, list, R.layout.activity_get_eat_list_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, final GetEatListBean item, int position, boolean isScrolling) {
                // A null title becomes the text "null" through the concatenation before
                // StringUtils.isNull sees it.
                holder.setText(R.id.Names, StringUtils.isNull("" + item.getTitle()));
                holder.setText(R.id.times, StringUtils.isNull("" + item.getCreateTimeStr()));
                // The "¥" prefix makes the string non-empty even when the amount is null, which
                // gives "¥null".
                holder.setText(R.id.money, StringUtils.isNull("¥" + item.getPayAmount()));
                // Unlike the text fields, the merchant image value is passed as-is, without
                // concatenation.
                holder.setImageByUrl(R.id.mOrderItemImage, item.getMerchantImage());
                holder.getView(R.id.getCode).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The order id is passed as a string under the key "id".
                        bundle.putString("id", "" + item.getId());
                        startActivity(OrderDetailsActivity.class, bundle);

                    }
                });

            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(baseRecyclerAdapter);

    }

    @Override
    public void showLoading(String title) {
        promptDialog.showLoading(title, false);
    }

    public void stopLoading() {
        promptDialog.dismiss();
    }

    public void GetWalletInfoSuc(String model) {
        ToastUitl.showLong(this, "优惠活动已关闭！");
    }

    public void GetWalletInfoFail(String msg) {
        ToastUitl.showLong(this, "" + msg + "！");
    }


    /**
     * Appends the data and refreshes before checking the size, so the check sees the combined
     * total.
     */
    @Override
    public void GetWalletRecordSuc(List<GetEatListBean> data) {
        list.addAll(data);
        baseRecyclerAdapter.notifyDataSetChanged();
        // Example: a first response with zero items leaves the size at 0 and shows the
        // placeholder; a response with 3 items gives size 3 and hides it.
        if (list.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void GetWalletRecordFail(String status) {
        // On error, the placeholder appears only if no earlier response has filled the list; rows
        // already loaded stay visible.
        if (list.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }
    }

}
