/*
 * Lists the user's comments as a paged, pull-to-refresh list and lets each be deleted after a
 * confirm dialog. GetData asks for a page using pageNum, and onRefresh and onLoadmore move pageNum
 * and set isRefresh or isLoad, which the record callbacks read to replace or append rows. mHandler
 * then finishes the matching animation and clears both flags. When a delete succeeds,
 * GetWalletInfoSuc reloads page 1 as a refresh.
 */
package com.alvinor.smart_canteen_use.mine;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.dialog.CommDialog;
import com.alvinor.smart_canteen_use.mine.bean.myCommentBean;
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

public class MyTalkActivity extends BaseActivity<MyTalkPresenter> implements MyTalkView, OnRefreshLoadmoreListener {

    /**
     * Rows handed to the adapter when it is built; changed in place by GetWalletRecordSuc.
     */
    List<myCommentBean> list = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mNotDataLinearLayout)
    LinearLayout mNotDataLinearLayout;
    /**
     * 1-based page index sent as "pageNo", moved by the gestures and rolled back on failure.
     */
    private int pageNum = 1;
    /**
     * Page held before the latest refresh, restored if that refresh fails.
     */
    private int lastPageNum = 1;
    private int pageSize = 10;
    /**
     * Starts true so the first page from initView replaces the list; a successful delete sets it
     * again.
     */
    private boolean isRefresh = true;
    private boolean isLoad = false;
    int thePosition = 0;
    BaseRecyclerAdapter<myCommentBean> baseRecyclerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_talk;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MyTalkPresenter(this);
    }

    @Override
    public void initView() {
        promptDialog = new PromptDialog(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        setTitle("我的评价");

        initRecyclerView();

        GetData();
    }

    /**
     * The "category" and "source" filters are always "1"; only the paging values change between
     * calls.
     */
    private void GetData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        map.put("category", "1");
        map.put("source", "1");
        mPresenter.requestGetRecord(map);
    }

    /**
     * Sends the comment id, as a string under "id", to the presenter's getWalletInfo.
     */
    private void getWalletInfo(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        mPresenter.getWalletInfo(map);
    }

    private void initRecyclerView() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<myCommentBean>(this, list, R.layout.activity_my_talk_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, final myCommentBean item, int i, boolean b) {
                holder.setText(R.id.MNames, StringUtils.isNull("" + item.getMerchantName()));
                holder.setText(R.id.Names, StringUtils.isNull("" + item.getName()));
                holder.setText(R.id.Time, StringUtils.isNull("" + item.getCreateDateStr()));
                holder.setText(R.id.TalkComment, StringUtils.isNull("" + item.getContent()));
                holder.setImageByUrl(R.id.Image, StringUtils.isNull("" + item.getImage()));
                // Unlike the fields above, the order number skips StringUtils.isNull.
                holder.setText(R.id.mOrderNumber, "订单号:  "+item.getIdentifier());


                // Only the dialog's accept listener sends the delete, using this row's id; the
                // dialog closes right after the request is sent, not when it finishes.
                holder.getView(R.id.Detele_Talk).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommDialog dialog = new CommDialog(MyTalkActivity.this);
                        dialog.setCommTitle("删除评论");
                        dialog.setCommContent("确认删除？");
                        dialog.setCommAccptet("确定");
                        dialog.setCommCancleShow(true);
                        dialog.show();
                        dialog.setOnGotoListener(() -> {
                            getWalletInfo(item.getId() + "");
                            dialog.dismiss();
                        });
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(baseRecyclerAdapter);
    }


    /**
     * Reloads from page 1 as a refresh so the deleted comment leaves the list; lastPageNum is
     * saved so a failed reload puts the page back.
     */
    @Override
    public void GetWalletInfoSuc(String msg) {
        ToastUitl.showLong(this, "删除成功！");
        isRefresh = true;
        lastPageNum = pageNum;
        pageNum = 1;
        GetData();
    }

    @Override
    public void GetWalletInfoFail(String msg) {
        ToastUitl.showLong(this, msg + "！");
    }


    /**
     * A refresh (including the one after a delete) replaces the rows and any other answer appends
     * them, e.g. 10 shown plus 3 loaded gives 13.
     */
    @Override
    public void GetWalletRecordSuc(List<myCommentBean> dataBynum) {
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
        if (isRefresh || isLoad) {
            mHandler.sendEmptyMessage(1);
        }
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void GetWalletRecordFail(String msg) {
        Log.e("XXXXXXXXXXXX", "WWWWWWWWWWWWWWWW");
        // Rolls back the paging step, e.g. a failed pull-up from page 2 to 3 leaves pageNum at 2.
        if (isRefresh) {
            pageNum = lastPageNum;
        }
        if (isLoad) {
            pageNum--;
        }
        // Rows already shown stay; the empty view appears only if none were loaded before.
        if (list.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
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
            // Message 1 ends the pending animation as a success, message 2 as a failure.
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
            // Flags clear after every message, so the next answer counts as a refresh or load-more
            // only if a new gesture or delete set it.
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
        isRefresh = true;
        // Saved before the reset so a failed refresh can restore it.
        lastPageNum = pageNum;
        pageNum = 1;
        GetData();

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        isLoad = true;
        // Incremented before the request; GetWalletRecordFail undoes it if the page fails.
        pageNum++;
        GetData();
    }
}
