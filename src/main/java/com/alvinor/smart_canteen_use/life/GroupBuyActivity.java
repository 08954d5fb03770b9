/*
 * Shows one merchant's group-buy page. initView reads merchantId from the launching intent, sets
 * up the WebView and a horizontal tab list backed by stringList, then asks the presenter for data.
 * The success callback GetLoginSuc stores the GroupBuyBean in DataBeans, fills the shop and
 * first-product views, appends the products to stringList, and builds an order-days line from the
 * businessWeek JSON. Tapping an unselected tab moves thePosition and redraws the product views
 * from DataBeans. The buy button opens GroupBuyOrderActivity with merchantId and thePosition
 * unless the merchant status marked the shop closed; the remaining view callbacks have empty
 * bodies.
 */
package com.alvinor.smart_canteen_use.life;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.homepage.bean.ShoppingCarBean;
import com.alvinor.smart_canteen_use.life.bean.GroupBuyBean;
import com.alvinor.smart_canteen_use.mine.bean.AddressBean;
import com.alvinor.smart_canteen_use.mine.bean.TureGoodDetailsBean;
import com.alvinor.smart_canteen_use.outbuy.bean.CartConfirBean;
import com.alvinor.smart_canteen_use.outbuy.bean.CreatOrderBean;
import com.bumptech.glide.request.RequestOptions;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.glide.GlideImageLoader;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 团购页面
 */
public class GroupBuyActivity extends BaseActivity<GroupBuyPresenter> implements GroupBuyView {


