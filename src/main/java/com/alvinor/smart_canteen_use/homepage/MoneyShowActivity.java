/*
 * Shows a borrowing page in a web view built on BaseWebActivity, which takes its view and start
 * address from webView() and url(). initView sets the title and calls config on the bound WebView.
 * configJs registers a bridge object whose wealthReturnIndex method lets the page close this
 * screen, and updateTitle shows the page's title in tv_title.
 */
package com.alvinor.smart_canteen_use.homepage;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.application.MyApp;
import com.alvinor.smart_canteen_use.login.LoginModel;
import com.alvinor.smart_canteen_use.utils.SharedPreferencesUtil;

import net.evtetix.wbw.base.BaseWebActivity;

import butterknife.BindView;

public class MoneyShowActivity extends BaseWebActivity {

    @BindView(R.id.mChild_Inhere_WebView)
    WebView mChild_Inhere_WebView;

    /**
     * The login token is read from shared preferences only once, when the activity object is
     * created, and is appended as the token query parameter.
     */
    private String url = "https://h5.loanpartner.example/bank/index.html?token="+
            SharedPreferencesUtil.get(MyApp.getAppContext(), LoginModel.LOGINTOKEN,"");

    @Override
    protected WebView webView() {
        return mChild_Inhere_WebView;
    }

    @Override
    protected String url() {
        return url;
    }

    @Override
    public void initView() {

        setTitle("我要借款");
        config(mChild_Inhere_WebView);
    }

    @Override
    protected void configJs(WebView mWebView) {
        mChild_Inhere_WebView.addJavascriptInterface(new AndroidtoJs(), "wealthReturnIndex");

    }

    @Override
    protected void updateTitle(WebView webView, String title) {
        Log.e("XXXXXXX", "WWWWWWWW" + title);
        // Empty titles are ignored so the current title stays; one specific page address, when
        // reported as the title, is replaced with a fixed label.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title + "");
            if (title.equals("https://wx.jhccb.com.cn/pwxweb/PerinvestListQry.do")) {
                tv_title.setText("银行理财");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    public void initPresenter() {

    }


    /**
     * Exposed to page script under the name wealthReturnIndex; calling its method finishes the
     * activity.
     */
    public class AndroidtoJs {
        @JavascriptInterface
        public void wealthReturnIndex() {
            finish();
        }

    }
}
