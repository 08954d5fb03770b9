/*
 * Displays a paged list of SupmarketEasyBean entries for one category and keeps it in step with
 * pull-to-refresh and load-more gestures. initView wires the refresh listener, builds the adapter
 * over the shared list and sends the first request through the presenter. The presenter calls back
 * into GetWalletRecordSuc or GetWalletRecordFail, which update list and pageNum and post a message
 * to mHandler. The handler ends the refresh or load-more animation with a success or failure flag
 * and then clears isRefresh and isLoad.
 */
package com.alvinor.smart_canteen_use.life;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.homepage.OutSendGetActivity;
import com.alvinor.smart_canteen_use.life.bean.SupmarketEasyBean;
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

public class SupmarketEasyFragment extends BaseFragment<SupmarketEasyPresenter> implements SupmarketEasyView, OnRefreshLoadmoreListener {
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    List<SupmarketEasyBean> list = new ArrayList<>();
    BaseRecyclerAdapter<SupmarketEasyBean> baseRecyclerAdapter;
    BaseRecyclerAdapter<String> baseRecyclerAdapterItemString;
    /**
     * Page number sent as pageNo; starts at 1, moves up by one per load-more, and is put back when
     * a request fails.
     */
    private int pageNum = 1;
    /**
     * Page that was showing before the last refresh, so that a failed refresh can restore pageNum
     * instead of leaving it at 1.
     */
    private int lastPageNum = 1;
    private int pageSize = 10;
    /**
     * True at start; set again by onRefresh and cleared by mHandler.
     */
    private boolean isRefresh = true;
    /**
     * Set by onLoadmore; tells the callbacks that the response is appended and that finishLoadmore
     * must be called.
     */
    private boolean isLoad = false;
    /**
     * Category code sent with each request; defaults to "3" and can be changed with GetType.
     */
    String status = "3";
    int thePosition = 0;
    /**
     * Holds the promotion parts of whichever row was bound last; every row bind overwrites it.
     */
    String[] theType = null;

    /**
     * Only changes later requests: GetData reads status when it runs, so this must be called
     * before initView to affect the first load.
     */
    public void GetType(String type){
        this.status = type;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SupmarketEasyPresenter(this);
    }

    @Override
    protected void initView() {
        promptDialog = new PromptDialog(mActivity);
        // 禁止嵌套滚动
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        initRecyclerView();
        // The first request goes out with isRefresh still true, so its result replaces the list
        // and finishes as a refresh.
        GetData();
    }

