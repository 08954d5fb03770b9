/*
 * Shows a paged list of score records in a pull-to-refresh list, with an empty-state layout when
 * nothing is loaded. initView sets up the adapter and makes the first request. Pull-down resets to
 * page 1 and pull-up advances a page, and both go through GetData and ScoreDetailsPresenter.
 * isRefresh and isLoad mark which gesture is pending: the record callbacks use them to replace or
 * append rows and to roll pageNum back on failure. mHandler then ends the matching animation and
 * clears both flags.
 */
package com.alvinor.smart_canteen_use.mine;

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
import com.alvinor.smart_canteen_use.mine.bean.ScoreDetailsBean;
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

public class ScoreDetailsActivity extends BaseActivity<ScoreDetailsPresenter> implements ScoreDetailsView, OnRefreshLoadmoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    BaseRecyclerAdapter<ScoreDetailsBean> baseRecyclerAdapter;
    List<ScoreDetailsBean> list = new ArrayList<>();
    @BindView(R.id.mNotDataLinearLayout)
    LinearLayout mNotDataLinearLayout;

    /**
     * pageNum is the page most recently requested; lastPageNum keeps the page held before a
     * pull-down so that a failed refresh can restore it.
     */
    private int pageNum = 1;
    private int lastPageNum = 1;
    private int pageSize = 10;
    /**
     * isRefresh starts true, so the first request from initView is handled as a refresh: its rows
     * replace the list, and mHandler clears the flag afterwards.
     */
    private boolean isRefresh = true, isLoad = false;//是否是上啦加载刷新
    int thePosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_details;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ScoreDetailsPresenter(this);
    }

    @Override
    public void initView() {
        promptDialog = new PromptDialog(this);

        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);;

        initRecyclerView();
        GetData();

        setTitle("积分明细");
    }

    private void GetData(){
        Map<String, String> map = new HashMap<>();
        // Every request asks for type 99 with the current pageNum and pageSize, so only the page
        // number changes between requests.
        map.put("pageNo", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        map.put("type", "" + 99);
        mPresenter.requestGetRecord(map);
    }

    private void initRecyclerView() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<ScoreDetailsBean>(this, list, R.layout.activity_score_details_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, ScoreDetailsBean item, int position, boolean isScrolling) {
                holder.setText(R.id.doWhat, StringUtils.isNull(""+item.getRemark()));
                holder.setText(R.id.DoTime, StringUtils.isNull(""+item.getCreateTimeStr()));

                TextView DoMoney = (TextView) holder.getView(R.id.DoMoney);
                // Type 5 and any unlisted type show a plus sign in one colour; types 6 and 11 show
                // a minus sign in the other. For example, type 11 with amount 20 shows -20.
                if (item.getType() == 5){
                    holder.setText(R.id.DoMoney, "+"+item.getAmount());
                    DoMoney.setTextColor(getResources().getColor(R.color.view_color_5465F3));
                } else if (item.getType() == 6 || item.getType() == 11){
                    holder.setText(R.id.DoMoney, "-"+item.getAmount());
                    DoMoney.setTextColor(getResources().getColor(R.color.view_color_FF802C));
                }else {
                    holder.setText(R.id.DoMoney, "+"+item.getAmount());
                    DoMoney.setTextColor(getResources().getColor(R.color.view_color_5465F3));
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(baseRecyclerAdapter);
    }

    @Override
    public void GetWalletInfoSuc(String bean) {
        ToastUitl.showLong(this, "优惠活动已关闭！");
    }

    @Override
    public void GetWalletInfoFail(String message) {
        ToastUitl.showLong(this, message + "！");
    }

    @Override
    public void GetWalletRecordSuc(List<ScoreDetailsBean> bean) {
        // Only a refresh discards the old rows; a load-more appends to them. With 10 rows shown, a
        // pull-up returning 10 more leaves 20.
        if (isRefresh) {
            list.clear();
        }
        list.addAll(bean);
        if (list.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }
        Log.e("XXXXXXXXXXXX", "MMMMMMMMMMM");
        // sendEmptyMessage queues the message, so the adapter is notified below before mHandler
        // finishes the gesture and resets both flags.
        if (isRefresh || isLoad) {
            mHandler.sendEmptyMessage(1);
        }
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void GetWalletRecordFail(String message) {
        Log.e("XXXXXXXXXXXX", "WWWWWWWWWWWWWWWW");
        if (list.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }
        // Undoes the page step the gesture made. A refresh from page 3 set pageNum to 1 and
        // lastPageNum to 3, so pageNum returns to 3. A load-more from page 3 moved to 4, so it
        // also returns to 3.
        if (isRefresh) {
            pageNum = lastPageNum;
        }
        if (isLoad) {
            pageNum = pageNum - 1;
        }
        if (isRefresh || isLoad) {
            mHandler.sendEmptyMessage(2);
        }
    }


    @Override
    public void showLoading(String msg) {
        promptDialog.showLoading(msg, false);
    }

    @Override
    public void stopLoading() {
        promptDialog.dismiss();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        lastPageNum = pageNum;
        pageNum = 1;
        GetData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        isLoad = true;
        // pageNum is advanced before the request so that GetData sends the next page;
        // GetWalletRecordFail steps it back if the request fails.
        pageNum = pageNum + 1;
        GetData();
    }

    // 1: request succeeded, 2: request failed
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 ends the pending gesture as successful and 2 ends it as failed. Either
            // way, both flags are cleared afterwards, so later callbacks count as neither refresh
            // nor load-more until a new gesture sets one.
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
}
