/*
 * Shows a satisfaction survey page in a WebView. initView builds the page address from the saved
 * login token, and WebView sets up the view and loads that page. Links open inside the same view,
 * and the page's own title replaces the screen title once it arrives.
 */
package com.alvinor.smart_canteen_use.mine;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.application.MyApp;
import com.alvinor.smart_canteen_use.login.LoginModel;
import com.alvinor.smart_canteen_use.utils.SharedPreferencesUtil;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.utils.StringUtils;

public class QuestWebViewActivity extends BaseActivity {
    WebView myShowWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_quest_webview;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("满意度测评");
        // The token is read from shared preferences under LoginModel.LOGINTOKEN and appended as
        // the token query value.
        WebView("https://h5.canteen.example/exam/exam.html?token=" + SharedPreferencesUtil.get(MyApp.getAppContext(), LoginModel.LOGINTOKEN, ""));
        Log.e("XXXXXXXXX", "WWWWWWWW");
    }

    /**
     * 网页URL
     */
    private void WebView(String Url) {
        WebSettings webSettings = myShowWebView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");//设置字体编码
        webSettings.setUseWideViewPort(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);

        webSettings.supportMultipleWindows();//多窗口
        // Every load is fetched from the network rather than from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭webview中缓存
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        myShowWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        myShowWebView.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onReceivedTitle(WebView view, String s) {
                // Empty titles are skipped, so the screen keeps its previous title.
                if (StringUtils.isNotEmpty(s)) {
                    setTitle(s);
                }
            }
        });
        // Loaded last, after both clients are set, so the first page already uses them.
        myShowWebView.loadUrl(Url);
    }
}
