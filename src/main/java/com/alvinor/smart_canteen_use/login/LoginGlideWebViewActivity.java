/*
 * Shows the user privacy agreement in a WebView. initView sets the title and calls the private
 * loader, which configures the WebView's settings, keeps every link inside the same view, and then
 * loads a fixed page.
 */
package com.alvinor.smart_canteen_use.login;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.bases.BaseActivity;

import butterknife.BindView;

/**
 * 用户隐私协议
 */
public class LoginGlideWebViewActivity extends BaseActivity {
    @BindView(R.id.myShowWebView)
    WebView myShowWebView;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("用户隐私协议");
        WebView("http://h5.privacy-host.example/secret/index.html");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void WebView(String url) {
        WebSettings settings = myShowWebView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(false);
        settings.setBuiltInZoomControls(false);
        // 开启JavaScript支持
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(false);
        //这个是让webView支持多窗口
        settings.supportMultipleWindows();
        //设置不用缓存，只从网络获取数据
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Lets the WebView read local files in addition to network content.
        settings.setAllowFileAccess(true);
        settings.setNeedInitialFocus(true);
        //允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(false);
        //设置自动加载图片
        settings.setLoadsImagesAutomatically(true);

        // 链接在当前webview中打开
        myShowWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true means the system never hands it to an
                // outside browser.
                view.loadUrl(url);
                return true;
            }
        });
        //加载地址
        myShowWebView.loadUrl(url);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_quest_webview;
    }
}