    /**
     * Builds the request for the current page, with pageNo and pageSize as strings, the category
     * from status and a fixed source of "2"; the reply arrives later through GetWalletRecordSuc or
     * GetWalletRecordFail.
     */
    private void GetData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", pageNum + "");
        map.put("pageSize", pageSize + "");
        map.put("category", status + "");
        map.put("source", "2");
        mPresenter.requestGetRecord(map);
    }

    private void initRecyclerView() {
        // The adapter wraps the same list object that the result callbacks fill, so
        // notifyDataSetChanged after clear and addAll is enough to redraw.
        baseRecyclerAdapter = new BaseRecyclerAdapter<SupmarketEasyBean>(mActivity, list, R.layout.fragment_supmarketeasy_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, final SupmarketEasyBean item, int position, boolean isScrolling) {
                holder.setImageByUrl(R.id.myLifeOutImage, item.getImage());
                holder.setText(R.id.mTextViewName, StringUtils.isNull(item.getName() + ""));
                // The description line is hidden when the description is empty and shown
                // otherwise.
                holder.getView(R.id.mTextViewTitle).setVisibility(StringUtils.isEmpty(item.getDescription()) ? View.GONE : View.VISIBLE);
                // Fulfilment label from two flags: inner 1 and outer 1 gives "自提/配送", inner 1
                // alone gives "自提", outer 1 alone gives "配送", and neither gives empty text.
                if (item.getIsProductInner() == 1) {
                    holder.setText(R.id.mySelefOrSend, "" + "自提" + (item.getIsProductOutter() == 1 ? "/配送" : ""));
                } else {
                    holder.setText(R.id.mySelefOrSend, "" + "" + (item.getIsProductOutter() == 1 ? "配送" : ""));
                }
                holder.setText(R.id.mTextViewTitle, StringUtils.isNull(item.getDescription() + ""));
                // Both the whole row and its image open OutSendGetActivity, passing the item id
                // and merchant status as strings under "Ids" and "Merchant".
                holder.getView(R.id.myItemOnclicks).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Ids", item.getId() + "");
                        bundle.putString("Merchant", item.getMerchantStatus() + "");
                        startActivity(OutSendGetActivity.class,bundle);
                    }
                });
                holder.getView(R.id.myLifeOutImage).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Ids", item.getId() + "");
                        bundle.putString("Merchant", item.getMerchantStatus() + "");
                        startActivity(OutSendGetActivity.class,bundle);
                    }
                });
                // 给优惠活动设定数据
                List<String> listString = new ArrayList<>();
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.myRecyclear);
                // split takes a regular expression, so the bar is escaped; "A|B" yields two
                // entries "A" and "B", and a message with no bar yields one entry holding the
                // whole text.
                theType = item.getPromotionMsg().split("\\|");
                for (int i = 0; i < theType.length; i++) {
                    listString.add(theType[i]);
                }
                // A new horizontal adapter is attached to the row's nested list on every bind, so
                // a recycled row shows the current item's promotions.
                initRecyclerViewItemString(recyclerView, listString);
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(baseRecyclerAdapter);
    }

    /**
     * Lays the promotion strings out left to right, one text view per entry.
     */
    private void initRecyclerViewItemString(RecyclerView recyclerView, List<String> listItem) {
        baseRecyclerAdapterItemString = new BaseRecyclerAdapter<String>(mActivity, listItem, R.layout.full_set_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
                holder.setText(R.id.mTextShowLinear, item);
                Log.e("XXXXXXXXXXXXX","WWWWWWWWWWWWWWWWWWW");
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(baseRecyclerAdapterItemString);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_supmarketeasy;
    }

    @Override
    public void GetWalletInfoSuc(String s) {
        // Shows a fixed toast whatever string is returned.
        ToastUitl.showLong(mActivity, "优惠活动已关闭！");
    }

    @Override
    public void GetWalletInfoFail(String msg) {
        ToastUitl.showLong(mActivity, msg + "！");
    }

    @Override
    public void GetWalletRecordSuc(List<SupmarketEasyBean> entitys) {
        // A refresh replaces the list contents; a load-more or any other response appends to them.
        if (isRefresh) {
            list.clear();
        }
        list.addAll(entitys);
        Log.e("XXXXXXXXXXXX","MMMMMMMMMMM");
        // The message is sent only while a gesture is pending, because the handler ends that
        // gesture's animation and then resets both flags.
        if (isRefresh || isLoad) {
            mHandler.sendEmptyMessage(1);
        }
        baseRecyclerAdapter.notifyDataSetChanged();
    }


    @Override
    public void GetWalletRecordFail(String msg) {
        Log.e("XXXXXXXXXXXX","WWWWWWWWWWWWWWWW");
        // Rolls pageNum back so the next request asks for the right page: after a refresh from
        // page 3 it returns to 3, and a failed load-more from page 3 to 4 drops back to 3.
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
        // Saves the current page in lastPageNum before restarting at page 1, so that a failed
        // refresh can undo the reset.
        isRefresh = true;
        lastPageNum = pageNum;
        pageNum = 1;
        GetData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isLoad = true;
        // Moves to the next page before requesting it; GetWalletRecordFail undoes this step if the
        // request fails.
        pageNum++;
        GetData();

    }

    /**
     * Runs on the looper of the thread that creates the fragment; what 1 reports success and what
     * 2 reports failure to the refresh layout, with no delay.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://加载完成
                    if (isRefresh) {
                        mRefreshLayout.finishRefresh(0, true);
                    }
                    if (isLoad) {
                        mRefreshLayout.finishLoadmore(0, true);
                    }
                    break;
                case 2://加载失败
                    if (isRefresh) {
                        mRefreshLayout.finishRefresh(0, false);
                    }
                    if (isLoad) {
                        mRefreshLayout.finishLoadmore(0, false);
                    }
                    break;
            }
            // Both flags are cleared after either message, so a response that arrives without a
            // new gesture neither clears the list nor touches the refresh layout.
            isRefresh = false;
            isLoad = false;
        }

    };
}
