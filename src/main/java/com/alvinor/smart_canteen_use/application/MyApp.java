/*
 * Application singleton that sets global UI defaults when the class loads, starts the statistics
 * SDK, WeChat registration, JPush and Bugly crash reporting in onCreate, and offers static helpers
 * that read and write the signed-in user's profile in shared preferences. Every static helper gets
 * its Context through getInstance(), so all of them depend on onCreate having already run and
 * stored the instance. saveUserInfo writes the full profile, while restoreUserInfo rebuilds a bean
 * from only the stored name, mobile and avatar.
 */
package com.alvinor.smart_canteen_use.application;

import android.content.Context;
import android.support.v7.app.AppCompatDelegate;

import cn.jpush.android.api.JPushInterface;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.homepage.bean.UserInfoBean;
import com.alvinor.smart_canteen_use.login.LoginModel;
import com.alvinor.smart_canteen_use.utils.SharedPreferencesUtil;
import com.jiarui.base.bases.BaseApplication;
import com.jiarui.base.smartrefres.SmartRefreshLayout;
import com.jiarui.base.smartrefres.footer.ClassicsFooter;
import com.jiarui.base.smartrefres.header.ClassicsHeader;
import com.jiarui.base.utils.DynamicTimeFormat;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

public class MyApp extends BaseApplication {
    /**
     * Assigned in onCreate, so getInstance() returns null before the system has created this
     * Application.
     */
    private static MyApp app;
    public String session;

    public static int GoWhere = 0;
    public static int IsTalk = 0;
    /**
     * Both arrays are filled from string-array resources in onCreate and stay null until then.
     */
    public static String[] weeks;
    public static String[] weeks2;
    public static String ShareId = "0";
    public String WeChatId = "";//微信id


