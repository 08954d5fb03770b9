/*
 * Shows a web page whose address arrives in the launching Intent's "url" extra, inside a WebView
 * with JavaScript on and a page bridge named lee. initView sets the title, reads the address and
 * calls the private WebView method, which configures the settings, registers this activity as the
 * bridge, installs a client that keeps link clicks inside the same view and then loads the page.
 * The page can call back through the two h5ToApp overloads: the one-argument form opens
 * RegisterFoodTabActivity and closes this screen, and the three-argument form hands its values to
 * AdHelper.h5Open.
 */
package com.alvinor.smart_canteen_use.homepage;

import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.utils.AdHelper;
import com.jiarui.base.bases.BaseActivity;

import butterknife.BindView;

public class HomePageUrlActivity extends BaseActivity {

    @BindView(R.id.myShowWebView)
    WebView myShowWebView;

    @Override
    public void initView() {

        setTitle("首页详情");

        // Appending an empty string turns the extra into a String, so a missing "url" value
        // becomes the text null rather than a null reference.
        String url = getIntent().getExtras().get("url") + "";

        WebView(url);

    }

    private void WebView(String url) {

        /**
         * 加载网页
         */
        WebSettings webSettings = myShowWebView.getSettings();
        //设置支持中文，否则如果网页带有中文，则中文显示不出来
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(false);

        //设置缩放按钮
        webSettings.setBuiltInZoomControls(true);
        //********************************js**********************************
        //设置js 支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);
        //********************************js*********************************
        webSettings.supportMultipleWindows();
        //********************************缓存机制**********************************
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，只从网络加载
        //*******************************缓存机制***********************************
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setNeedInitialFocus(true); //当webview调用requestFocus时为webview设置节点
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口

        // With both wide viewport and overview mode off, pages lay out at the WebView's own width
        // instead of being zoomed out to fit.
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setLoadsImagesAutomatically(true); // 自动加载图片
        //*********************************js接口**********************************
        /**
         * 原生应用方法 和H5交互调用的方法
         * 参数一：添加内置js接口
         * 参数二：js接口命名
         */

        myShowWebView.addJavascriptInterface(this, "lee");

        //**********************************js接口*********************************

        //****************************************点击网页链接可进行跳转****************************************
        myShowWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the clicked address here and returning true keeps navigation in this
                // WebView instead of passing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });

        // Settings, bridge and client are all in place before this call, so the first page already
        // has them.
        myShowWebView.loadUrl(url);
    }

    @JavascriptInterface
    public void h5ToApp(String identification) {
        startActivity(RegisterFoodTabActivity.class);
        finish();
    }
    /**
     * Page script calls this with three arguments, which map in order to the page, the page type
     * and the merchant id of an AdHelper.Data.
     */
    @JavascriptInterface
    public void h5ToApp(String identification,String memberId,String ppp) {

        AdHelper.h5Open(this,new AdHelper.Data()
                .setPage(identification)
                .setPageType(memberId)
                .setMerchantId(ppp));
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_see_radio;
    }

    @Override
    public void initPresenter() {

    }
}
