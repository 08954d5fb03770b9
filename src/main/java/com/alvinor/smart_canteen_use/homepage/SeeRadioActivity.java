/*
 * Opens a titled web page inside the app. The title and address come from the intent extras "Name"
 * and "url". The web view is configured, keeps followed links inside itself, and loads the
 * address. onDestroy clears and detaches the view before destroying it.
 */
package com.alvinor.smart_canteen_use.homepage;

import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.utils.CustomWebView;
import com.jiarui.base.bases.BaseActivity;

public class SeeRadioActivity extends BaseActivity  {


    CustomWebView myShowWebView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_see_radio;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Appending "" turns a missing extra into the text "null" rather than null.
        setTitle(getIntent().getExtras().get("Name")+"");
        WebView(getIntent().getExtras().get("url")+"");
    }

    private void WebView(String url) {


        WebSettings webSettings = myShowWebView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        webSettings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        // This later call overrides the true set above, so the wide viewport ends up off.
        webSettings.setUseWideViewPort(false);
        webSettings.supportMultipleWindows();  // 多窗口
        webSettings.setDomStorageEnabled(true);
        /** 不使用缓存：*/
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        /** 设置是否允许webview使用File协议*/
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setLoadsImagesAutomatically(true);

        myShowWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 链接在当前WebView中打开
                view.loadUrl(url);
                // Returning true after loading the link here keeps navigation in this view.
                return true;
            }
        });


        myShowWebView.loadUrl(url);
    }


    @Override
    protected void onDestroy() {
        if (myShowWebView != null) {
            // The view is emptied and removed from its parent before destroy, and the field is
            // nulled so the check above skips a second teardown.
            myShowWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            myShowWebView.clearHistory();

            ((ViewGroup) myShowWebView.getParent()).removeView(myShowWebView);
            myShowWebView.destroy();
            myShowWebView = null;
        }
        super.onDestroy();
    }
}
