/*
 * Shows a shop's storefront for delivery or pickup ordering: the shop profile, coupons,
 * promotions, order time windows, a category column, a flat product list and a cart panel.
 * onResume calls GetData, and the shop result (GetGetInfoSuc) fills every list and then asks for
 * the cart, whose result (GetSendCodeSuc) is stored in notDataBeans and redraws both the product
 * and cart lists. Each cart change goes through CartAdd, and each success fetches the cart again,
 * so the quantities shown come from the server. The category column and product list stay linked
 * through bigPoint and each product's thePosition. The shared field NowPoints carries the chosen
 * spec text into the next CartAdd, so callers set it before that call.
 */
package com.alvinor.smart_canteen_use.homepage;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.dialog.GuilideDialog;
import com.alvinor.smart_canteen_use.dialog.ShowDetailsDialog;
import com.alvinor.smart_canteen_use.homepage.bean.LableStrBean;
import com.alvinor.smart_canteen_use.homepage.bean.ListLableStrBean;
import com.alvinor.smart_canteen_use.homepage.bean.OpenTimeBean;
import com.alvinor.smart_canteen_use.homepage.bean.OutSendGetBean;
import com.alvinor.smart_canteen_use.homepage.bean.ShoppingCarBean;
import com.alvinor.smart_canteen_use.mine.bean.ScoreGoodDetailsBean;
import com.alvinor.smart_canteen_use.outbuy.SubmitOrderActivity;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.glide.GlideImageLoader;
import com.jiarui.base.glide.ShapeImageView;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.OnClick;
import net.evtetix.wbw.base.util.ViewUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 外送自取页面
 */
