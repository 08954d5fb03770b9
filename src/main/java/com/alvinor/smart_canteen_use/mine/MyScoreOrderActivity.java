/*
 * Shows the user's score orders as a paged, pull-to-refresh list. initView wires the refresh
 * listener and the adapter, then GetData asks the presenter for page 1, and the answer comes back
 * through GetWalletRecordSuc or GetWalletRecordFail. A pull-down (onRefresh) resets pageNum to 1
 * and sets isRefresh. A pull-up (onLoadmore) advances pageNum and sets isLoad. The result
 * callbacks read those flags to decide whether to replace or append rows and which refresh-layout
 * animation to finish through mHandler, which then clears both flags.
 */
package com.alvinor.smart_canteen_use.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.mine.bean.MyScoreOrderBean;
import com.jiarui.base.bases.BaseActivity;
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

public class MyScoreOrderActivity extends BaseActivity<MyScoreOrderPresenter> implements MyScoreOrderView, OnRefreshLoadmoreListener {

    /**
     * Rows handed to the adapter when it is built; GetWalletRecordSuc clears or extends this list
     * and then notifies the adapter.
     */
    List<MyScoreOrderBean> list = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mNotDataLinearLayout)
    LinearLayout mNotDataLinearLayout;
    /**
     * 1-based page index sent as "pageNo"; moved by the refresh gestures and rolled back when a
     * request fails.
     */
    private int pageNum = 1;
    /**
     * Value of pageNum just before the latest pull-down, restored if that refresh fails.
     */
    private int lastPageNum = 1;
    private int pageSize = 10;
    /**
     * True while a pull-down awaits its answer; starts true so the first page loaded by initView
     * replaces the list.
     */
    private boolean isRefresh = true;
    /**
     * True while a pull-up awaits its answer, so that rows get appended and the load-more
     * animation is finished.
     */
    private boolean isLoad = false;
    int thePosition = 0;
    BaseRecyclerAdapter<MyScoreOrderBean> baseRecyclerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_score_order;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MyScoreOrderPresenter(this);
    }

    @Override
    public void initView() {
        promptDialog = new PromptDialog(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        setTitle("我的订单");

        initRecyclerView();

        GetData();
    }

    /**
     * Builds the request from the current paging state, e.g. after two successful pull-ups it
     * sends pageNo "3" and pageSize "10"; "type" is always "3".
     */
    private void GetData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        map.put("type", "3");
        mPresenter.requestGetRecord(map);
    }


    private void initRecyclerView() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<MyScoreOrderBean>(this, list, R.layout.activity_my_score_order_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, final MyScoreOrderBean item, int i, boolean b) {
                // Each order must hold at least one product, since name, image and price are all
                // read from entry 0.
                holder.setText(R.id.Order_item_name, StringUtils.isNull("" + item.getOrderProductVOS().get(0).getName()));
                holder.setImageByUrl(R.id.Order_item_img, StringUtils.isNull("" + item.getOrderProductVOS().get(0).getImage()));
                // The points suffix is appended before the null check, so the result is never
                // empty.
                holder.setText(R.id.mySpendScore,StringUtils.isNull(item.getOrderProductVOS().get(0).getPrice()+" 积分"));

                holder.setText(R.id.myScoreOrderNumber, "订单号：" + StringUtils.isNull("" + item.getIdentifier()));

                TextView myScoreOrderstatus = holder.getView(R.id.myScoreOrderstatus);
                // the order status picks the color of the status text
                myScoreOrderstatus.setTextColor(getResources().getColor(R.color.view_color_FF4A37));
                // The status is turned into text and parsed as an int, so a non-numeric status
                // throws; statuses not listed keep the FF4A37 color set above, e.g. 4 and 5 get
                // FF802C while 6, 7 and 99 get 888888.
                switch (Integer.parseInt(item.getStatus() + "")) {
                    case 3:
                        myScoreOrderstatus.setTextColor(getResources().getColor(R.color.view_color_3B87F6));
                        if (item.getSendType().equals("1"))
                            ;
                        break;
                    case 4:
                        myScoreOrderstatus.setTextColor(getResources().getColor(R.color.view_color_FF802C));
                        break;
                    case 5:
                        myScoreOrderstatus.setTextColor(getResources().getColor(R.color.view_color_FF802C));
                        break;
                    case 6:
                        myScoreOrderstatus.setTextColor(getResources().getColor(R.color.view_color_888888));
                        break;
                    case 7:
                        myScoreOrderstatus.setTextColor(getResources().getColor(R.color.view_color_888888));
                        break;
                    case 99:
                        myScoreOrderstatus.setTextColor(getResources().getColor(R.color.view_color_888888));
                        break;
                }
                // The label text comes from getStatusStr(); only its color depends on the numeric
                // status.
                holder.setText(R.id.myScoreOrderstatus, item.getStatusStr());



                // Opens ScoreOrderDetailsActivity with this order's id, turned into a string,
                // under the key "id".
                holder.getView(R.id.Onclicks_Details).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId() + "");
                        startActivity(ScoreOrderDetailsActivity.class, bundle);
                    }
                });

            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(baseRecyclerAdapter);
    }


    @Override
    public void GetWalletInfoSuc(String msg) {
        ToastUitl.showLong(this, "优惠活动已关闭！");
    }

    @Override
    public void GetWalletInfoFail(String msg) {
        ToastUitl.showLong(this, msg + "！");
    }


    /**
     * A refresh replaces the rows and any other answer appends them; e.g. 10 rows shown plus a
     * load-more page of 4 gives 14.
     */
    @Override
    public void GetWalletRecordSuc(List<MyScoreOrderBean> dataBynum) {
        if (isRefresh) {
            list.clear();
        }
        list.addAll(dataBynum);
        if (list.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }
        Log.e("XXXXXXXXXXXX", "MMMMMMMMMMM");
        // Message 1 marks the pending animation as successful; the flags are cleared only when the
        // handler runs, not here.
        if (isRefresh || isLoad) {
            mHandler.sendEmptyMessage(1);
        }
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * A failed request leaves the shown rows untouched. Only the empty view, the refresh layout
     * state and the page number change; the page number goes back to what the shown rows hold.
     */
    @Override
    public void GetWalletRecordFail(String msg) {
        Log.e("XXXXXXXXXXXX", "WWWWWWWWWWWWWWWW");
        if (list.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }

        // Undoes onRefresh's reset, e.g. pageNum 3 went to 1 and comes back to 3, so the next
        // pull-up asks for page 4 again.
        if (isRefresh) {
            pageNum = lastPageNum;
        }
        // Undoes onLoadmore's increment, e.g. 4 goes back to 3, so retrying asks for the same
        // page.
        if (isLoad) {
            pageNum--;
        }
        if (isRefresh || isLoad) {
            mHandler.sendEmptyMessage(2);
        }

    }

    //下拉刷新还有上拉加载的handler操作
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 finishes the pending animation as a success and message 2 as a failure,
            // both with no delay.
            switch (msg.what) {
                case 1:
                    if (isRefresh)
                        mRefreshLayout.finishRefresh(0, true);
                    if (isLoad)
                        mRefreshLayout.finishLoadmore(0, true);
                    break;
                case 2:
                    if (isRefresh)
                        mRefreshLayout.finishRefresh(0, false);
                    if (isLoad)
                        mRefreshLayout.finishLoadmore(0, false);
                    break;

            }
            // Both flags reset after any message, so a later answer with no new gesture appends
            // rows and finishes no animation.
            isRefresh = false;
            isLoad = false;
        }
    };

    /**
     * The presenter calls this when a request starts and stopLoading on both outcomes.
     */
    @Override
    public void showLoading(String title) {
        promptDialog.showLoading(title, false);
    }

    @Override
    public void stopLoading() {
        promptDialog.dismiss();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // Saved before the reset so GetWalletRecordFail can put the page back.
        lastPageNum = pageNum;
        pageNum = 1;
        GetData();

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        isLoad = true;
        // Incremented before the request so it asks for the next page; GetWalletRecordFail
        // decrements it on failure.
        pageNum++;
        GetData();
    }
}