    static {
        //设置Vector默认绘制方式
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        //设置刷新头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreater((context, layout) -> {
            //在这里统一去设置你的 Property，也可以每一个单独去设置
            layout.setPrimaryColorsId(R.color.white, R.color.black);//全局设置主题颜色
            //指定返回一个RefreshHeader,若不有则执行框架默认的
            return new ClassicsHeader(context).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        });
        // The header and footer creators are registered in a static initializer. They therefore
        // take effect as soon as the class loads, before any SmartRefreshLayout is inflated, and
        // apply to every layout that does not set its own header or footer.
        SmartRefreshLayout.setDefaultRefreshFooterCreater((context, layout) -> {
            //在这里统一去设置你的 Property，也可以每一个单独去设置
            layout.setPrimaryColorsId(R.color.white, R.color.black);//全局设置主题颜色
            return new ClassicsFooter(context);//指定返回一个RefreshFooter,若不有则执行框架默认的
        });
    }

    /**
     * Captured in the constructor, so it holds the default uncaught-exception handler that was
     * installed before onCreate initialized any SDK.
     */
    Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler;

    /**
     * Returns null until onCreate has run.
     */
    public static MyApp getInstance() {
        return app;
    }

    public MyApp() {
        defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that the rest of onCreate, and the static preference helpers, can reach the
        // instance.
        app = this;
        // Turns on debug output for the statistics SDK; the next call registers its activity
        // lifecycle callbacks on this Application.
        StatConfig.setDebugEnable(true);
        StatService.registerActivityLifecycleCallbacks(this);
        // WeChatId is passed both as the app id of the API instance and as the id that is
        // registered.
        WXAPIFactory.createWXAPI(this, WeChatId, true).registerApp(WeChatId);

        initJPush();  //极光推送

        // Starts crash reporting after JPush; the final false argument turns off Bugly's debug
        // mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        //星期
        weeks = getResources().getStringArray(R.array.weeks);
        weeks2 = getResources().getStringArray(R.array.weeks2);
        ToastUitl.useCustom();

    }

    private void initJPush() {//true:开启调试模式
        JPushInterface.setDebugMode(true);
        //初始化
        JPushInterface.init(this);
    }

    /**
     * Falls back to the default nickname 普通用户 when none is stored.
     */
    public static String getLoginName() {
        return SharedPreferencesUtil.get(getInstance(), LoginModel.NICKNAME, "普通用户");
    }

    /**
     * Stores the value and returns the argument unchanged; the other setters below follow the same
     * pattern.
     */
    public static String setLoginName(String LoginName) {
        SharedPreferencesUtil.put(getInstance(), LoginModel.NICKNAME, LoginName);
        return LoginName;
    }
    /**
     * Returns an empty string when no mobile number is stored.
     */
    public static String getLoginPhone(){
        return SharedPreferencesUtil.get(getInstance(),LoginModel.MOBILE,"");
    }
    public static String setLoginPhone(String Phone){
        SharedPreferencesUtil.put(getInstance(),LoginModel.MOBILE,Phone);
        return Phone;
    }

    /**
     * Uses a literal key rather than a LoginModel constant; getCustomerServicePhone reads the same
     * key and returns an empty string when it is absent.
     */
    public static String setCustomerServicePhone(String CustomerServicePhone){
        SharedPreferencesUtil.put(getInstance(),"customerServicePhone",CustomerServicePhone);
        return CustomerServicePhone;
    }
    public static String getCustomerServicePhone(){
        return SharedPreferencesUtil.get(getInstance(),"customerServicePhone","");
    }

    public static String setLoginAvatar(String LoginAvatar) {
        SharedPreferencesUtil.put(getInstance(), LoginModel.IMAGE, LoginAvatar);
        return LoginAvatar;
    }

    /**
     * The caller picks the fallback; restoreUserInfo passes null, so a missing avatar gives a null
     * image.
     */
    public static String getLoginAvatar(String defaultValue) {
        return SharedPreferencesUtil.get(getInstance(), LoginModel.IMAGE, defaultValue);
    }

    /**
     * Writes in two passes: the setters first store name, mobile and avatar, then the block below
     * overwrites NICKNAME, IMAGE and MOBILE with the results of StringUtils.isNull. The stored
     * values are therefore whatever the second pass produces. The same bean is returned.
     */
    public static UserInfoBean saveUserInfo(UserInfoBean userInfo) {
        setLoginName(userInfo.getName());
        setLoginPhone(userInfo.getMobile());
        // Appending "" converts the image to a String, and a null image becomes the text "null".
        setLoginAvatar(userInfo.getImage() + "");

        // Id and guard id are stored as plain strings, without the isNull pass used for the keys
        // below.
        SharedPreferencesUtil.put(getInstance(), LoginModel.ID, userInfo.getId() + "");
        SharedPreferencesUtil.put(getInstance(), LoginModel.GUARDID, userInfo.getGuardId() + "");
        SharedPreferencesUtil.put(getInstance(), LoginModel.NICKNAME, "" + StringUtils.isNull(userInfo.getName() + ""));
        SharedPreferencesUtil.put(getInstance(), LoginModel.IMAGE, "" + StringUtils.isNull(userInfo.getImage() + ""));
        SharedPreferencesUtil.put(getInstance(), LoginModel.MOBILE, "" + StringUtils.isNull(userInfo.getMobile() + ""));
        // WORKNUMBER is filled from the mobile field, and STATUS and TYPE both come from
        // getType().
        SharedPreferencesUtil.put(getInstance(), LoginModel.WORKNUMBER, "" + StringUtils.isNull(userInfo.getMobile() + ""));
        SharedPreferencesUtil.put(getInstance(), LoginModel.STATUS, "" + StringUtils.isNull(userInfo.getType() + ""));
        SharedPreferencesUtil.put(getInstance(), LoginModel.Q_CODE, "" + StringUtils.isNull(userInfo.getQrCode() + ""));
        SharedPreferencesUtil.put(getInstance(), LoginModel.ROLENAME, "" + StringUtils.isNull(userInfo.getRoleName() + ""));
        SharedPreferencesUtil.put(getInstance(), LoginModel.TYPE, "" + StringUtils.isNull(userInfo.getType() + ""));

        return userInfo;
    }

    /**
     * Only name, mobile and avatar are restored here; id, guard id, type, QR code and role name
     * are not set, even though saveUserInfo stores them.
     */
    public static UserInfoBean restoreUserInfo() {
        UserInfoBean userInfo = new UserInfoBean();
        userInfo.setName(getLoginName());
        userInfo.setMobile(getLoginPhone());
        userInfo.setImage(getLoginAvatar(null));
        return userInfo;
    }

}