public class OutSendGetActivity extends BaseActivity<OutSendGetPresenter> implements OutSendGetView {
    int Merchart = 0;
    /**
     * Shop id read from the "Ids" extra; sent as merchantId in every presenter request and passed
     * on to SubmitOrderActivity at checkout.
     */
    String merchantId;
    TextView go_down_Up;
    LinearLayout LinearSale;
    /**
     * Shop status copied from the shop response; "0" is the closed value. It starts as "0", so
     * checkout is refused until the first shop response has arrived.
     */
    String isOpen = "0";
    LinearLayoutManager catLinearLayoutManager, productLinearLayoutManager;
    RecyclerView mRecyclerViewTitle;
    /**
     * Mirrors the expand checkbox; the coupon adapter chooses between its two visual styles from
     * this flag on every bind.
     */
    boolean TypeOpen = true;
    int All = 0;
    //标题
    BaseRecyclerAdapter<OutSendGetBean.CategoryVOSBean> baseRecyclerAdapter;
    //内容
    BaseRecyclerAdapter<OutSendGetBean.CategoryVOSBean.ProductVOSBean> baseRecyclerAdapterItem;
    //购物车
    BaseRecyclerAdapter<ShoppingCarBean.CountProductDTOSBean> baseRecyclerAdapterCar;
    RelativeLayout SeeShoppingCar;
    List<ShoppingCarBean.CountProductDTOSBean> categoryVOSBeansCar;
    List<OutSendGetBean.CategoryVOSBean.ProductVOSBean> categoryVOSBeansItem;
    BaseRecyclerAdapter<OutSendGetBean.CouponActivityVOSBean> baseRecyclerAdapterItemSale;
    List<OutSendGetBean.CouponActivityVOSBean> categoryVOSBeansItemSale;
    BaseRecyclerAdapter<String> baseRecyclerAdapterItemString;
    List<String> categoryVOSBeansItemString;
    LinearLayout myLinearLayoutCut;
    //标题0
    List<OutSendGetBean.CategoryVOSBean> categoryVOSBeans;
    RecyclerView mRecyclerViewItem, myRecyclear, myRecyclearSale;
    RecyclerView mRecyclerViewCar;
    TextView outTextView;
    CheckBox myIdOpen;
    LinearLayout LinearTimeOut;
    TextView timeShowWeekDay, mOutSendName, mOutSendTimeDesc, callPhoneTv;
    RecyclerView mOutSendTime;
    BaseRecyclerAdapter<OpenTimeBean> baseRecyclerAdaptermOutSendTime;
    TextView haveSome;
    //标准
    BaseRecyclerAdapter<LableStrBean> baseRecyclerAdapterItemlable;
    List<LableStrBean> categoryVOSBeansItemlable;
    /**
     * Index in categoryVOSBeans of the highlighted category row. Set by product scrolling, by
     * category taps and by scrollToProduct, each followed by a redraw of the category list.
     */
    int bigPoint = 0;
    ImageView BigImage;
    TextView all_money;
    /**
     * Banner height in pixels, measured once after the first layout. Stays 0 until then, so a
     * scroll before measurement gives a header offset of 0.
     */
    int heightBigImage = 0;
    /**
     * Latest cart response. It starts as an empty bean rather than null, so the
     * getCountProductDTOS null checks in the product adapter and in checkout work before the cart
     * has loaded.
     */
    ShoppingCarBean notDataBeans;
    //产品ID，跳转用
    String productId;
    String CategoryName = "";
    //分类标准list
    ListLableStrBean lableStrBeans = new ListLableStrBean();
    /**
     * Spec text sent as "standard" by CartAdd, which trims it. The spec dialog builds it with a
     * leading space per label; cart rows copy their own standard into it before adding or
     * removing.
     */
    String NowPoints = "";
    /**
     * Label of the spec option tapped last in the spec dialog; cleared each time the dialog opens.
     * Every option group compares its labels with this single value when binding.
     */
    String isSelectStr = "";
    /**
     * Pieces of the shop's promotion message after splitting on '|'; each piece becomes one
     * promotion chip.
     */
    String[] theType = null;
    /**
     * Rows of the order-time list. Entry 0 is always a header placeholder added by GetGetInfoSuc;
     * real time ranges follow it.
     */
    List<OpenTimeBean> openTimeBeans = new ArrayList<>();
    ImageView mOutSendImageView;
    /**
     * Last shop response, null until the first one arrives; checkout passes its reserve info only
     * when it is set.
     */
    OutSendGetBean outSendGetBean;
    /**
     * Shop phone number, empty until a shop response carries one; the call button returns early
     * while it is empty.
     */
    String myCallPhoneNumber = "";

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its view, so every request below reports back
        // through the OutSendGetView callbacks further down.
        mPresenter = new OutSendGetPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_send_get;
    }

    @Override
    public void initView() {
        // getExtras() must be non-null and the "Merchant" extra must be an integer string,
        // otherwise Integer.parseInt throws and the screen fails to start.
        merchantId = getIntent().getExtras().getString("Ids");
        Merchart = Integer.parseInt(getIntent().getExtras().getString("Merchant"));
        productId = getIntent().getStringExtra("productId");
        // These lists are created before the adapters because each adapter is built over these
        // same list instances; later code clears and refills them instead of replacing them, so
        // notifyDataSetChanged keeps working.
        categoryVOSBeans = new ArrayList<>();
        categoryVOSBeansItem = new ArrayList<>();
        categoryVOSBeansCar = new ArrayList<>();
        categoryVOSBeansItemString = new ArrayList<>();
        categoryVOSBeansItemSale = new ArrayList<>();
        initRecyclerView();
        initRecyclerViewItem();
        initRecyclerViewCar();
        initRecyclerViewItemSale();
        initRecyclerViewItemString();
        initRecyclerViewmOutSendTime();
        setTitle("");
        // Toggling the checkbox switches the button label, shows or hides the shop description,
        // and redraws the coupon row so it rebinds with the other style set.
        myIdOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    TypeOpen = isChecked;
                    myIdOpen.setText("收起");
                    mOutSendTimeDesc.setVisibility(View.VISIBLE);
                } else {
                    TypeOpen = isChecked;
                    myIdOpen.setText("展开");
                    mOutSendTimeDesc.setVisibility(View.GONE);
                }
                baseRecyclerAdapterItemSale.notifyDataSetChanged();

            }
        });
        mRecyclerViewItem.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        myIdOpen.setChecked(false);
        notDataBeans = new ShoppingCarBean();
        // Keeps the header and the category column in step with the product list. Example: with a
        // banner height of 300, once the first visible row index passes 1 the header moves up by
        // 180 pixels; back at index 0 it returns to 0; at index 1 it keeps its last margin.
        mRecyclerViewItem.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int index = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition(); //获取可视Item
                Log.e("Asdsadada", "onScrolled: -----------" + index);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) myLinearLayoutCut.getLayoutParams();
                if (index > 1) {
                    params.topMargin = -(int) (heightBigImage * 0.60);
                }
                if (index == 0) {
                    params.topMargin = 0;
                }
                myLinearLayoutCut.setLayoutParams(params);
                // findFirstVisibleItemPosition gives a negative value when no row is visible, so
                // this return keeps the list lookup below from throwing on an empty list.
                if (index < 0) {
                    return;
                }
                // thePosition was set to the product's category index while flattening, so this
                // highlights the category of the top product. Example: a top row from the second
                // category gives bigPoint 1.
                bigPoint = categoryVOSBeansItem.get(index).getThePosition();
                baseRecyclerAdapter.notifyDataSetChanged();
            }
        });
        // The banner height is only known after layout; the listener removes itself on its first
        // call so the height is measured once.
        BigImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                BigImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                Log.e("XXXXXXXXXX", "----" + BigImage.getHeight());
                heightBigImage = BigImage.getHeight();
            }
        });
        // The expand checkbox and the time-out block start hidden; the shop response hides the
        // checkbox again on each load.
        ViewUtils.gone(myIdOpen, LinearTimeOut);

    }

    @OnClick({R.id.callPhoneTv, R.id.ClearTextView, R.id.go_down_Up, R.id.outTextView, R.id.showHavehow})
    void Onclicks(View view) {
        switch (view.getId()) {
            case R.id.callPhoneTv:
                // Without a shop number there is nothing to dial, so the tap is ignored.
                if (StringUtils.isEmpty(myCallPhoneNumber))
                    return;
                callPhone();
                break;
            //去付款
            case R.id.go_down_Up:
                // The closed check runs first, so a closed shop never reaches the cart checks or
                // the order screen.
                if (isOpen.equals("0")) {
                    ToastUitl.showShort(OutSendGetActivity.this, "本店已打烊!");
                    return;
                }
                // The product list is null when the cart response had no entries; the order screen
                // needs at least one cart id.
                if (notDataBeans.getCountProductDTOS() == null) {
                    ToastUitl.showLong(OutSendGetActivity.this, "商品不能为空！");
                    return;
                }
                // Joins cart ids with commas. Example: ids 12 and 15 give "12,15,", and the
                // substring below drops the trailing comma to send "12,15".
                String keyStrings = "";
                for (int i = 0; i < notDataBeans.getCountProductDTOS().size(); i++) {
                    keyStrings += notDataBeans.getCountProductDTOS().get(i).getCartId() + ",";
                }
                // An empty product list leaves the string empty, which gets the same empty-cart
                // message as a null list.
                if (keyStrings.equals("")) {
                    ToastUitl.showLong(OutSendGetActivity.this, "商品不能为空！");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("merchantId", merchantId + "");
                bundle.putString("cartIds", keyStrings.substring(0, keyStrings.length() - 1));
                if (outSendGetBean != null) {
                    bundle.putSerializable("reserveInfo", outSendGetBean.getReserveInfo());
                }
                startActivity(SubmitOrderActivity.class, bundle);
                break;
            //清空购物车
            case R.id.ClearTextView:
                cartClear();
                break;
            //收起购物车
            case R.id.outTextView:
                SeeShoppingCar.setVisibility(View.GONE);
                break;
            //展开购物车
            case R.id.showHavehow:
                // isShown is also false when a parent is hidden, in which case this tap makes the
                // panel visible.
                SeeShoppingCar.setVisibility(SeeShoppingCar.isShown() ? View.GONE : View.VISIBLE);
                break;
        }
    }


    public void callPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + myCallPhoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    //首页
    private void GetData() {
        // Requests the shop page data; the answer arrives in GetGetInfoSuc or GetGetInfoFail.
        // Called on every resume, after clearing the cart and after claiming a coupon.
        Map<String, String> maps = new HashMap<>();
        maps.put("merchantId", merchantId + "");
        mPresenter.getLoginHome(maps);
    }

    //清空购物车
    private void cartClear() {
        // Success lands in ClearSuc, which reloads the shop and the cart; failure shows the server
        // message.
        Map<String, String> maps = new HashMap<>();
        maps.put("merchantId", merchantId + "");
        mPresenter.cartClear(maps);
    }

    //获取购物车数据
    private void GetShoppingCar() {
        // Requests the cart for this shop; the answer arrives in GetSendCodeSuc, which refreshes
        // every count on screen.
        Map<String, String> maps = new HashMap<>();
        maps.put("merchantId", merchantId + "");
        mPresenter.getSendCode(maps);
    }

    //加减购物车接口
    private void CartAdd(String num, String productId) {
        // num is a change in quantity, "1" or "-1", not a new total. The spec comes from
        // NowPoints, so callers set it first; success fetches the cart again through AddCartSuc.
        Map<String, String> maps = new HashMap<>();
        maps.put("merchantId", merchantId + "");
        maps.put("num", num + "");
        maps.put("standard", NowPoints.trim());
        maps.put("productId", productId + "");
        mPresenter.cartAdd(maps);
    }

    private void initRecyclerView() {
        // Category column. Each bind colors the row at bigPoint white and the others grey, and a
        // tap scrolls the product list to the first product of that category.
        baseRecyclerAdapter = new BaseRecyclerAdapter<OutSendGetBean.CategoryVOSBean>(this, categoryVOSBeans, R.layout.activity_out_send_get_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, OutSendGetBean.CategoryVOSBean item, int position, boolean isScrolling) {
                Log.e("XXXXXXXXXXXXX", "WWWWWWWWWWWWWWWWWWW");
                holder.setText(R.id.theName, StringUtils.isNull(item.getName() + ""));
                if (bigPoint == position) {
                    holder.getView(R.id.theName).setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    holder.getView(R.id.theName).setBackgroundColor(getResources().getColor(R.color.view_color_f5f5f5));
                }
                holder.getView(R.id.theName).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scrollToCatProduct(position);
                    }
                });
            }
        };
        catLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerViewTitle.setLayoutManager(catLinearLayoutManager);
        mRecyclerViewTitle.setAdapter(baseRecyclerAdapter);
    }

    /**
     * 跳转到指定商品的位置
     *
     * @param productId 商品的productId
     */
    private void scrollToProduct(String productId) {
        // Finds the product's position in the flattened list: the product counts of all earlier
        // categories plus its index inside its own category. Example: categories of 3 and 4
        // products with the target second in category 1 give 3 + 1 = 4. When no id matches, both
        // values stay 0, so the list goes to the top and the first category is highlighted.
        int preCatCount = 0;
        int catIndex = 0;
        for (int index = 0; index < categoryVOSBeans.size(); index++) {
            OutSendGetBean.CategoryVOSBean categoryBean = categoryVOSBeans.get(index);
            boolean findProduct = false;
            for (int j = 0; j < categoryBean.getProductVOS().size(); j++) {
                // Ids are compared as strings, since productId comes from an intent extra and
                // getId() is turned into text here.
                if (productId.equals(categoryBean.getProductVOS().get(j).getId() + "")) {
                    catIndex = index;
                    // 之前所有分类的商品数量
                    for (int k = 0; k < index; k++) {
                        preCatCount = preCatCount + categoryVOSBeans.get(k).getProductVOS().size();
                    }
                    findProduct = true;
                    preCatCount = preCatCount + j;
                    break;
                }
            }
            if (findProduct) break;
        }
        Log.e("XXXXXXXX", "跳转到商品位置：" + preCatCount);
        // An offset of 0 puts the target row at the top edge of the product list.
        productLinearLayoutManager.scrollToPositionWithOffset(preCatCount, 0);
        bigPoint = catIndex;
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * 跳转到指定分类的位置
     *
     * @param catIndex 分类 index
     */
    private void scrollToCatProduct(int catIndex) {
        // Sums the product counts of the categories before catIndex to get the flat index of that
        // category's first product. Example: counts 3 and 4 with catIndex 2 give 7. This matches
        // because GetGetInfoSuc appends products category by category in the order of
        // categoryVOSBeans.
        int preCatCount = 0;
        // 找出 index 之前的商品数量，滑到之前这里
        for (int i = 0; i < catIndex; i++) {
            preCatCount = preCatCount + categoryVOSBeans.get(i).getProductVOS().size();
        }
        Log.e("XXXXXXXX", "WWWWWWWW" + preCatCount);
        productLinearLayoutManager.scrollToPositionWithOffset(preCatCount, 0);
        bigPoint = catIndex;
        baseRecyclerAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than only in initView refreshes the shop and, through its success,
        // the cart each time the screen returns to the front, for example after coming back from
        // the order screen.
        GetData();
    }

    /**
     * Fills the product details dialog from a details response and shows it; the description is
     * shown as HTML in a WebView.
     */
    private void DialogShowDetails(ScoreGoodDetailsBean productGetBean) {
        ShowDetailsDialog showDetailsDialog = new ShowDetailsDialog(OutSendGetActivity.this);
        ShapeImageView showDetailsImg = (ShapeImageView) showDetailsDialog.findViewById(R.id.showDetailsImg);
        TextView title_show_details = (TextView) showDetailsDialog.findViewById(R.id.title_show_details);
        TextView showDetailsTalk = (TextView) showDetailsDialog.findViewById(R.id.showDetailsTalk);
        TextView showDetailsFulls = (TextView) showDetailsDialog.findViewById(R.id.showDetailsFulls);
        TextView showDetailsStore = (TextView) showDetailsDialog.findViewById(R.id.showDetailsStore);
        TextView showDetailsMoneyNow = (TextView) showDetailsDialog.findViewById(R.id.showDetailsMoneyNow);
        TextView showDetailsMoneyNot = (TextView) showDetailsDialog.findViewById(R.id.showDetailsMoneyNot);
        WebView webView = (WebView) showDetailsDialog.findViewById(R.id.webview);
        // With no description the WebView is hidden; it is still loaded below with an empty body.
        if (StringUtils.isEmpty(productGetBean.getDescription())) {
            webView.setVisibility(View.GONE);
        }
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(false);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true); // 设置js引擎
        settings.setUseWideViewPort(false);
        settings.supportMultipleWindows();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // webView 关闭缓存，每次刷新都会从网络加载页面
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setNeedInitialFocus(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // webView 支持js window open新窗口
        settings.setLoadWithOverviewMode(false); //  设置不以概述模式加载页面！true ：缩小内容以适应屏幕大小
        settings.setLoadsImagesAutomatically(true);  // 设置自动加载图片
        // Returning true after loadUrl keeps every link inside this same WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // 在原来HTML代码上添加替换的方法 不然大图片显示不完全 ！！！！
        webView.loadDataWithBaseURL(null, "<script type='text/javascript'> \n" +
                        "window.onload = function()\n" +
                        "{var $img = document.getElementsByTagName('img');" +
                        "for(var p in  $img){" +
                        "$img[p].style.width = '100%'; $img[p].style.height ='auto'}" +
                        "}" +
                        "</script>"
                + StringUtils.isNull(productGetBean.getDescription()), "text/html", "UTF-8", null);
        // Loads the product image, falling back to the no-data picture when loading fails.
        GlideImageLoader.create(showDetailsImg).load(productGetBean.getImage(), new RequestOptions().disallowHardwareConfig().error(R.mipmap.notdata));
        title_show_details.setText(StringUtils.isNull(productGetBean.getName() + ""));
        showDetailsTalk.setText(StringUtils.isNull(productGetBean.getViceName() + ""));
        showDetailsFulls.setText(StringUtils.isNull(productGetBean.getDiscountStr() + ""));
        showDetailsStore.setText(StringUtils.isNull("库存" + StringUtils.isNull(productGetBean.getStore()) + "份"));
        showDetailsMoneyNow.setText(StringUtils.isNull(StringUtils.isNull("¥" + productGetBean.getDiscountPrice()) + ""));
        // The discount text equal to the no-discount marker blanks the original price; otherwise
        // the original price shows next to the discounted one.
        if (productGetBean.getDiscountStr().equals("无折扣")) {
            showDetailsMoneyNot.setText("");
        } else {
            showDetailsMoneyNot.setText(StringUtils.isNull("¥" + productGetBean.getPrice()));
        }
        // setFlags replaces every paint flag, leaving only strike-through and anti-aliasing on the
        // original price.
        showDetailsMoneyNot.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        showDetailsDialog.show();
    }

    //获取商品详情
    private void GetProductDetails(String id) {
        // Requests product details by id; success opens the details dialog through
        // GetGoodDetailsSuc.
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id + "");
        mPresenter.productGet(maps);
    }

    private void initRecyclerViewItem() {
        // Flat product list built by GetGetInfoSuc. Each row shows a category header when needed,
        // prices, stock and a quantity summed from the cart, and its plus and minus buttons edit
        // the cart.
        baseRecyclerAdapterItem = new BaseRecyclerAdapter<OutSendGetBean.CategoryVOSBean.ProductVOSBean>(this, categoryVOSBeansItem, R.layout.activity_out_send_get_product_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, OutSendGetBean.CategoryVOSBean.ProductVOSBean item, int position, boolean isScrolling) {
                // Only the row whose id equals the productId extra shows the recommend badge.
                boolean selectRecommend = StringUtils.isNotEmpty(productId) && productId.equals(item.getId() + "");
                holder.visibleIf(R.id.recommend_iv, selectRecommend);
                // A category header shows on the first row and on any row whose category name
                // differs from the row before. Example: names A, A, B show headers on rows 0 and
                // 2.
                if (position > 0) {
                    if (categoryVOSBeansItem.get(position - 1).getCategoryName().equals(item.getCategoryName())) {
                        holder.setText(R.id.showTypes, "");
                        holder.getView(R.id.showTypes).setVisibility(View.GONE);
                    } else {
                        Log.e("showTypesshowTypes", "showTypesshowTypesshowTypes");
                        holder.getView(R.id.showTypes).setVisibility(View.VISIBLE);
                        holder.setText(R.id.showTypes, "" + StringUtils.isNull(item.getCategoryName()));
                    }
                } else {
                    holder.getView(R.id.showTypes).setVisibility(View.VISIBLE);
                    holder.setText(R.id.showTypes, "" + StringUtils.isNull(item.getCategoryName()));
                }
                Log.e("XXXXXXXXXXXXX", "WWWWWWWWWWWWWWWWWWW");
                holder.setText(R.id.Names, StringUtils.isNull(item.getName() + ""));
                holder.setText(R.id.Ckinds, StringUtils.isNull(item.getViceName() + ""));
                holder.setText(R.id.ShowHaveNow, item.getBuyNum() + "");
                holder.setText(R.id.TimeShow, StringUtils.isNull("¥" + item.getDiscountPrice()));
                TextView showDetailsMoneyNot = (TextView) holder.getView(R.id.TimeDiscMoney);
                holder.setText(R.id.OnlyStore, "库存" + StringUtils.isNull(item.getStore()) + "份");
                holder.setText(R.id.OnlyHow, StringUtils.isNull((item.getLimitMsg())));
                holder.getView(R.id.ImageShowFood).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetProductDetails(item.getId() + "");
                    }
                });
                holder.getView(R.id.theShowFirst).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GetProductDetails(item.getId() + "");
                    }
                });
                // Stock is compared as the string "0" here; a sold-out row hides the quantity
                // buttons and shows the sold-out label instead.
                if (item.getStore().equals("0")) {
                    holder.getView(R.id.notStore).setVisibility(View.VISIBLE);
                    holder.getView(R.id.showButtoms).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.notStore).setVisibility(View.GONE);
                    holder.getView(R.id.showButtoms).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.mTextViewFull, (item.getDiscountStr() + ""));
                if (item.getDiscountStr().equals("无折扣")) {
                    showDetailsMoneyNot.setText("");
                } else {
                    showDetailsMoneyNot.setText(StringUtils.isNull("¥" + item.getPrice()));
                }
                showDetailsMoneyNot.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.setImageByUrl(R.id.ImageShowFood, item.getImage());
                // Reset to "0" because holders are recycled; the loop below overwrites it once the
                // cart has loaded.
                holder.setText(R.id.ShowHaveNow, "0");
                // A product with specs can have several cart lines, so quantities of all lines
                // with the same product id are summed. Example: lines of 2 and 1 give 3. The total
                // is written into buyNum, which the stock checks in both the product and cart
                // buttons read.
                if (notDataBeans.getCountProductDTOS() != null) {
                    Log.e("okhttp", "WWWWWWWWWWWWWWWWWWW22222");
                    int product_id = item.getId();
                    int Now = 0;
                    for (int i = 0; i < notDataBeans.getCountProductDTOS().size(); i++) {
                        Log.e("okhttp", "WWWWWWWWWWWWWWWWWWW1");
                        int NowID = notDataBeans.getCountProductDTOS().get(i).getId();
                        if (NowID == product_id) {                       //相等的时候
                            Now = Now + notDataBeans.getCountProductDTOS().get(i).getNum();
                        }
                    }
                    categoryVOSBeansItem.get(position).setBuyNum(Now);
                    holder.setText(R.id.ShowHaveNow, "" + Now);
                }
                holder.getView(R.id.SendLittle).setOnClickListener(new View.OnClickListener() {          //减少产品
                    @Override
                    public void onClick(View v) {
                        // Removing needs a positive count and positive stock; only products
                        // without specs can be reduced here, since a spec product's cart line
                        // can't be chosen from this row.
                        if (categoryVOSBeansItem.get(position).getBuyNum() > 0) {
                            if (Integer.parseInt(item.getStore()) > 0) {
                                Log.e("XXXXXXX", "WWWWWWWWW" + item.getStandard());
                                if (StringUtils.isEmpty(item.getStandard() + "") || (item.getStandard() + "").equals("[]")) {
                                    // Guards on the count currently displayed, so a row still
                                    // showing 0 sends no request.
                                    if (((TextView) holder.getView(R.id.ShowHaveNow)).getText().toString().equals("0")) {
                                        return;
                                    }
                                    CartAdd("-1", item.getId() + "");        //标准为空的时候
                                    // The local count drops at once; the cart refetch after
                                    // AddCartSuc redraws the rows with the server's totals.
                                    categoryVOSBeansItem.get(position).setBuyNum(categoryVOSBeansItem.get(position).getBuyNum() - 1);
                                } else {
                                    ToastUitl.showShort(OutSendGetActivity.this, "多规格商品只能去购物车删除哦!");
                                }
                            }
                        }
                    }
                });
                holder.getView(R.id.AddLittle).setOnClickListener(new View.OnClickListener() {        //添加产品
                    @Override
                    public void onClick(View v) {
                        Log.e("库存不足库存不足", "" + categoryVOSBeansItem.get(position).getBuyNum());
                        // Adding is allowed only while the cart total is below stock. Example:
                        // stock 5 and buyNum 5 shows the low-stock message.
                        if (categoryVOSBeansItem.get(position).getBuyNum() < Integer.parseInt(item.getStore())) {
                            Log.e("XXXXXXX", "WWWWWWWWW" + item.getStandard());
                            // Cleared so an add without specs sends an empty standard instead of a
                            // spec left from an earlier action.
                            NowPoints = "";
                            if (StringUtils.isEmpty(item.getStandard() + "") || (item.getStandard() + "").equals("[]"))              //如果标准为空的时候
                            {
                                CartAdd("1", item.getId() + "");        //标准为空的时候
                                categoryVOSBeansItem.get(position).setBuyNum(categoryVOSBeansItem.get(position).getBuyNum() + 1);
                            } else {
                                // Products with specs go through the spec dialog, which sends the
                                // add after the user picks options.
                                Guilide(item.getStandard() + "", item.getId(), position);
                            }
                        } else {
                            ToastUitl.showShort(OutSendGetActivity.this, "库存不足！");
                        }
                    }
                });
                // The last row is the copy of the first product appended in GetGetInfoSuc; it
                // hides the header and product body and shows only theLastView.
                if (position == categoryVOSBeansItem.size() - 1) {
                    holder.getView(R.id.showTypes).setVisibility(View.GONE);
                    holder.getView(R.id.theLastView).setVisibility(View.VISIBLE);
                    holder.getView(R.id.theShowFirst).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.theLastView).setVisibility(View.GONE);
                    holder.getView(R.id.theShowFirst).setVisibility(View.VISIBLE);
                }
            }
        };
        // This layout manager is the one the two scroll helpers use to jump to a flat index.
        productLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerViewItem.setLayoutManager(productLinearLayoutManager);
        mRecyclerViewItem.setAdapter(baseRecyclerAdapterItem);
    }

    //产品标准Dialog
    private void Guilide(String Standard, int id, int position) {
        // Spec dialog for one product: parses its spec JSON, shows prices for the row at position,
        // and adds one unit with the selected labels.
        Log.e("XXXXXXXXXXXXXX", "WWWWWWWWWWWWWWWWW" + Standard);
        isSelectStr = "";
        Gson gson = new Gson();
        // The parsed list replaces the field on every open; initmyWidgetShowRecyclerView, called
        // below, builds its adapter over this new list, so the order of these two steps matters.
        categoryVOSBeansItemlable = gson.fromJson(Standard, new TypeToken<List<LableStrBean>>() {
        }.getType());
        Log.e("XXXXXXXXXXXXXX", "WWWWWWWWWWWWWWWWW" + categoryVOSBeansItemlable.size());
        GuilideDialog guilideDialog = new GuilideDialog(OutSendGetActivity.this);
        ImageView commdialog_tv_accpet = (ImageView) guilideDialog.findViewById(R.id.commdialog_tv_accpet);
        TextView myAddCardDown = (TextView) guilideDialog.findViewById(R.id.myAddCardDown);
        TextView mGilde_Comment_Select = (TextView) guilideDialog.findViewById(R.id.mGilde_Comment_Select);
        TextView mGilde_Comment_AllMoney = (TextView) guilideDialog.findViewById(R.id.mGilde_Comment_AllMoney);
        RecyclerView myWidgetShowRecyclerView = (RecyclerView) guilideDialog.findViewById(R.id.myWidgetShowRecyclerView);
        TextView TimeDiscMoney = (TextView) guilideDialog.findViewById(R.id.TimeDiscMoney);
        TextView mTextViewFull = (TextView) guilideDialog.findViewById(R.id.mTextViewFull);
        mGilde_Comment_AllMoney.setText("¥" + categoryVOSBeansItem.get(position).getDiscountPrice());
        mTextViewFull.setText(categoryVOSBeansItem.get(position).getDiscountStr());
        // Same rule as the list rows: the no-discount marker blanks the original price, otherwise
        // it shows struck through.
        if (categoryVOSBeansItem.get(position).getDiscountStr().equals("无折扣")) {
            TimeDiscMoney.setText("");
        } else {
            TimeDiscMoney.setText(StringUtils.isNull("¥" + categoryVOSBeansItem.get(position).getPrice()));
        }
        TimeDiscMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        initmyWidgetShowRecyclerView(myWidgetShowRecyclerView);
        myAddCardDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds NowPoints from every selected option, each with a leading space. Example:
                // selected "Large" and "Hot" give " Large Hot", which CartAdd trims to "Large
                // Hot". With nothing selected an empty standard is sent.
                NowPoints = "";
                for (int i = 0; i < categoryVOSBeansItemlable.size(); i++) {
                    for (int j = 0; j < categoryVOSBeansItemlable.get(i).getChildren().size(); j++) {
                        if (categoryVOSBeansItemlable.get(i).getChildren().get(j).isSelect()) {
                            NowPoints = NowPoints + " " + categoryVOSBeansItemlable.get(i).getChildren().get(j).getLabel();
                        }
                    }
                }
                CartAdd("1", id + "");
                // Local count rises at once, as with the list buttons; the cart refetch brings the
                // server's total.
                categoryVOSBeansItem.get(position).setBuyNum(categoryVOSBeansItem.get(position).getBuyNum() + 1);
                guilideDialog.dismiss();
            }
        });
        guilideDialog.show();
        // The close icon only dismisses the dialog; no cart request is sent.
        commdialog_tv_accpet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guilideDialog.dismiss();
            }
        });
    }

    private void initmyWidgetShowRecyclerView(RecyclerView myWidgetShowRecyclerView) {
        // One row per spec group, each holding a horizontal list of that group's options.
        baseRecyclerAdapterItemlable = new BaseRecyclerAdapter<LableStrBean>(this, categoryVOSBeansItemlable, R.layout.activity_guild_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, LableStrBean item, int position, boolean isScrolling) {
                holder.setText(R.id.myShowGuildText, item.getLabel() + "");
                RecyclerView myShowRecyclerViewMain = (RecyclerView) holder.getView(R.id.mGuilideDialog_Recycler);
                initmyWidgetShowRecyclerViewChildrenBean(position, myShowRecyclerViewMain, item.getChildren());
            }
        };
        myWidgetShowRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        myWidgetShowRecyclerView.setAdapter(baseRecyclerAdapterItemlable);
    }

    private void initmyWidgetShowRecyclerViewChildrenBean(int positions, RecyclerView myShowRecyclerViewMain, List<LableStrBean.ChildrenBean> children) {
        // Option list for one spec group; positions is the group's index in
        // categoryVOSBeansItemlable, used to write selection flags back into the parsed list.
        Log.e("XXXXXXXXXXXX", "WWWWWW111WWWWWW" + children.size());
        BaseRecyclerAdapter baseRecyclerAdapterItemSecond = new BaseRecyclerAdapter<LableStrBean.ChildrenBean>(this, children, R.layout.addshop_week_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, LableStrBean.ChildrenBean item, int position, boolean isScrolling) {
                holder.setText(R.id.mTextViewTitle, item.getLabel() + "");
                TextView mTextViewTitle = (TextView) holder.getView(R.id.mTextViewTitle);
                // Selection is stored in the parsed list while binding, so the add button reads
                // whatever was last drawn. A tap saves the label in isSelectStr and redraws only
                // this group's adapter.
                if (isSelectStr.equals(item.getLabel())) {
                    categoryVOSBeansItemlable.get(positions).getChildren().get(position).setSelect(true);
                    mTextViewTitle.setTextColor(getResources().getColor(R.color.view_color_3B87F6));
                    mTextViewTitle.setBackground(getResources().getDrawable(R.drawable.selectguilide_line));
                } else {
                    categoryVOSBeansItemlable.get(positions).getChildren().get(position).setSelect(false);
                    mTextViewTitle.setTextColor(getResources().getColor(R.color.black_threes));
                    mTextViewTitle.setBackground(getResources().getDrawable(R.drawable.eight_color_line_bg_888888));
                }
                holder.getView(R.id.mTextViewTitle).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        isSelectStr = item.getLabel();
                        notifyDataSetChanged();
                    }
                });
            }
        };
        myShowRecyclerViewMain.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        myShowRecyclerViewMain.setAdapter(baseRecyclerAdapterItemSecond);
    }

    private void initRecyclerViewItemSale() {
        // Coupon strip. Status 3 shows the NotGet mark, status 2 the isGet mark, and any other
        // status neither; TypeOpen picks the backgrounds and whether the spend-threshold text
        // shows.
        baseRecyclerAdapterItemSale = new BaseRecyclerAdapter<OutSendGetBean.CouponActivityVOSBean>(this, categoryVOSBeansItemSale, R.layout.sale_set_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, OutSendGetBean.CouponActivityVOSBean item, int position, boolean isScrolling) {
                Log.e("XXXXXXXXX", "WWWWWWWWWWWWWWWW" + categoryVOSBeansItemSale.size());
                holder.setText(R.id.money, "¥" + item.getSubtractAmount());
                holder.setText(R.id.moneys, "¥" + item.getSubtractAmount());
                holder.setText(R.id.full, "满" + item.getBaseAmount() + "可用");
                holder.setText(R.id.fulls, "满" + item.getBaseAmount() + "可用");
                // These texts start hidden on every bind because holders are recycled; only the
                // TypeOpen branch shows them again.
                holder.getView(R.id.full).setVisibility(View.GONE);
                holder.getView(R.id.fulls).setVisibility(View.GONE);
                holder.getView(R.id.Time).setVisibility(View.GONE);
                holder.getView(R.id.Times).setVisibility(View.GONE);
                TextView SaleCardGet = (TextView) holder.getView(R.id.SaleCardGet);
                TextView money = (TextView) holder.getView(R.id.money);
                if (TypeOpen) {
                    holder.getView(R.id.isGet).setBackground(getResources().getDrawable(R.drawable.ffebdc_line_bg));
                    holder.getView(R.id.NotGet).setBackground(getResources().getDrawable(R.drawable.ffebdc_line));
                    if (item.getStatus() == 3) {
                        SaleCardGet.setTextColor(getResources().getColor(R.color.view_color_FD7000));
                        money.setTextColor(getResources().getColor(R.color.view_color_FD7000));
                        holder.getView(R.id.isGet).setVisibility(View.GONE);
                        holder.getView(R.id.NotGet).setVisibility(View.VISIBLE);
                    } else if (item.getStatus() == 2) {
                        SaleCardGet.setTextColor(getResources().getColor(R.color.view_color_FD7000));
                        money.setTextColor(getResources().getColor(R.color.view_color_FD7000));
                        holder.getView(R.id.isGet).setVisibility(View.VISIBLE);
                        holder.getView(R.id.NotGet).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.isGet).setVisibility(View.GONE);
                        holder.getView(R.id.NotGet).setVisibility(View.GONE);
                    }
                    holder.getView(R.id.full).setVisibility(View.VISIBLE);
                    holder.getView(R.id.fulls).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.full).setVisibility(View.GONE);
                    holder.getView(R.id.fulls).setVisibility(View.GONE);
                    holder.getView(R.id.isGet).setBackground(getResources().getDrawable(R.mipmap.issaleokcolor));
                    holder.getView(R.id.NotGet).setBackground(getResources().getDrawable((R.mipmap.issaleok)));
                    if (item.getStatus() == 3) {
                        SaleCardGet.setTextColor(getResources().getColor(R.color.view_color_FD7000));
                        money.setTextColor(getResources().getColor(R.color.view_color_FD7000));
                        holder.getView(R.id.isGet).setVisibility(View.GONE);
                        holder.getView(R.id.NotGet).setVisibility(View.VISIBLE);
                    } else if (item.getStatus() == 2) {
                        // In the compact style a status-2 coupon draws its text in white.
                        SaleCardGet.setTextColor(getResources().getColor(R.color.white));
                        money.setTextColor(getResources().getColor(R.color.white));
                        holder.getView(R.id.isGet).setVisibility(View.VISIBLE);
                        holder.getView(R.id.NotGet).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.isGet).setVisibility(View.GONE);
                        holder.getView(R.id.NotGet).setVisibility(View.GONE);
                    }

                }
                // Claiming a coupon goes through ActivityGet; on success GetSuc reloads the shop
                // so coupon statuses are redrawn.
                holder.getView(R.id.SaleCardGet).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityGet(item.getId() + "");
                    }
                });
                Log.e("XXXXXXXXXXXXX", "WWWWWWWWWWWWWWWWWWW");
            }
        };
        myRecyclearSale.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        myRecyclearSale.setAdapter(baseRecyclerAdapterItemSale);
    }

    private void ActivityGet(String id) {
        // The coupon activity id is the only parameter of the claim request.
        Map<String, String> maps = new HashMap<>();
        maps.put("activityId", id + "");
        mPresenter.couponReceive(maps);
    }


    private void initRecyclerViewItemString() {
        // Promotion chips, one per piece of the promotion message split in GetGetInfoSuc.
        baseRecyclerAdapterItemString = new BaseRecyclerAdapter<String>(this, categoryVOSBeansItemString, R.layout.full_set_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
                holder.setText(R.id.mTextShowLinear, item);
                Log.e("XXXXXXXXXXXXX", "WWWWWWWWWWWWWWWWWWW");
            }
        };
        myRecyclear.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        myRecyclear.setAdapter(baseRecyclerAdapterItemString);
    }

    private void initRecyclerViewmOutSendTime() {
        // Order-time row. Position 0 is the header placeholder, so its times are ignored and it
        // shows a label; later rows show start and end. Example: a range 08:00 to 10:00 renders
        // "08:00  至" and "10:00".
        baseRecyclerAdaptermOutSendTime = new BaseRecyclerAdapter<OpenTimeBean>(this, openTimeBeans, R.layout.full_set_string) {
            @Override
            public void convert(BaseRecyclerHolder holder, OpenTimeBean item, int position, boolean isScrolling) {
                if (position == 0) {
                    holder.setText(R.id.mTextShowLinears, "");
                    holder.setText(R.id.mTextShowout, "下单时间段落：");
                } else {
                    holder.setText(R.id.mTextShowLinears, item.getStartTime() + "  至");
                    holder.setText(R.id.mTextShowout, item.getEndTime() + "");
                }
                Log.e("XXXXXXXXXXXXX", "WWWWWWWWWWWWWWWWWWW");
            }
        };
        mOutSendTime.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mOutSendTime.setAdapter(baseRecyclerAdaptermOutSendTime);
    }


    private void initRecyclerViewCar() {
        // Cart panel rows. Their plus and minus buttons send one-unit changes for the row's own
        // spec line and change no counts locally; the refetch after AddCartSuc redraws them.
        baseRecyclerAdapterCar = new BaseRecyclerAdapter<ShoppingCarBean.CountProductDTOSBean>(this, categoryVOSBeansCar, R.layout.activity_out_send_get_shopping_car_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, ShoppingCarBean.CountProductDTOSBean item, int position, boolean isScrolling) {
                Log.e("XXXXXXXXXXXXX", "WWWWWWWWWWWWWWWWWWW");
                holder.setText(R.id.Names, StringUtils.isNull(item.getName() + ""));
                holder.setText(R.id.Glide, StringUtils.isNull(item.getStandard() + ""));
                holder.setImageByUrl(R.id.ImageShowFood, item.getImage());
                holder.getView(R.id.SendLittle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Minus is ignored when the matching product has no stock left; otherwise
                        // the row's standard is copied into NowPoints so the server reduces that
                        // spec line.
                        for (int i = 0; i < categoryVOSBeansItem.size(); i++) {
                            if (categoryVOSBeansItem.get(i).getId() == item.getId()) {
                                if (Integer.parseInt(categoryVOSBeansItem.get(i).getStore()) <= 0) {
                                    return;
                                }
                            }
                        }
                        NowPoints = item.getStandard();
                        CartAdd("-1", item.getId() + "");       //减少的时候
                    }
                });
                holder.setText(R.id.TimeShow, StringUtils.isNull("¥" + item.getDiscountPrice()));
                TextView showDetailsMoneyNot = (TextView) holder.getView(R.id.TimeDiscMoney);
                holder.setText(R.id.mTextViewFull, (item.getDiscountStr() + ""));
                // Without a discount the original price is hidden here rather than only blanked.
                if (item.getDiscountStr().equals("无折扣")) {
                    showDetailsMoneyNot.setVisibility(View.GONE);
                    showDetailsMoneyNot.setText("");
                } else {
                    showDetailsMoneyNot.setVisibility(View.VISIBLE);
                    showDetailsMoneyNot.setText(StringUtils.isNull("¥" + item.getPrice()));
                }
                showDetailsMoneyNot.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


                holder.getView(R.id.AddLittle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // buyNum holds the product's total over all spec lines, so the stock check
                        // covers every line. Example: stock 3 with lines of 2 and 1 shows the
                        // low-stock message.
                        for (int i = 0; i < categoryVOSBeansItem.size(); i++) {
                            if (categoryVOSBeansItem.get(i).getId() == item.getId()) {
                                if (categoryVOSBeansItem.get(i).getBuyNum() >= Integer.parseInt(categoryVOSBeansItem.get(i).getStore())) {
                                    ToastUitl.showShort(OutSendGetActivity.this, "库存不足！");
                                    return;
                                }
                            }
                        }
                        NowPoints = item.getStandard();
                        CartAdd("1", item.getId() + "");       //添加的时候
                    }
                });
                // The row shows this cart line's own quantity, not the product total.
                holder.setText(R.id.ShowHaveNow, item.getNum() + "");

            }
        };
        mRecyclerViewCar.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerViewCar.setAdapter(baseRecyclerAdapterCar);
    }


    @Override
    public void GetGetInfoSuc(OutSendGetBean data) {
        // Kept for checkout, which passes its reserve info to the order screen.
        outSendGetBean = data;
        if (StringUtils.isEmpty(data.getMobile())) {
            callPhoneTv.setText("联系电话-暂无");
            callPhoneTv.setVisibility(View.GONE);
        } else {
            callPhoneTv.setVisibility(View.VISIBLE);
            callPhoneTv.setText("联系电话: " + data.getMobile());
            myCallPhoneNumber = data.getMobile();
        }
        isOpen = data.getMerchantStatus();
        // The same isOpen value also blocks checkout.
        if ((isOpen.equals("0"))) {        //打烊了
            go_down_Up.setBackgroundColor(getResources().getColor(R.color.view_color_888888));
            go_down_Up.setText("本店已打烊");
        } else {
            go_down_Up.setBackgroundColor(getResources().getColor(R.color.view_color_3B87F6));
            go_down_Up.setText("去结算");
        }
        categoryVOSBeansItemString.clear();
        // The promotion text is split only when it is non-empty and not the no-promotion
        // placeholder. split takes a regex, so the pipe is escaped. Example: "A|B" gives two
        // chips.
        if (StringUtils.isNotEmpty(data.getPromotionMsg()) && !(StringUtils.isNull(data.getPromotionMsg()).equals("暂无满减活动"))) {
            theType = data.getPromotionMsg().split("\\|");
            for (int i = 0; i < theType.length; i++) {
                categoryVOSBeansItemString.add(theType[i]);
            }
        }
        categoryVOSBeansItemSale.clear();
        // Coupons are replaced wholesale on every load, so claimed statuses come from this
        // response.
        categoryVOSBeansItemSale.addAll(data.getCouponActivityVOS());
        Log.e("XXXXXXXXX", "WWWWWWWWWWWWWWWW" + categoryVOSBeansItemSale.size());
        baseRecyclerAdapterItemSale.notifyDataSetChanged();
        baseRecyclerAdapterItemString.notifyDataSetChanged();
        ViewUtils.gone(myIdOpen);
        // The shop description shows only when it is non-empty.
        ViewUtils.visibleIf(mOutSendTimeDesc, x -> StringUtils.isNotEmpty(data.getDescription()));
        mOutSendTimeDesc.setText(StringUtils.isNull(data.getDescription()));
        mOutSendName.setText(StringUtils.isNull(data.getName()));
        openTimeBeans.clear();
        // The placeholder goes in first so the time adapter's position 0 is always the header;
        // ranges follow. If parsing fails partway, ranges parsed before the failure stay.
        OpenTimeBean openTimeBean = new OpenTimeBean();
        openTimeBean.setStartTime(StringUtils.isNull("下单时间段落"));
        openTimeBean.setEndTime(StringUtils.isNull("下单时间段落"));
        openTimeBeans.add(openTimeBean);
        if (!StringUtils.isEmpty(data.getBusinessTime())) {
            try {
                JSONArray jsonArray = new JSONArray(data.getBusinessTime());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    Log.e("startTime", "WWWWWWWWWWWWW" + jsonObject2.getString("startTime"));
                    Log.e("startTime", "WWWWWWWWWWWWW" + jsonObject2.getString("endTime"));
                    OpenTimeBean outSendTime = new OpenTimeBean();
                    outSendTime.setStartTime(StringUtils.isNull(jsonObject2.getString("startTime")));
                    outSendTime.setEndTime(StringUtils.isNull(jsonObject2.getString("endTime")));
                    openTimeBeans.add(outSendTime);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        baseRecyclerAdaptermOutSendTime.notifyDataSetChanged();
        // The week data is an object keyed by weekday names, with "1" marking an order day;
        // matching days are appended in order. Example: Monday and Wednesday set give "下单时间:  周一
        // 周三 ". A missing key makes getString throw, so the text is left unchanged.
        if (!StringUtils.isEmpty(data.getBusinessWeek())) {
            try {
                String ShowWeek = "";
                JSONObject jsonObject2 = new JSONObject(data.getBusinessWeek());
                if (jsonObject2.getString("周一").equals("1")) {
                    ShowWeek = "下单时间:  周一";
                } else {
                    ShowWeek = "下单时间: ";
                }
                if (jsonObject2.getString("周二").equals("1")) {
                    ShowWeek = ShowWeek + " 周二";
                }
                if (jsonObject2.getString("周三").equals("1")) {
                    ShowWeek = ShowWeek + " 周三";
                }
                if (jsonObject2.getString("周四").equals("1")) {
                    ShowWeek = ShowWeek + " 周四";
                }
                if (jsonObject2.getString("周五").equals("1")) {
                    ShowWeek = ShowWeek + " 周五";
                }
                if (jsonObject2.getString("周六").equals("1")) {
                    ShowWeek = ShowWeek + " 周六";
                }
                if (jsonObject2.getString("周日").equals("1")) {
                    ShowWeek = ShowWeek + " 周日";
                }
                timeShowWeekDay.setText(ShowWeek + " ");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The same shop image fills both the small logo and the large banner.
        GlideImageLoader.create(mOutSendImageView).load(StringUtils.isNull(data.getImage()), new RequestOptions().disallowHardwareConfig().error(R.mipmap.ic_launcher));
        GlideImageLoader.create(BigImage).load(StringUtils.isNull(data.getImage()), new RequestOptions().disallowHardwareConfig().error(R.mipmap.ic_launcher));
        Log.e("okhttp", "WWWWWWWWWWWWWWWWWWW" + data);
        // A response without categories leaves the product lists as they were and skips the cart
        // fetch.
        if (data.getCategoryVOS() == null) {
            return;
        }
        categoryVOSBeans.clear();
        categoryVOSBeansItem.clear();
        categoryVOSBeans.addAll(data.getCategoryVOS());
        // Flattens categories into one product list in category order, stamping each product with
        // its category index; the scroll helpers and the scroll listener depend on this order.
        for (int i = 0; i < data.getCategoryVOS().size(); i++) {
            for (int j = 0; j < data.getCategoryVOS().get(i).getProductVOS().size(); j++) {
                OutSendGetBean.CategoryVOSBean.ProductVOSBean productVOSBean = data.getCategoryVOS().get(i).getProductVOS().get(j);
                productVOSBean.setThePosition(i);
                categoryVOSBeansItem.add(productVOSBean);
            }
        }
        // A copy of the first product is appended as a footer row, so the adapter draws the last
        // position as theLastView instead of a product.
        if (categoryVOSBeansItem.size() > 0) {
            OutSendGetBean.CategoryVOSBean.ProductVOSBean productVOSBean = categoryVOSBeansItem.get(0);
            categoryVOSBeansItem.add(productVOSBean);
        }
        Log.e("okhttp", "WWWWWWWWWWWWWWWWWWW" + categoryVOSBeansItem.size());
        baseRecyclerAdapter.notifyDataSetChanged();
        baseRecyclerAdapterItem.notifyDataSetChanged();
        // The cart is fetched after the product rows exist, so its response can sum quantities
        // against the current rows.
        GetShoppingCar();
        // Scrolling to the requested product happens after the lists are refreshed, so the
        // computed flat index matches the rows shown.
        if (StringUtils.isNotEmpty(productId)) {
            scrollToProduct(productId);
        }
    }

    @Override
    public void GetGetInfoFail(String result) {

    }

    @Override
    public void GetSendCodeSuc(ShoppingCarBean data) {
        // Stored for checkout and for the per-product sums done while binding product rows.
        notDataBeans = data;
        // isNumberNull formats the pay amount for display.
        all_money.setText("" + StringUtils.isNumberNull(data.getPayAmount()));
        categoryVOSBeansCar.clear();
        if (data.getCountProductDTOS() != null) {
            categoryVOSBeansCar.addAll(data.getCountProductDTOS());
        } else {
            categoryVOSBeansCar.clear();
        }
        baseRecyclerAdapterCar.notifyDataSetChanged();
        // The product list is redrawn too, because each row reads its quantity from notDataBeans
        // while binding.
        baseRecyclerAdapterItem.notifyDataSetChanged();
        haveSome();
    }

    private void haveSome() {
        // Sums the quantities of all cart lines for the badge. Example: lines of 2 and 3 show "5";
        // a total of 0 hides the badge.
        if (categoryVOSBeansCar == null) {
            return;
        }
        int Now = 0;
        for (int i = 0; i < categoryVOSBeansCar.size(); i++) {
            Now = Now + categoryVOSBeansCar.get(i).getNum();
        }
        if (Now == 0) {
            haveSome.setVisibility(View.GONE);
        } else {
            haveSome.setVisibility(View.VISIBLE);
        }
        haveSome.setText(Now + "");
    }

    @Override
    public void GetSendCodeFail(String result) {
        ToastUitl.showShort(OutSendGetActivity.this, "" + result + "!");
    }

    @Override
    public void AddCartSuc(String data) {
        // Every successful cart change fetches the whole cart again rather than patching counts
        // locally.
        GetShoppingCar();
    }

    @Override
    public void AddCartFail(String msg) {
        ToastUitl.showShort(OutSendGetActivity.this, "" + msg + "!");
    }

    @Override
    public void ClearSuc(String msg) {
        // Reloading the shop redraws prices and rows; the cart fetch refreshes counts and the
        // panel.
        GetData();
        GetShoppingCar();
    }

    @Override
    public void ClearFail(String msg) {
        ToastUitl.showShort(OutSendGetActivity.this, "" + msg + "!");
    }

    @Override
    public void GetSuc(String msg) {
        ToastUitl.showShort(OutSendGetActivity.this, "领取成功!");
        // Reloading the shop refreshes coupon statuses after a claim.
        GetData();
    }

    @Override
    public void GetFail(String msg) {
        ToastUitl.showShort(OutSendGetActivity.this, "" + msg + "!");
    }

    @Override
    public void GetGoodDetailsSuc(ScoreGoodDetailsBean data) {
        // Details open only after the server answers; a failed request shows nothing.
        DialogShowDetails(data);
    }

    @Override
    public void GetGoodDetailsFail(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
