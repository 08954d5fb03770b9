/*
 * Base activity that hosts a WebView supplied by the subclass. initView hands it to config, which
 * stores it, applies settings, lets subclasses add JavaScript bindings, installs the clients and
 * only then loads url(). Navigation requests go through loadUrl, which keeps http links inside the
 * view and sends other schemes to the system. Page titles change the activity title only when
 * useFixedTitle is false. Top-bar back and hardware back step through web history only when their
 * hooks return true.
 */
package net.evtetix.wbw.base;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.bases.BasePresenter;
import com.jiarui.base.utils.StringUtils;

public abstract class BaseWebActivity<P extends BasePresenter<?, ?>> extends BaseActivity<P> {
    protected WebView webView;

    protected abstract WebView webView();

    protected abstract String url();

    @Override
    public void initView() {
        config(webView());
    }



    protected void config(WebView webView) {
        this.webView = webView;
        configSettings(webView);
        configJs(webView);
        // The clients are installed before loadUrl so the first page's redirects and title also
        // pass through them.
        webView.setWebViewClient(webViewClient());
        webView.setWebChromeClient(webChromeClient());
        webView.loadUrl(url());
    }

    protected void configSettings(WebView mWebView) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(false);
        // 设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        // 设置是否允许 JavaScript 访问
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);
        webSettings.supportMultipleWindows();
        // Pages are always fetched from the network rather than from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setLoadsImagesAutomatically(true);
    }

    protected void configJs(WebView wb_main) {
    }

    /**
     * Links starting with "http", including https, load in the view. Other schemes such as tel:
     * are sent as an ACTION_VIEW intent, and if starting it throws, the view tries to load the
     * link itself. Returning true, even for an empty url, tells the WebView the app has handled
     * the navigation.
     */
    protected boolean loadUrl(WebView view, String url) {
        if (StringUtils.isNotEmpty(url)) {
            if (url.startsWith("http")) {
                view.loadUrl(url);
            } else {
                try {
                    Intent polaris = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    polaris.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(polaris);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.loadUrl(url);
                }
            }
        }
        return true;
    }

    protected WebViewClient webViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return loadUrl(view, url);
            }
        };
    }

    /**
     * True by default, so page titles are ignored unless a subclass clears this flag.
     */
    protected boolean useFixedTitle = true;

    protected void updateTitle(WebView view, String title) {
        if (useFixedTitle) {
            return;
        }
        if (StringUtils.isNotEmpty(title)) {
            setTitle(title);
        }
    }

    protected WebChromeClient webChromeClient() {
        return new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                updateTitle(view, title);
            }
        };
    }

    /**
     * Both back hooks default to false, so by default back closes the activity instead of going
     * back in web history.
     */
    protected boolean canClickTopGoBack() {
        return false;
    }

    @Override
    protected void clickToFinish() {
        if (canClickTopGoBack() && goBack()) {
            return;
        }
        super.clickToFinish();
    }

    protected boolean canPressBackGoBack() {
        return false;
    }

    /**
     * Returns true only when a history step was taken, so callers can fall back to closing the
     * screen.
     */
    protected boolean goBack() {
        if (null != webView && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (canPressBackGoBack() && goBack()) {
            return;
        }
        super.onBackPressed();
    }

}
