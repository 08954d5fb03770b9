/*
 * Shows the member's available points and a two-column grid of items priced in points, each
 * opening its detail screen when tapped. The balance is fetched on every onResume through
 * getWalletInfo. The item list is fetched by GetData from initView and from refresh or load-more.
 * The isRefresh and isLoad flags record which gesture started a request. The success or failure
 * callback adjusts the list or pageNum, then posts a message to mHandler, which finishes the
 * matching gesture and clears both flags.
 */
package com.alvinor.smart_canteen_use.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.mine.bean.MyWalletBean;
import com.alvinor.smart_canteen_use.mine.bean.ScoreChangerBean;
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

public class ScoreChangerActivity extends BaseActivity<ScoreChangerPresenter> implements ScoreChangerView, OnRefreshLoadmoreListener {

    TextView ScoreNumber;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    BaseRecyclerAdapter<ScoreChangerBean> baseRecyclerAdapter;
    List<ScoreChangerBean> list = new ArrayList<>();
    /**
     * pageNum and lastPageNum are kept in step with refresh and load-more, so a failed request can
     * undo the page change.
     */
    private int pageNum = 1;
    private int lastPageNum = 1;
    private int pageSize = 10;
    /**
     * Starts true, so the first load from initView replaces the list and mHandler closes the
     * refresh state.
     */
    private boolean isRefresh = true;
    private boolean isLoad = false;

    @Override
    public void initPresenter() {
        mPresenter = new ScoreChangerPresenter(this);
    }

    @Override
    public void initView() {
        promptDialog = new PromptDialog(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshListener(this);
        initRecyclerView();
        GetData();
        setTitle("积分兑换");
        tv_right.setText("积分明细");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ScoreDetailsActivity.class);
            }
        });
    }

    /**
     * The balance is requested again each time the activity returns to the front, so it reflects
     * changes made while another screen was open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWalletInfo();
    }

    /**
     * Handles only the myScoreOrder id, opening MyScoreOrderActivity; any other id is ignored.
     */
    void Onclicks(View v) {
        switch (v.getId()) {
            case R.id.myScoreOrder:
                startActivity(MyScoreOrderActivity.class);
                break;
        }
    }

    /**
     * Sends an empty map; results come back through GetWalletRecordSuc or GetWalletRecordFail.
     */
    private void GetData() {
        Map<String, String> map = new HashMap<>();
        mPresenter.requestGetRecord(map);

    }

    private void getWalletInfo() {
        Map<String,String> map = new HashMap<>();
        mPresenter.getWalletInfo(map);
    }



    private void initRecyclerView() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<ScoreChangerBean>(this, list,
                R.layout.activity_score_changer_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, ScoreChangerBean item, int position,
                                boolean isScrolling) {

                holder.setImageByUrl(R.id.mScoreChangerImage, StringUtils.isNull(item.getImage() + ""));
                holder.setText(R.id.mScoreChangerTitle, StringUtils.isNull(item.getName() + ""));
                holder.setText(R.id.mScoreChangerScore, StringUtils.isNull(item.getPrice() + "") + " 积分");
                // Both the item container and its image open ScoreGoodDetailsActivity with the
                // item id under "mScoreId".
                holder.getView(R.id.ScoreGoodItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("mScoreId", item.getId() + "");
                        startActivity(ScoreGoodDetailsActivity.class, bundle);
                    }
                });
                holder.getView(R.id.mScoreChangerImage).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("mScoreId", item.getId() + "");
                        startActivity(ScoreGoodDetailsActivity.class, bundle);

                    }
                });
            }

        };
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(baseRecyclerAdapter);
    }

    @Override
    public void GetWalletInfoSuc(MyWalletBean walletInfoBean) {
        // Displays the available points from the wallet info.
        ScoreNumber.setText(walletInfoBean.getAbleIntegral()+"");
    }

    @Override
    public void GetWalletInfoFail(String msg) {
        ToastUitl.showLong(this,msg+"！");
    }

    @Override
    public void GetWalletRecordSuc(List<ScoreChangerBean> list) {
        // A refresh replaces the list; a load-more result is appended to the rows already shown.
        if (isRefresh) {
            this.list.clear();
        }
        this.list.addAll(list);
        Log.e("XXXXXXXXXXXX", "MMMMMMMMMMM");
        // The message is queued on mHandler, so the gesture is finished after this method returns
        // and the adapter has been notified.
        if (isRefresh || isLoad) {
            mHandler.sendEmptyMessage(1);
        }
        baseRecyclerAdapter.notifyDataSetChanged();

    }

    @Override
    public void GetWalletRecordFail(String msg) {
        Log.e("XXXXXXXXXXXX", "WWWWWWWWWWWWWWWW");
        // Undoes the page change. A failed refresh restores the page saved in onRefresh, and a
        // failed load-more steps back one page. For example, at page 3 a load-more moves to 4 and
        // a failure returns it to 3; a refresh saves 3 and sets 1, and a failure restores 3.
        if (isRefresh) {
            pageNum = lastPageNum;
        }
        if (isLoad) {
            pageNum--;
        }
        if (isRefresh || isLoad) {
            mHandler.sendEmptyMessage(2);
        }
    }


    int thePosition = 0;

    /**
     * Message 1 finishes the active gesture passing true, and message 2 passing false.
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
            // Both flags are cleared after any message, so later results are appended and post no
            // message.
            isRefresh = false;
            isLoad = false;
        }
    };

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
        // lastPageNum saves the current page so GetWalletRecordFail can restore it, and the list
        // reloads from page 1.
        isRefresh = true;
        lastPageNum = pageNum;
        pageNum = 1;
        GetData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // pageNum moves ahead before the request; GetWalletRecordFail steps it back on failure.
        isLoad = true;
        pageNum += 1;
        GetData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_changer;
    }
}
