/*
 * Fragment that lists records for one canteen id in a RecyclerView, with pull-to-refresh and
 * load-more paging. A refresh or load-more first adjusts pageNum, then GetData sends the page
 * request through RegisterFoodPresenter. The result arrives at GetWalletRecordSuc or
 * GetWalletRecordFail, which update the list, the empty-data view and the page counter. The
 * isRefresh and isLoad flags record which gesture is pending. mHandler reads those flags to finish
 * the matching SmartRefreshLayout animation as success or failure, then clears both. The canteen
 * id travels in the fragment arguments, so it is restored on re-creation.
 */
package com.alvinor.smart_canteen_use.homepage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.homepage.bean.RegisterFoodBean;
import com.alvinor.smart_canteen_use.life.bean.TopThreeBean;
import com.jiarui.base.bases.BaseFragment;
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

import butterknife.BindView;

public class RegisterFoodActivity extends  BaseFragment<RegisterFoodPresenter>
        implements RegisterFoodView, OnRefreshLoadmoreListener {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mNotDataLinearLayout)
    LinearLayout mNotDataLinearLayout;

    /**
     * Bound to list; every change to list is followed by notifyDataSetChanged so the rows match.
     */
    BaseRecyclerAdapter<RegisterFoodBean> baseRecyclerAdapter;
    List<RegisterFoodBean> list = new ArrayList<>();

    /**
     * pageNum is the page last requested, starting at 1.
     */
    private int pageNum = 1;
    /**
     * Holds the page that was current before a refresh, so a failed refresh can restore it.
     */
    private int lastPageNum = 1;
    private int pageSize = 10;
    /**
     * Starts true so the first load from initView is handled as a refresh: its success clears
     * list, and the handler finishes a refresh animation.
     */
    private boolean isRefresh = true;
    private boolean isLoad = false;
    int thePosition = 0;
    int mCanteenID;
    /**
     * Message 1 ends the pending refresh or load-more as successful and 2 as failed. Both flags
     * are reset after any message, so later messages finish nothing until a new gesture sets a
     * flag.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (isRefresh) {
                        mRefreshLayout.finishRefresh(0, true);
                    }
                    if (isLoad) {
                        mRefreshLayout.finishLoadmore(0, true);
                    }
                    break;
                case 2:
                    if (isRefresh) {
                        mRefreshLayout.finishRefresh(0, false);
                    }
                    if (isLoad) {
                        mRefreshLayout.finishLoadmore(0, false);
                    }
                    break;
            }
            isRefresh = false;
            isLoad = false;
        }
    };

    /**
     * The system rebuilds the fragment with this one after a restore; the id comes back from the
     * arguments.
     */
    public RegisterFoodActivity() {
    }

    /**
     * The id goes into the arguments as well as the field, because initView reads it back from the
     * arguments and overwrites the field.
     */
    public RegisterFoodActivity(int mCanteenID) {
        this.mCanteenID = mCanteenID;
        Bundle args = new Bundle();
        args.putInt("canteenId", mCanteenID);
        setArguments(args);
        Log.e("XXXXXXXXXX", "ValidFragment"+mCanteenID);
    }


    @Override
    public void initPresenter() {
        mPresenter = new RegisterFoodPresenter(this);
    }

    @Override
    public void initView() {
        // Reads the id from the arguments, so a fragment built with the no-argument constructor
        // needs arguments set first, otherwise getArguments returns null here.
        mCanteenID = getArguments().getInt("canteenId");
        promptDialog = new PromptDialog(mActivity);
        // With nested scrolling off, the RecyclerView does not hand its scroll deltas to a
        // nested-scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        initRecyclerView();
        // The first request runs with isRefresh true and pageNum 1.
        GetData();
    }

    /**
     * Every value is sent as a string, and category and source are fixed at 1. Example: after two
     * load-mores from the first page, pageNo is "3" and pageSize "10".
     */
    private void GetData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        map.put("canteenId", ""+mCanteenID);
        map.put("category", "1");
        map.put("source", "1");
        mPresenter.requestGetRecord(map);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_register_food;
    }

    private void initRecyclerView() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<RegisterFoodBean>(mActivity, list, R.layout.activity_register_food_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, final RegisterFoodBean item, int pos, boolean isScro) {
                // The name is concatenated with "" before StringUtils.isNull, so a null name
                // arrives as the text "null".
                holder.setText(R.id.Names, StringUtils.isNull("" + item.getName()));
                // A merchantStatus of 0 shows 未营业; any other value shows 营业中.
                holder.setText(R.id.TimeShow,item.getMerchantStatus()==0?"未营业":"营业中");
                holder.setImageByUrl(R.id.ImageShowFood,item.getImage());
                // Clicking a row opens OutSendGetActivity with the item id under Ids and the
                // merchant status under Merchant, both as strings.
                holder.getView(R.id.myLinearLayoutOnclicks).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle=new Bundle();
                        bundle.putString("Ids",""+item.getId());
                        bundle.putString("Merchant",""+item.getMerchantStatus());
                        startActivity(OutSendGetActivity.class,bundle);
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(baseRecyclerAdapter);
    }


    /**
     * Shows the fixed notice whatever list is returned.
     */
    @Override
    public void GetWalletInfoSuc(List<TopThreeBean> ret) {
        ToastUitl.showLong(mActivity, "优惠活动已关闭！");
    }

    @Override
    public void GetWalletInfoFail(String ret) {
        ToastUitl.showLong(mActivity, ret + "！");
    }

    @Override
    public void GetWalletRecordSuc(List<RegisterFoodBean> rt) {
        // A refresh drops the old rows first, while a load-more appends. Example: 10 rows shown
        // and a load-more returns 4, so the list becomes 14.
        if (isRefresh) {
            list.clear();
        }
        list.addAll(rt);
        // The empty-data view shows only when the combined list is empty, for example after a
        // refresh that returns no rows.
        if (list.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }
        Log.e("XXXXXXXXXXXX", "MMMMMMMMMMM");
        // Only a pending gesture has an animation to finish; message 1 closes it as successful.
        if (isRefresh || isLoad) {
            mHandler.sendEmptyMessage(1);
        }
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void GetWalletRecordFail(String rt) {
        Log.e("XXXXXXXXXXXX", "WWWWWWWWWWWWWWWW");
        // On failure the rows are kept, so the empty view reflects whatever is still shown.
        if (list.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }
        // The page counter is rolled back so the next attempt asks for the same page: a refresh
        // restores the earlier page and a load-more steps back one. Example: pageNum 3, load-more
        // moves it to 4, failure returns it to 3.
        if (isRefresh) {
            pageNum = lastPageNum;
        }
        if (isLoad) {
            pageNum--;
        }
        if (isRefresh || isLoad) {
            // Message 2 finishes the pending animation as failed.
            mHandler.sendEmptyMessage(2);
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
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        // Saves the current page before resetting to 1, for the rollback in GetWalletRecordFail.
        lastPageNum = pageNum;
        pageNum = 1;
        GetData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isLoad = true;
        // Advanced before the request; GetWalletRecordFail decrements it again if this page fails.
        pageNum++;
        GetData();
    }
}
