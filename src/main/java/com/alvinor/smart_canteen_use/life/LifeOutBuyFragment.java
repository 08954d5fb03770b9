/*
 * Shows the takeaway food page of the life section: a vertical list of dishes, each with a
 * horizontal row of promotion tags, under a horizontal list of the top three hot items. initView
 * sets up both lists and sends two presenter requests, and the RegisterFoodView callbacks fill the
 * lists with the answers. Pull-to-refresh and load-more share pageNum, lastPageNum, isRefresh and
 * isLoad. The refresh and load handlers set these fields, the result callbacks restore the page
 * number on failure, and mHandler ends the running animation and clears both flags.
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
import com.alvinor.smart_canteen_use.homepage.RegisterFoodPresenter;
import com.alvinor.smart_canteen_use.homepage.RegisterFoodView;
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

/**
 * desc  : 生活板块 外卖 美食菜品展示 Recyclerview嵌套
 */
public class LifeOutBuyFragment extends BaseFragment<RegisterFoodPresenter> implements RegisterFoodView,
        OnRefreshLoadmoreListener {
    /**
     * Assigned directly by LifeOutBuyFragment_ViewBinding in the same package, so these three
     * fields cannot be private.
     */
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    RecyclerView mTopHotRecyclerView;

    BaseRecyclerAdapter<RegisterFoodBean> baseRecyclerAdapter;
    BaseRecyclerAdapter<String> baseRecyclerAdapterItemString;
    BaseRecyclerAdapter<TopThreeBean> baseRecyclerAdapterTop;
    /**
     * Backing list of the dish adapter: a successful refresh clears it and a load-more appends to
     * it.
     */
    List<RegisterFoodBean> list = new ArrayList<>();
    List<TopThreeBean> topThreeBeans;
    /**
     * Page to request next. onLoadmore raises it before the request and a failed load lowers it
     * again, so the next load asks for the same page.
     */
    private int pageNum = 1;
    /**
     * Page saved when a refresh starts, so a failed refresh can put pageNum back. Example: after
     * pages 1 to 3, a refresh saves 3 and sets pageNum to 1. If it fails, pageNum returns to 3 and
     * the next load-more asks for page 4.
     */
    private int lastPageNum = 1;
    private int pageSize = 10;
    /**
     * Starts true, so the first request from initView is handled as a refresh: on success the list
     * is cleared and finishRefresh is called, and then the handler resets both flags.
     */
    private boolean isRefresh = true;
    private boolean isLoad = false;
    int thePosition = 0;

    @Override
    public void initPresenter() {
        mPresenter = new RegisterFoodPresenter(this);
    }

    @Override
    protected void initView() {
        // showLoading and stopLoading use this dialog.
        promptDialog = new PromptDialog(mActivity);
        // Nested scrolling is turned off on both lists because they sit nested inside the page
        // layout.
        mRecyclerView.setNestedScrollingEnabled(false);
        mTopHotRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        // Must be created before initRecyclerViewsTop, which gives this list to the top-three
        // adapter; GetWalletInfoSuc adds to it later.
        topThreeBeans = new ArrayList<>();
        //内容数据
        initRecyclerView();
        //热门TopThree
        initRecyclerViewsTop();
        //美食菜品正常数据
        GetData();
        //美食菜品热门Top3数据
        GetTopInfoData();
    }

    /**
     * Requests the current page of dishes. category and source are always the string 2, and the
     * page values become strings by concatenation.
     */
    private void GetData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        map.put("category", "2");
        map.put("source", "2");
        mPresenter.requestGetRecord(map);
    }

    /**
     * Requests the hot top-three list with the same category value. It is called only from
     * initView, so the top list is filled once.
     */
    private void GetTopInfoData() {
        Map<String, String> map = new HashMap<>();
        map.put("category", "2");
        mPresenter.getWalletInfo(map);
    }

    /**
     * Holds the split promotion tags of the row being bound and is overwritten on each bind.
     */
    String[] theType = null;

    private void initRecyclerView() {
        //美食菜品内容列表
        baseRecyclerAdapter = new BaseRecyclerAdapter<RegisterFoodBean>(mActivity,
                list, R.layout.fragment_life_out_buy_item) {
            // Binds one dish row: image, name, description and sales volume, a click handler that
            // opens OutSendGetActivity with the dish id and merchant status as strings, and a new
            // inner adapter for the promotion tags.
            @Override
            public void convert(BaseRecyclerHolder holder, RegisterFoodBean item, int position, boolean isScrolling) {
                holder.setImageByUrl(R.id.myLifeOutImage, item.getImage());
                holder.setText(R.id.mTextViewName, StringUtils.isNull("" + item.getName()));
                holder.setText(R.id.mTextViewTitle, StringUtils.isNull("" + item.getDescription()));
                holder.setText(R.id.mTextViewMoneyShow, StringUtils.isNull("" + item.getSalesVolume()));
                holder.getView(R.id.myItemOnclicks).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Ids", "" + item.getId());
                        bundle.putString("Merchant", "" + item.getMerchantStatus());
                        startActivity(OutSendGetActivity.class, bundle);
                    }
                });
                List<String> mList = new ArrayList<>();
                // The promotion text below is split with a regular expression, so the bar must be
                // escaped; unescaped, it would split between every character. Example: "A|B" gives
                // two tags, "A|" gives one because trailing empty strings are dropped, and an
                // empty message gives one empty tag.
                RecyclerView myRecyclear = (RecyclerView) holder.getView(R.id.myRecyclear);
                //促销信息以"|"分隔
                theType = item.getPromotionMsg().split("\\|");
                //进行循环匹配添加
                for (int i = 0; i < theType.length; i++) {
                    mList.add(theType[i]);
                }
                // Each bind attaches a fresh adapter to this row's inner list, so a recycled row
                // shows the tags of the item bound now.
                initRecyclerViewItemString(myRecyclear, mList);
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(baseRecyclerAdapter);
    }

    /**
     * Sets a horizontal layout and a one-text-per-tag adapter on the given inner list.
     * baseRecyclerAdapterItemString is replaced each time and holds the adapter of the row bound
     * last.
     */
    private void initRecyclerViewItemString(RecyclerView myRecyclear, List<String> mList) {
        baseRecyclerAdapterItemString = new BaseRecyclerAdapter<String>(mActivity,
                mList, R.layout.full_set_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, String o, int position, boolean isScrolling) {
                holder.setText(R.id.mTextShowLinear, o);
                Log.e("XXXXXXXXXXXXX","WWWWWWWWWWWWWWWWWWW");
            }
        };
        myRecyclear.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        myRecyclear.setAdapter(baseRecyclerAdapterItemString);
    }

    /**
     * Builds the horizontal top-three list, which stays empty until GetWalletInfoSuc fills
     * topThreeBeans.
     */
    private void initRecyclerViewsTop() {
        //热门TopThree列表
        baseRecyclerAdapterTop = new BaseRecyclerAdapter<TopThreeBean>(mActivity,
                topThreeBeans, R.layout.fragment_life_out_buy_item_top_hot) {
            @Override
            public void convert(BaseRecyclerHolder holder, TopThreeBean item, int position, boolean isScrolling) {
                holder.setImageByUrl(R.id.radioImageView, item.getImage());
                holder.setText(R.id.CanteenName, StringUtils.isNull("" + item.getName()));
                // The rank label comes from the zero-based position: position 0 shows No.1 and
                // position 2 shows No.3.
                holder.setText(R.id.CanteenPosition, "No." + (position + 1));

                // The whole card and its image open the same detail screen with the same id and
                // merchant status.
                holder.getView(R.id.mOnclicksRelativeLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Ids", "" + item.getId());
                        bundle.putString("Merchant", "" + item.getMerchantStatus());
                        startActivity(OutSendGetActivity.class, bundle);
                    }
                });
                holder.getView(R.id.radioImageView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Ids", "" + item.getId());
                        bundle.putString("Merchant", "" + item.getMerchantStatus());
                        startActivity(OutSendGetActivity.class, bundle);
                    }
                });
            }
        };
        mTopHotRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mTopHotRecyclerView.setAdapter(baseRecyclerAdapterTop);
    }

    /**
     * Appends the results without clearing first and redraws the list, so a second call would add
     * the items again.
     */
    @Override
    public void GetWalletInfoSuc(List<TopThreeBean> mList) {
        //进行Top数据填充
        topThreeBeans.addAll(mList);
        baseRecyclerAdapterTop.notifyDataSetChanged();
    }

    @Override
    public void GetWalletInfoFail(String msg) {
        // Shows the failure message with a full-width exclamation mark added.
        ToastUitl.showLong(mActivity, msg + "！");
    }

    /**
     * A refresh replaces the list and a load-more appends to it. The handler message ends
     * whichever animation is running, and the adapter is redrawn in either case.
     */
    @Override
    public void GetWalletRecordSuc(List<RegisterFoodBean> info) {
        if (isRefresh) {
            //清空之前集合,刷新功能
            list.clear();
        }
        //添加数据
        list.addAll(info);
        Log.e("XXXXXXXXXXXX","MMMMMMMMMMM");
        if (isRefresh || isLoad) {
            mHandler.sendEmptyMessage(1);
        }
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * A failed refresh puts pageNum back to the value saved in onRefresh. A failed load-more takes
     * back the page raised in onLoadmore, but never below 1. Example: load-more raises 2 to 3, and
     * the failure returns it to 2.
     */
    @Override
    public void GetWalletRecordFail(String msg) {
        Log.e("XXXXXXXXXXXX","WWWWWWWWWWWWWWWW");
        if (isRefresh) {
            pageNum = lastPageNum;
        }
        if (isLoad && pageNum > 1) {
            //加载失败,页码回退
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

    /**
     * Restarts paging from page 1 and keeps the old page in lastPageNum for the failure path.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        lastPageNum = pageNum;
        pageNum = 1;
        GetData();
    }

    /**
     * Raises the page before requesting it, so a successful result is appended as page pageNum.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isLoad = true;
        pageNum++;
        GetData();
    }

    /**
     * 结束刷新/加载状态的Handler
     */
    private Handler mHandler = new Handler() {
        // Message 1 means success and 2 means failure, and the boolean passed to finishRefresh or
        // finishLoadmore carries that outcome. Both flags are cleared after any message, so the
        // next refresh or load starts from a clean state.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //成功
                    if (isRefresh) {
                        //刷新一次就不再执行
                        mRefreshLayout.finishRefresh(0, true);
                    }
                    if (isLoad) {
                        //加载一次就不再执行
                        mRefreshLayout.finishLoadmore(0, true);
                    }
                    break;
                case 2:
                    //失败
                    if (isRefresh) {
                        //刷新一次就不再执行
                        mRefreshLayout.finishRefresh(0, false);
                    }
                    if (isLoad) {
                        //加载一次就不再执行
                        mRefreshLayout.finishLoadmore(0, false);
                    }
                    break;
                default:
                    break;
            }
            isRefresh = false;
            isLoad = false;
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_life_out_buy;
    }
}
