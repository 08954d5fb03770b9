/*
 * Shows a WebView loading the URL from the "WebViewUrl" intent extra, above a pull-to-refresh list
 * of MessageBean items that MessagePresenter fetches page by page. onRefresh and onLoadmore set
 * the isRefresh or isLoad flag and pageNum, then GetData sends pageNo and pageSize. The presenter
 * answers through GetWalletRecordSuc, which fills the list, or GetWalletRecordFail, which rolls
 * the page number back. Both then post to mHandler, which finishes the active refresh or load
 * animation and clears both flags. Tapping a row opens MessageDetailsActivity with that item's id.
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
import com.alvinor.smart_canteen_use.mine.bean.MessageBean;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.promptlibrary.PromptDialog;
import com.jiarui.base.smartrefres.SmartRefreshLayout;
import com.jiarui.base.smartrefres.api.RefreshLayout;
import com.jiarui.base.smartrefres.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class RollOPenWbViewActivity extends BaseActivity<MessagePresenter> implements MessageView, OnRefreshLoadmoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.myShowWebView)
    WebView myShowWebView;
    BaseRecyclerAdapter<MessageBean> baseRecyclerAdapter;
    /**
     * Backs the adapter. A refresh replaces its contents and a load-more appends to them.
     */
    List<MessageBean> list = new ArrayList<>();
    private int pageNum = 1;
    /**
     * Holds the page that was current before the last refresh, so that a failed refresh can
     * restore it.
     */
    private int lastPageNum = 1;
    private int pageSize = 10;
    /**
     * Starts true and is cleared only in mHandler after a result, so it also means that no result
     * has arrived yet.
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
        // showLoading and stopLoading use promptDialog, so it must exist before the presenter's
        // first request.
        promptDialog = new PromptDialog(this);

        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        initRecyclerView();
        setTitle("消息中心");
        // getExtras() and the "WebViewUrl" value are used without checks, so the starting intent
        // must carry that extra.
        WebView(getIntent().getExtras().getString("WebViewUrl"));
    }

    private void WebView(String Url) {
        WebSettings webSettings = myShowWebView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(false);
        webSettings.setBuiltInZoomControls(false);
// ① 能够运行JS代码
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);
        webSettings.supportMultipleWindows();  // 多窗口
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //关闭webview中缓存
        webSettings.setAllowFileAccess(true);  //设置可以访问文件
        // File access is allowed, but pages loaded from file URLs may not read other files or
        // other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setNeedInitialFocus(true); //当webview调用requestFocus时为webview设置节点
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片

        myShowWebView.setWebViewClient(new WebViewClient() {
            /**
             * 多页面在同一个WebView中打开，就是不新建activity或者调用系统浏览器打开
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        myShowWebView.loadUrl(Url);
    }

    /**
     * Sends the current pageNum and pageSize as strings. Callers must set pageNum and the mode
     * flags first, because the result callbacks read them.
     */
    private void GetData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", pageNum + "");
        map.put("pageSize", pageSize + "");
        mPresenter.requestGetRecord(map);
    }

    private void initRecyclerView() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<MessageBean>(this, list, R.layout.activity_message_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, MessageBean item, int position, boolean isScrolling) {
                holder.setText(R.id.mTextViewTimeDown,item.getCreateDateStr());
                holder.setText(R.id.mTextViewTitle,item.getTitle());
                // The listener is replaced on each bind, so a tap opens the item currently shown
                // in that row, not the one first bound to the recycled view.
                holder.getView(R.id.myLinearlayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The detail screen receives the id as a string under the key "Id".
                        bundle.putString("Id",""+item.getId());
                        startActivity(MessageDetailsActivity.class,bundle);
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(baseRecyclerAdapter);
    }

    @Override
    public void GetWalletInfoSuc(String message) {

    }

    @Override
    public void GetWalletInfoFail(String Message) {

    }

    @Override
    public void GetWalletRecordSuc(List<MessageBean> message) {
        // A refresh, or the first result, replaces the list; otherwise the page is appended. For
        // example, with 10 items shown, a load-more returning 10 leaves 20.
        if (isRefresh) {
            list.clear();
        }
        list.addAll(message);

        Log.e("XXXXXXXXXXXX","MMMMMMMMMMM");

        // mHandler is posted only while a gesture is pending, so that the matching animation is
        // finished. The adapter is notified in every case.
        if (isRefresh || isLoad) {
            mHandler.sendEmptyMessage(1);
        }
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void GetWalletRecordFail(String Message) {
        Log.e("XXXXXXXXXXXX","WWWWWWWWWWWWWWWW");

        // A failed refresh restores the page it reset. A failed load-more undoes its increment,
        // but never below 1. For example, at page 3 a load-more asks for 4 and returns to 3 on
        // failure.
        if (isRefresh) {
            pageNum = lastPageNum;
        }
        if (isLoad && pageNum > 1) {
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
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // The current page is saved before pageNum is reset to 1, so that GetWalletRecordFail can
        // restore it.
        lastPageNum = pageNum;
        pageNum = 1;
        GetData();
    }

    /**
     * Before the first result has arrived, page 1 is requested and the result replaces the list.
     * Otherwise the page is advanced before the request, and a failed request steps it back.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        isLoad = true;
        if (!isRefresh) {
            pageNum++;
        }
        GetData();
    }

    /**
     * Built with the no-argument constructor while the activity is created, so it runs on the main
     * thread's looper, and the refresh layout is only touched there. what 1 finishes with success
     * and 2 with failure, both with no delay.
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
            // Both flags are cleared after every message, which also ends the initial
            // no-result-yet state.
            isRefresh = false;
            isLoad = false;
        }
    };
}
