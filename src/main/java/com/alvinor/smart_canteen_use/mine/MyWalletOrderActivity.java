/*
 * Wallet bill screen that loads records through MyWalletOrderPresenter and shows them in a
 * RecyclerView. initView builds the list, loads data once, and reloads whenever the spinner picks
 * a new filter value, which is sent as "type". Results come back through GetWalletRecordSuc or
 * GetWalletRecordFail. Both replace or keep the list, toggle the empty view, and post to mHandler
 * to end any pull-to-refresh or load-more animation. isRefresh and isLoad are set by the swipe
 * gestures and cleared by mHandler after each success or failure message.
 */
package com.alvinor.smart_canteen_use.mine;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.mine.bean.MyWalletOrderListBean;
import com.alvinor.smart_canteen_use.utils.CustomDatePicker;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.promptlibrary.PromptDialog;
import com.jiarui.base.smartrefres.SmartRefreshLayout;
import com.jiarui.base.smartrefres.api.RefreshLayout;
import com.jiarui.base.smartrefres.listener.OnRefreshLoadmoreListener;
import com.jiarui.base.utils.ToastUitl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.BindView;

/**
 * 我的钱包-账单
 */

public class MyWalletOrderActivity extends BaseActivity<MyWalletOrderPresenter> implements MyWalletOrderView, OnRefreshLoadmoreListener {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.TimeSelect)
    Spinner TimeSelect;
    @BindView(R.id.mNotDataLinearLayout)
    LinearLayout mNotDataLinearLayout;
    //适配器
    BaseRecyclerAdapter<MyWalletOrderListBean> baseRecyclerAdapter;
    //List集合
    List<MyWalletOrderListBean> list = new ArrayList<>();

    private CustomDatePicker customDatePicker1;
    //当前时间
    String now;
    String TimeOne;
    //请求参数
    private int pageNum = 1;
    /**
     * Page number saved before a pull-to-refresh, so a failed refresh can put pageNum back.
     */
    private int lastPageNum = 1;
    private int pageSize = 10;
    /**
     * Starts true, so the result of the first load in initView also goes through mHandler, which
     * ends the refresh indicator and clears the flag.
     */
    private boolean isRefresh = true;
    private boolean isLoad = false;
    String StartDate = "";//开始时间
    String endDate = "";//结束时间
    /**
     * "7" is the value the spinner listener assigns for position 2, the item selected in initView,
     * so the initial request and the shown selection agree.
     */
    String typeSelect = "7"; //选择条件
    int thePosition = 0;

    @Override
    public void initPresenter() {
        mPresenter = new MyWalletOrderPresenter(this);
    }

    @Override
    public void initView() {
        // showLoading and stopLoading use this dialog, so it must exist before GetData triggers
        // the first request.
        promptDialog = new PromptDialog(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);


        setTitle("我的账单");
        // The adapter is created before GetData, so it is in place when GetWalletRecordSuc calls
        // notifyDataSetChanged.
        initRecyclerView();

        now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        // The range is built as yyyy-MM-01 to yyyy-MM-30 from the current month by appending fixed
        // day suffixes to the formatted month.
        StartDate = formatter.format(new Date()) + "-01";
        endDate = formatter.format(new Date()) + "-30";
        GetData();

        // Position 2 corresponds to typeSelect "7", the field's starting value.
        TimeSelect.setSelection(2);
        TimeSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 4 map to type values 3, 5, 7, 10 and 15. Any other position
                // leaves typeSelect unchanged, but GetData still runs.
                switch (position) {
                    case 0:
                        typeSelect = "3";
                        break;
                    case 1:
                        typeSelect = "5";
                        break;
                    case 2:
                        typeSelect = "7";
                        break;
                    case 3:
                        typeSelect = "10";
                        break;
                    case 4:
                        typeSelect = "15";
                        break;
                }
                GetData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initDatePicker(){
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(String time) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                Date currentTime = null;
                try {
                    currentTime = sdf.parse(time.split(" ")[0]);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                TimeOne = sdf.format(currentTime);
                StartDate = TimeOne + "-01";
                endDate = TimeOne + "-30";
                GetData();
                Log.e("XXXXXXXXXX","WWWWWWWWW" + TimeOne);

            }
        }, "1980-01-01 00:00", "3000-01-01 00:00", "日期选择");
        customDatePicker1.showSpecificTimeDay(false);
        customDatePicker1.setIsLoop(false);
    }

    /**
     * Every reload goes through here: the initial load, spinner changes, pull-to-refresh and
     * load-more. The request map carries only the type key.
     */
    private void GetData() {
        Map map = new HashMap();
        map.put("type", "" + typeSelect);
        mPresenter.requestGetRecord(map);
    }

    private void initRecyclerView() {
        // Each row shows a record's remark, amount and creation time. The adapter reads the shared
        // list field, so any change to list must be followed by notifyDataSetChanged.
        baseRecyclerAdapter = new BaseRecyclerAdapter<MyWalletOrderListBean>(this, list, R.layout.activity_my_wallet_layout_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, final MyWalletOrderListBean item, int position, boolean isScrolling) {
                holder.setText(R.id.doWhat, item.getRemark());
                holder.setText(R.id.DoMoney, item.getAmount());
                holder.setText(R.id.DoTime, item.getCreateTime());
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(baseRecyclerAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet_order;
    }

    @Override
    public void GetWalletInfoSuc(String data) {
    }

    /**
     * GetWalletInfoFail only shows the message as a long toast.
     */
    @Override
    public void GetWalletInfoFail(String code) {
        ToastUitl.showLong(this, code + "！");
    }

    /**
     * The list is cleared before adding, so every response, including one after load-more,
     * replaces what was shown rather than appending to it.
     */
    @Override
    public void GetWalletRecordSuc(List<MyWalletOrderListBean> data) {
        list.clear();
        list.addAll(data);
        if (list.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }
        Log.e("XXXXXXXXXXXX", "MMMMMMMMMMM");
        // A handler message is posted only while a gesture (or the initial load) is pending.
        // Spinner-driven reloads after that leave both flags false and post nothing.
        if (isRefresh || isLoad) {
            mHandler.sendEmptyMessage(1);
        }
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * On failure the current rows are kept, and the empty view depends only on whether anything is
     * already shown.
     */
    @Override
    public void GetWalletRecordFail(String code) {
        Log.e("XXXXXXXXXXXX", "WWWWWWWWWWWWWWWW");
        if (list.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }
        // Rolls back the page change made by the gesture. For example, a load-more from page 3
        // sets pageNum to 4, and a failure brings it back to 3; a failed refresh restores
        // lastPageNum.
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
    public void showLoading(String message) {
        promptDialog.showLoading(message, false);
    }

    @Override
    public void stopLoading() {
        promptDialog.dismiss();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        // The current page is saved before the reset to 1, so GetWalletRecordFail can restore it.
        lastPageNum = pageNum;
        pageNum = 1;
        GetData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isLoad = true;
        pageNum = pageNum + 1;
        GetData();
    }

    /**
     * Message 1 ends the active refresh or load-more as successful, and message 2 ends it as
     * failed, both with no delay. The flags are cleared afterwards so the next result without a
     * gesture posts nothing.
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
}
