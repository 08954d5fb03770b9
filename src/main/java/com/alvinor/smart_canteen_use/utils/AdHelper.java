/*
 * Routes a click described by a Data object to a native order page, a native list tab in
 * MainActivity, or a web page. open tries native targets only when pageType is 2 and falls back to
 * the URL whenever no native target is chosen. New activities go through startActivity with the
 * same transition. h5Open is the same route with pageType forced to 2.
 */
package com.alvinor.smart_canteen_use.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alvinor.smart_canteen_use.MainActivity;
import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.homepage.HomePageUrlActivity;
import com.alvinor.smart_canteen_use.homepage.OutSendGetActivity;
import com.alvinor.smart_canteen_use.homepage.RegisterFoodTabActivity;
import com.jiarui.base.bases.AppManager;
import com.jiarui.base.utils.StringUtils;

import net.evtetix.wbw.base.util.NumberUtils;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 广告跳转
 */
public class AdHelper {


    public static final String CATE_TYPE_PRODUCT = "2";  //分类: 2-单品
    public static final int PAGE_SNACK = 1;          //小吃
    public static final int PAGE_SUPERMARKET = 2;    //超市
    public static final int PAGE_FRESH = 3;          //生鲜
    public static final int PAGE_MALL = 4;           //商城
    public static final int PAGE_QUESTION = 5;           //问答


    public static final int PAGE_TYPE_WEB = 1;         //跳转页面类型：1-网页
    public static final int PAGE_TYPE_DETAIL = 2;      //跳转页面类型：2-原生详情



    /**
     * Overwrites the caller's pageType with 2, so even a web-typed body tries the native targets
     * first and reaches the URL only when none match.
     */
    public static void h5Open(Activity activity, Data body){
        body.setPageType("2");
        open(activity, body);
    }


    /**
     * 跳转到各自详情页，无对应原生页面时打开网页
     * @param activity
     * @param body
     */
    public static void open(Activity activity, Data body) {
        String page = body.getPage();
        String pageType = body.getPageType();
        String merchantId = body.getMerchantId();
        String url = body.getUrl();
        Class cls = null;
        // pageType is parsed with a default of 0, so a missing or non-numeric value skips every
        // native branch and goes straight to the web page.
        if(PAGE_TYPE_DETAIL == NumberUtils.toInt(pageType, 0)) {
            Bundle bundle = new Bundle();
            // A merchant id takes priority over page: merchantId "12" with page "3" opens the
            // order page, not the fresh list.
            if (StringUtils.isNotEmpty(merchantId)) {
               //跳去下单
                cls = OutSendGetActivity.class;
                bundle.putString("Ids", ""+merchantId);
                bundle.putString("Merchant","0");
                // productId is forwarded only when category is 2 (single product); otherwise the
                // order page gets just the merchant id.
                if (CATE_TYPE_PRODUCT.equals(body.getCategory()))
                    bundle.putString("productId", body.getProductId());
            } else {
                String life = null;
                // Page 1 opens an activity and pages 2 to 4 pick a MainActivity list tab. Any
                // other page, such as 5, leaves cls and life null, so the URL is used.
                switch (NumberUtils.toInt(page, 0)) {
                    case 1:
                        cls = RegisterFoodTabActivity.class;
                        break;
                    case 3:
                        life = "fresh";
                        break;
                    case 4:
                        life = "mall";
                        break;
                    case 2:
                        life = "supermarket";
                        break;
                    default:
                        break;
                }
                // List tabs are shown inside MainActivity rather than in a new activity, and the
                // return skips both the Bundle and the web fallback.
                if (life != null) {
                    //本地list定制页面
                    AppManager.getAppManager().returnToActivity(MainActivity.class);
                    MainActivity.showLife(life);
                    return;
                }
            }
            if (cls!=null) {
                startActivity(activity, cls, bundle);
                return;
            }
        }
        startWebActivity(activity, url);
    }


    /**
     * web网页跳转
     * @param url
     */
    private static void startWebActivity(Activity activity, String url){
        // An empty URL opens nothing, so a click with no native target and no URL does nothing.
        if(StringUtils.isNotEmpty(url)){
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            startActivity(activity, HomePageUrlActivity.class, bundle);
        }
    }

    /**
     * activity跳转
     * @param activity
     * @param clazz
     * @param bundle
     */
    private static void startActivity(Activity activity, Class<?> clazz, Bundle bundle){
        Intent intent = new Intent();
        intent.setClass(activity, clazz);
        if (bundle != null)
            intent.putExtras(bundle);
        activity.startActivity(intent);
        // The transition is set right after the launch so it applies to it; list tabs shown
        // through MainActivity skip it.
        activity.overridePendingTransition(R.anim.anim_splash_enter, R.anim.anim_splash_quit);
    }

    /**
     * Lombok adds getters, equals, hashCode, toString, a builder and both constructors. The four
     * setters that return this allow chaining such as new Data().setPage("1").setPageType("2").
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Data {

        String page;        //首页列表：1-小吃  2-商超 3-生鲜  4-商城
        String pageType;    //跳转页面类型：1-网页 2-原生详情
        String merchantId;  //商家id，不为空时跳转下单页
        String url;         //跳转链接   首页列表：如跳转类型为网页  跳转链接带入

        String category;    //分类（2-单品），跳转到单品时带入
        String productId;   //产品id，跳转到单品时带入

        public void setCategory(String category) {
            this.category = category;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public Data setUrl(String url) {
            this.url = url;
            return this;
        }

        public Data setPage(String page) {
            this.page = page;
            return this;
        }

        public Data setPageType(String pageType) {
            this.pageType = pageType;
            return this;
        }

        public Data setMerchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }
    }
}
