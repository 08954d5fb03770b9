/*
 * Shows a web page whose address comes from the "link" extra. The screen closes either from the
 * tv_left control or when page script calls the exposed lee object. initView sets the title, wires
 * tv_left, then configures and loads the WebView. Inside it, http and https navigation stays in
 * place, while other schemes go out as a VIEW intent. Each exit path either sets the shared static
 * MyApp.GoWhere to 1 before finishing, or finishes together with RechargeActivity.
 */
package com.alvinor.smart_canteen_use.order;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.application.MyApp;
import com.alvinor.smart_canteen_use.mine.RechargeActivity;
import com.jiarui.base.bases.AppManager;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.utils.ToastUitl;

public class OrderPayActivity extends BaseActivity {

    /**
     * Assigned by OrderPayActivity_ViewBinding, and it must be bound before initView calls
     * WebView(url).
     */
    WebView mChild_Inhere_WebView;
    @Override
    public void initPresenter() {

    }



    @Override
    public void initView() {
        setTitle("结果页");
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fixed marker value in the "Ids" extra also closes RechargeActivity. Any other
                // value, including a missing one, sets GoWhere to 1 instead. getExtras() must not
                // be null here.
                if ("01111".equals(getIntent().getExtras().getString("Ids"))) {
                    //同时关闭充值页
                    AppManager.getAppManager().finishActivity(RechargeActivity.class);
                    finish();
                } else {
                    MyApp.GoWhere = 1;
                    finish();
                }
            }
        });

        // The page address is read from the "link" extra and loaded as given.
        String Url = getIntent().getExtras().getString("link");

        WebView(Url);


    }


    private void WebView(String url) {
        WebSettings settings = mChild_Inhere_WebView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true); // 设定支持viewport
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        // This later call overrides the setUseWideViewPort(true) above, so the wide viewport ends
        // up disabled.
        settings.setUseWideViewPort(false);//不放大webView
        settings.setSupportZoom(true);//支持缩放
        settings.supportMultipleWindows();
        // Pages are always fetched from the network rather than the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);// 设置允许访问文件数据
        settings.setNeedInitialFocus(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        settings.setLoadsImagesAutomatically(true);/**是否自动加载图片*/

        mChild_Inhere_WebView.setWebViewClient(new WebViewClient() {
            // http(s) 在本 WebView 中加载，其他协议交给系统打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The hit-test result feeds only the logging below, and routing does not depend on
                // it.
                WebView.HitTestResult hit = view.getHitTestResult();
                if (TextUtils.isEmpty(hit.getExtra()) || hit.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                    Log.e("重定向", "重定向: " + hit.getType() + " && EXTRA（）" + hit.getExtra() + "------");
                    Log.e("重定向", "GetURL: " + view.getUrl() + "\ngetOriginalUrl()" + view.getOriginalUrl());
                    Log.d("重定向", "URL: " + url);
                }

                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                } else {
                    try {
                        // The BROWSABLE category plus the cleared component and selector limit
                        // delivery to apps that accept links. If none matches, startActivity
                        // throws and the toast below is shown.
                        Intent sqxy = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        sqxy.addCategory(Intent.CATEGORY_BROWSABLE);
                        sqxy.setComponent(null);
                        sqxy.setSelector(null);
                        startActivity(sqxy);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUitl.showShort(OrderPayActivity.this, "无法打开该链接，请确认已安装相应应用");
                    }
                    return true;
                }
            }

        });

        mChild_Inhere_WebView.loadUrl(url);
        /*
         * 第2个参数是映射到JavaScript中的对象名，在JavaScript中的调用格式为：
         * [第2个参数].[映射类的方法名]
         * 可以将该类的实例映射到JavaScript代码中去
         * */
        mChild_Inhere_WebView.addJavascriptInterface(new AndroidtoJs(), "lee");
    }


    /**
     * 定义JS需要调用的方法
     * 被JS调用的方法必须加入@JavascriptInterface注解
     */
    public class AndroidtoJs {

        //定义JS需要调用的方法
        // 被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public void Nfc_android(String as) {
            // The string "1" sets GoWhere to 1 and closes only this screen. Any other string
            // closes this screen and RechargeActivity.
            if (as.equals("1")) {
                MyApp.GoWhere = 1;
                finish();
            } else {
                finish();
                AppManager.getAppManager().finishActivity(RechargeActivity.class);

            }


        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }
}
