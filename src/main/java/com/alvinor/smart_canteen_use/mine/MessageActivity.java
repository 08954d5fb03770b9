/*
 * Shows the message centre: a web page opened with the stored login token in a WebView, plus a
 * paged RecyclerView list of MessageBean items fed by MessagePresenter. Pull-to-refresh and
 * load-more set pageNum and a mode flag, then GetData sends pageNo and pageSize to the presenter.
 * The presenter answers through GetWalletRecordSuc or GetWalletRecordFail, which update the shared
 * list and post to mHandler to close the refresh or load-more indicator. The flags isRefresh and
 * isLoad are read by those callbacks and reset only by mHandler. Tapping a row opens
 * MessageDetailsActivity with that item's id.
 */
package com.alvinor.smart_canteen_use.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.application.MyApp;
import com.alvinor.smart_canteen_use.login.LoginModel;
import com.alvinor.smart_canteen_use.mine.bean.MessageBean;
import com.alvinor.smart_canteen_use.utils.SharedPreferencesUtil;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.promptlibrary.PromptDialog;
import com.jiarui.base.smartrefres.SmartRefreshLayout;
import com.jiarui.base.smartrefres.api.RefreshLayout;
import com.jiarui.base.smartrefres.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
消息中心
* */
public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageView, OnRefreshLoadmoreListener {
    /**
     * The three view fields are filled by MessageActivity_ViewBinding from layout ids and set back
     * to null by its unbind.
     */
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    BaseRecyclerAdapter<MessageBean> baseRecyclerAdapter;
    /**
     * The same list instance is handed to the adapter, so the callbacks change it in place and
     * then notify rather than replacing it.
     */
    List<MessageBean> list = new ArrayList<>();
    WebView myShowWebView;
    /**
     * pageNum is the page to request next; lastPageNum keeps the page before a refresh so a failed
     * refresh can restore it, e.g. on page 3 a refresh saves 3 and requests 1, and a failure puts
     * pageNum back to 3.
     */
    private int pageNum = 1;//页码
    private int lastPageNum = 1;
    private int pageSize = 10;
    /**
     * Starts as true, so the first successful result clears the list before adding to it.
     */
    private boolean isRefresh = true;
    private boolean isLoad = false;
    int thePosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MessagePresenter(this);
    }

    @Override
    public void initView() {
        // Created before any request so showLoading always has a dialog to show.
        promptDialog = new PromptDialog(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        initRecyclerView();
        setTitle("消息中心");
        // The token is read from shared preferences with "" as default, so with no saved login the
        // query parameter is empty.
        WebView("https://h5.canteen.example/message/index.html?token=" + SharedPreferencesUtil.get(MyApp.getAppContext(), LoginModel.LOGINTOKEN, ""));

    }

    /**
     * Sets the WebView settings, then loads the page; the client loads every link in this same
     * WebView and returns true so the link is not passed on to another app.
     */
    private void WebView(String HtmlRul) {
        WebSettings webSettings = myShowWebView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(false);
        webSettings.setBuiltInZoomControls(false);
        //启用js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);

        webSettings.supportMultipleWindows();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存

        //设置允许访问文件数据
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setLoadsImagesAutomatically(true);
        myShowWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        myShowWebView.loadUrl(HtmlRul);


    }

    /**
     * Sends the current pageNum and pageSize as strings, e.g. after one load-more pageNo is "2"
     * and pageSize "10"; callers must set pageNum and the mode flag first.
     */
    private void GetData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        mPresenter.requestGetRecord(params);
    }

    private void initRecyclerView() {
        // Each row shows the creation time and title, and its click opens the details screen.
        baseRecyclerAdapter = new BaseRecyclerAdapter<MessageBean>(this, list, R.layout.activity_message_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, final MessageBean item, int position, boolean isScrolling) {
                holder.setText(R.id.mTextViewTimeDown, item.getCreateDateStr());
                holder.setText(R.id.mTextViewTitle, item.getTitle());
                holder.getView(R.id.myLinearlayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The id is stored as a string under "Id", the key MessageDetailsActivity
                        // reads back.
                        bundle.putString("Id", item.getId() + "");
                        startActivity(MessageDetailsActivity.class, bundle);
                    }
                });
            }
        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(baseRecyclerAdapter);
    }


    /**
     * Left empty: this screen only asks the presenter for records, not wallet info.
     */
    @Override
    public void GetWalletInfoSuc(String walletInfo) {

    }

    @Override
    public void GetWalletInfoFail(String error) {

    }

    /**
     * A refresh replaces the list and a load-more appends, e.g. a refresh of 10 items leaves 10,
     * and the next load-more of 10 leaves 20.
     */
    @Override
    public void GetWalletRecordSuc(List<MessageBean> walletRecords) {
        if (isRefresh) {
            list.clear();
        }
        list.addAll(walletRecords);
        Log.e("XXXXXXXXXXXX", "MMMMMMMMMMM");
        // Message 1 tells mHandler to finish the running indicator as successful.
        if (isRefresh || isLoad) {
            mHandler.sendEmptyMessage(1);
        }
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Undoes the page change made before the request: a refresh restores lastPageNum, and a
     * load-more steps back one page but not below 1, e.g. a failed load from 2 to 3 leaves pageNum
     * at 2.
     */
    @Override
    public void GetWalletRecordFail(String error) {
        Log.e("XXXXXXXXXXXX", "WWWWWWWWWWWWWWWW");
        if (isRefresh) {
            pageNum = lastPageNum;
        }
        if (isLoad && pageNum > 1) {
            pageNum -= 1;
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
     * Saves the current page, restarts from page 1 and requests it; the result clears the list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        lastPageNum = pageNum;
        pageNum = 1;
        GetData();
    }

    /**
     * Moves to the next page before requesting it; GetWalletRecordFail steps it back if the
     * request fails.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        isLoad = true;
        pageNum += 1;
        GetData();
    }


    /**
     * Created while the activity is built, so it posts to that thread's looper. What 1 finishes
     * the indicator as success and what 2 as failure, each with no delay.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch ((int) msg.what) {
                case 1:
                    if (isRefresh) mRefreshLayout.finishRefresh(0, true);
                    if (isLoad) mRefreshLayout.finishLoadmore(0, true);
                    break;
                case 2:
                    if (isRefresh) mRefreshLayout.finishRefresh(0, false);
                    if (isLoad) mRefreshLayout.finishLoadmore(0, false);
                    break;

            }
            // Both flags are cleared after any message, so the next request starts with neither
            // mode set.
            isRefresh = false;
            isLoad = false;
        }
    };

}