    @BindView(R.id.myLifeOutImage)
    ImageView myLifeOutImage;
    @BindView(R.id.timeShowWeekDay)
    TextView timeShowWeekDay;
    @BindView(R.id.myRecyclerViewSelectItem)
    RecyclerView myRecyclerViewSelectItem;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.myShopImageView)
    ImageView myShopImageView;
    @BindView(R.id.myShopName)
    TextView myShopName;
    @BindView(R.id.myShopTitle)
    TextView myShopTitle;
    @BindView(R.id.myShopLocation)
    TextView myShopLocation;
    @BindView(R.id.mTextViewName)
    TextView mTextViewName;
    @BindView(R.id.mTextViewTitle)
    TextView mTextViewTitle;
    @BindView(R.id.mTextViewShopName)
    TextView mTextViewShopName;
    @BindView(R.id.mTextViewFull)
    TextView mTextViewFull;
    @BindView(R.id.mTextViewMoneyShow)
    TextView mTextViewMoneyShow;
    @BindView(R.id.mTextViewOldMoney)
    TextView mTextViewOldMoney;
    @BindView(R.id.mTextViewSendMoney)
    TextView mTextViewSendMoney;
    @BindView(R.id.mTextViewMoneyShowButton)
    TextView mTextViewMoneyShowButton;
    @BindView(R.id.mTextViewOldMoneyButton)
    TextView mTextViewOldMoneyButton;
    @BindView(R.id.NowGet)
    TextView NowGet;
    @BindView(R.id.mTextViewShow)
    TextView mTextViewShow;
    @BindView(R.id.BindPhone)
    TextView BindPhone;
    @BindView(R.id.mDesc)
    TextView mDesc;
    /**
     * Set only by GetLoginSuc from the merchant status, and checked before the buy button opens
     * the order page.
     */
    boolean shopisClose = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_buy;
    }

    @Override
    public void initPresenter() {
        mPresenter = new GroupBuyPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("");
        // The order of these steps matters: stringList must exist before initRecyclerView hands it
        // to the adapter, and GetData comes last so the response can fill views and the list that
        // are already built.
        mWebViewinit();
        stringList = new ArrayList<>();
        // The launching intent must carry extras with a merchantId string, because getExtras()
        // returns null when there are none.
        merchantId = getIntent().getExtras().getString("merchantId");
        mTextViewShopName.setVisibility(View.GONE);
        initRecyclerView();
        GetData();
    }

    private void GetData() {
        Map<String, String> map = new HashMap<>();
        // String concatenation turns a null merchantId into the text "null" rather than dropping
        // the key.
        map.put("merchantId", "" + merchantId);
        ((GroupBuyPresenter) mPresenter).getLoginHome(map);
    }

    @OnClick({R.id.callPhone, R.id.NowGet})
    void Onclicks(View view) {
        switch (view.getId()) {
            case R.id.callPhone:
                // DataBeans is an empty GroupBuyBean until GetLoginSuc replaces it, so tapping
                // call before data arrives dials whatever that empty bean returns.
                callPhone(StringUtils.isNull("" + DataBeans.getMobile()));
                break;
            case R.id.NowGet:
                if (shopisClose) {
                    ToastUitl.showShort(GroupBuyActivity.this, "本店已打烊!");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("merchantId", "" + merchantId);
                // The selected tab index travels as a string, e.g. "2" when the third tab is
                // active.
                bundle.putString("thepoint", "" + thePosition);
                startActivity(GroupBuyOrderActivity.class, bundle);
                break;
        }
    }

    /**
     * 拨打电话
     */
    public void callPhone(String strPhone) {
        // ACTION_DIAL opens the dialer with the number filled in and waits for the user, so no
        // call-phone permission is needed.
        Intent it = new Intent(Intent.ACTION_DIAL);
        it.setData(Uri.parse("tel:" + strPhone));
        startActivity(it);
    }

    String merchantId;
    BaseRecyclerAdapter<GroupBuyBean.ProductVOSBean> baseRecyclerAdapter;
    List<GroupBuyBean.ProductVOSBean> stringList;
    /**
     * Index of the selected tab in both stringList and DataBeans.getProductVOS(); it starts at 0
     * so the first product is shown as selected.
     */
    int thePosition = 0;

    private void initRecyclerView() {
        // Draws each product name as a tab. The selected one shows the RelativeLayout with an
        // underline and the rest show RelativeLayoutNot.
        baseRecyclerAdapter = new BaseRecyclerAdapter<GroupBuyBean.ProductVOSBean>(this, stringList
                , R.layout.activity_layout_tab_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, GroupBuyBean.ProductVOSBean model, int position, boolean isScrolling) {

                if (thePosition == position) {
                    View viewLine = holder.getView(R.id.IsUpLine);
                    RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) viewLine.getLayoutParams();
                    // The underline width in pixels grows with the name's character count, e.g. a
                    // 4-character name gives 4 * 42 = 168.
                    layoutParam.width = model.getName().length() * 42;
                    viewLine.setLayoutParams(layoutParam);
                    holder.getView(R.id.RelativeLayout).setVisibility(View.VISIBLE);
                    holder.getView(R.id.RelativeLayoutNot).setVisibility(View.GONE);
                    holder.setText(R.id.TextView_Show, model.getName());
                } else {
                    holder.getView(R.id.RelativeLayout).setVisibility(View.GONE);
                    holder.getView(R.id.RelativeLayoutNot).setVisibility(View.VISIBLE);
                    holder.setText(R.id.TextView_ShowNot, model.getName());
                }

                // Only the unselected layout has a listener, so tapping the tab that is already
                // selected does nothing.
                holder.getView(R.id.RelativeLayoutNot).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        thePosition = position;
                        // Rebinds every row so the old tab turns unselected and the tapped one
                        // selected.
                        notifyDataSetChanged();
                        // The views are read from DataBeans by the same index as the tab, which
                        // holds because stringList was filled from that same product list in the
                        // same order.
                        GlideImageLoader.create(myLifeOutImage).load(DataBeans.getProductVOS().get(thePosition).getImage(),
                                new RequestOptions()
                                        .disallowHardwareConfig()
                                        .error(R.mipmap.notdata));
                        mTextViewName.setText(DataBeans.getProductVOS().get(thePosition).getName());
                        mTextViewTitle.setText(StringUtils.isNull("" + DataBeans.getProductVOS().get(thePosition).getDescription()));
                        mTextViewSendMoney.setText("已售" + DataBeans.getProductVOS().get(thePosition).getSalesVolume());
                        mTextViewMoneyShow.setText("¥ " + DataBeans.getProductVOS().get(thePosition).getDiscountPrice());
                        mTextViewFull.setText("" + DataBeans.getProductVOS().get(thePosition).getDiscountStr());
                        // A discount string equal to "无折扣" blanks the struck-out original price;
                        // any other value shows the product's price there.
                        if (DataBeans.getProductVOS().get(thePosition).getDiscountStr().equals("无折扣")){
                            mTextViewOldMoney.setText("");

                        }else {
                            mTextViewOldMoney.setText(StringUtils.isNull("¥" + DataBeans.getProductVOS().get(thePosition).getPrice()));

                        }
                        // setFlags replaces all paint flags, so anti-aliasing is set again
                        // together with the strikethrough.
                        mTextViewOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        mTextViewMoneyShowButton.setText("¥ " + DataBeans.getProductVOS().get(thePosition).getDiscountPrice());
                        mTextViewOldMoneyButton.setText("¥ " + DataBeans.getProductVOS().get(thePosition).getOldPrice());
                        mTextViewOldMoneyButton.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        mTextViewShow.setText(StringUtils.isNull("" + DataBeans.getProductVOS().get(thePosition).getDescription()));
                        String html = StringUtils.isNull("" + DataBeans.getProductVOS().get(thePosition).getDescription());
                        // The description is also rendered as HTML; a null base URL makes the page
                        // load as about:blank with no relative-URL origin.
                        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

                    }
                });
            }
        };
        myRecyclerViewSelectItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        myRecyclerViewSelectItem.setAdapter(baseRecyclerAdapter);
    }

    private void mWebViewinit() {
        WebSettings webSettings = mWebView.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //缩放操作
        webSettings.setSupportZoom(false); //关闭缩放，是下面那个的前提。
        webSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        // Network images are blocked here and unblocked again at the end of this method, so they
        // are allowed by the time any content loads.
        webSettings.setBlockNetworkImage(true);//把图片加载放在最后来加载渲染

        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // This second call overrides the one before it, so SINGLE_COLUMN is the layout algorithm
        // in effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView follow links itself instead of handing them to
                // another app.
                return false;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient());

        /*适配5.0不允许http和https混合使用情况*/
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21, mixed http/https content is blocked by default, so it is allowed
            // explicitly here.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //使得图片请求
        mWebView.getSettings().setBlockNetworkImage(false);
        // CookieManager is a process-wide singleton, so these cookie settings reach other WebViews
        // in the app as well.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(mWebView, true);
    }

    /**
     * Starts as an empty bean rather than null, so handlers that read it before the response
     * arrives still find an object.
     */
    GroupBuyBean DataBeans = new GroupBuyBean();

    @Override
    public void GetLoginSuc(GroupBuyBean baseBean) {
        // Status 0 marks the shop closed and greys the button; 1 reopens it. Any other value
        // leaves the flag and button as they were.
        if (baseBean.getMerchantStatus() == 0) {
            shopisClose = true;
            NowGet.setText("本店已打烊");
            NowGet.setBackgroundColor(getResources().getColor(R.color.view_color_888888));


        } else if (baseBean.getMerchantStatus() == 1) {
            shopisClose = false;
            NowGet.setText("立即抢购");
            NowGet.setBackgroundColor(getResources().getColor(R.color.view_color_3B87F6));
        }
        DataBeans = baseBean;
        // Guards every get(0) below, so a merchant with no products only gets its shop fields
        // filled.
        if (DataBeans.getProductVOS().size() > 0) {
            GlideImageLoader.create(myLifeOutImage).load(DataBeans.getProductVOS().get(0).getImage(),
                    new RequestOptions()
                            .disallowHardwareConfig()
                            .error(R.mipmap.notdata));
            mTextViewName.setText(DataBeans.getProductVOS().get(0).getName());
            mTextViewTitle.setText(StringUtils.isNull("" + DataBeans.getProductVOS().get(0).getDescription()));
            // The price and old-price text set here is overwritten by the second product block
            // after the adapter refresh.
            mTextViewMoneyShow.setText("¥ " + DataBeans.getProductVOS().get(0).getPrice());
            mTextViewOldMoney.setText("¥ " + DataBeans.getProductVOS().get(0).getOldPrice());
            mTextViewSendMoney.setText("已售" + DataBeans.getProductVOS().get(0).getSalesVolume());
            mTextViewOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTextViewMoneyShowButton.setText("¥ " + DataBeans.getProductVOS().get(thePosition).getDiscountPrice());
            mTextViewOldMoneyButton.setText("¥ " + DataBeans.getProductVOS().get(thePosition).getOldPrice());
            mTextViewOldMoneyButton.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        // addAll appends to what the list already holds, so each response adds its products on top
        // of earlier ones.
        stringList.addAll(baseBean.getProductVOS());
        BindPhone.setText("联系电话：" + baseBean.getMobile());
        myShopName.setText(baseBean.getName());
        myShopTitle.setText(StringUtils.isNull("" + baseBean.getDescription()));
        myShopLocation.setText("" + baseBean.getAddress());
        mDesc.setText("" + StringUtils.isNull("" + baseBean.getDescription()));
        GlideImageLoader.create(myShopImageView).load(DataBeans.getImage(),
                new RequestOptions()
                        .disallowHardwareConfig()
                        .error(R.mipmap.notdata));
        // Needed after addAll so the tab list picks up the products that were just added.
        baseRecyclerAdapter.notifyDataSetChanged();

        if (DataBeans.getProductVOS().size() > 0) {
            mTextViewShow.setText(StringUtils.isNull("" + DataBeans.getProductVOS().get(0).getDescription()));
            // These values are final for the first load: the discount price, the discount label,
            // and either a blank or the struck-out price depending on the discount string.
            mTextViewMoneyShow.setText("¥ " + DataBeans.getProductVOS().get(0).getDiscountPrice());
            mTextViewFull.setText("" + DataBeans.getProductVOS().get(0).getDiscountStr());
            if (DataBeans.getProductVOS().get(0).getDiscountStr().equals("无折扣")){
                mTextViewOldMoney.setText("");

            }else {
                mTextViewOldMoney.setText(StringUtils.isNull("¥" + DataBeans.getProductVOS().get(0).getPrice()));

            }
            mTextViewOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTextViewMoneyShowButton.setText("¥ " + DataBeans.getProductVOS().get(0).getDiscountPrice());
            // On first load the struck-out button price stays empty; only a tab tap fills it with
            // the old price.
            mTextViewOldMoneyButton.setText("");
            mTextViewOldMoneyButton.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            String html = StringUtils.isNull("" + baseBean.getProductVOS().get(0).getDescription());
            mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
        // businessWeek 为 JSON，键为 周一 至 周日，值为 "1" 表示当天可下单
        if (!StringUtils.isEmpty(baseBean.getBusinessWeek())) {
            try {
                // getString throws JSONException when a weekday key is missing, which skips the
                // rest of this block and leaves timeShowWeekDay unchanged.
                JSONObject object = new JSONObject(baseBean.getBusinessWeek());
                String WeekDay = "";
                // The Monday check also adds the "下单时间: " prefix on both branches, so the prefix
                // appears once. For example, 周一 and 周三 set to "1" with the rest "0" give "下单时间:
                // 周一 周三 ".
                if (object.getString("周一").equals("1"))
                    WeekDay += ("下单时间: " + " 周一");
                else WeekDay += ("下单时间: ");
                if (object.getString("周二").equals("1"))
                    WeekDay += (" 周二");
                if (object.getString("周三").equals("1"))
                    WeekDay += (" 周三");
                if (object.getString("周四").equals("1"))
                    WeekDay += (" 周四");
                if (object.getString("周五").equals("1"))
                    WeekDay += (" 周五");
                if (object.getString("周六").equals("1"))
                    WeekDay += (" 周六");
                if (object.getString("周日").equals("1"))
                    WeekDay += (" 周日");
                timeShowWeekDay.setText(WeekDay + " ");
            } catch (JSONException e) {
                // A malformed schedule is only logged, and the page stays usable without the
                // order-days text.
                e.printStackTrace();
            }
        }
    }

    /**
     * 页面相关
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void GetGoodCarSuc(TureGoodDetailsBean baseBean) {

    }

    @Override
    public void GetGoodCarFail(String msg) {

    }

    @Override
    public void GetWalletRecordSuc(List<AddressBean> baseBean) {

    }

    @Override
    public void GetWalletRecordFail(String msg) {

    }

    /**
     * A failed load leaves the views at their layout defaults and DataBeans as the empty bean.
     */
    @Override
    public void GetLoginFail(String msg) {

    }

    @Override
    public void GetSendCodeSuc(ShoppingCarBean baseBean) {

    }

    @Override
    public void GetSendCodeFail(String msg) {

    }


    @Override
    public void GetGetInfoSuc(CartConfirBean baseBean) {

    }

    @Override
    public void GetGetInfoFail(String msg) {

    }

    @Override
    public void GetSendCodeSuc(CreatOrderBean baseBean) {

    }

    @Override
    public void PayCodeSuc(String msg) {

    }

    @Override
    public void PayCodeFail(String msg) {

    }

    @Override
    public void GetSendCodeFails(String msg) {

    }

    @Override
    public void AddCartSuc(String msg) {

    }

    @Override
    public void AddCartFail(String msg) {

    }
}
