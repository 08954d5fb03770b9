/*
 * Runs the app's five-tab main screen: it builds the tabs, reports tab and pay-button taps as
 * custom analytics events, sets the status-bar icon tone per tab, and on launch may forward
 * straight to another screen chosen by intent extras. The tab bar is held in a static field, so
 * the static tab helpers work only between initView and onDestroy. Any MessageEvent posted on
 * EventBus logs the user out and opens the login screen. Back needs two presses within two seconds
 * to close, tracked by a static flag that a delayed handler message clears.
 */
package com.alvinor.smart_canteen_use;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.alvinor.smart_canteen_use.eventbus.LifeFragmentEvent;
import com.alvinor.smart_canteen_use.homepage.HomePageFragment;
import com.alvinor.smart_canteen_use.homepage.OutSendGetActivity;
import com.alvinor.smart_canteen_use.homepage.Q_CodeActivity;
import com.alvinor.smart_canteen_use.homepage.RegisterFoodTabActivity;
import com.alvinor.smart_canteen_use.life.GroupBuyActivity;
import com.alvinor.smart_canteen_use.life.LifeFragment;
import com.alvinor.smart_canteen_use.login.LoginActivity;
import com.alvinor.smart_canteen_use.mainnavigatetabbar.widget.MainNavigateTabBar;
import com.alvinor.smart_canteen_use.mine.MineFragment;
import com.alvinor.smart_canteen_use.mine.RollOPenWbViewActivity;
import com.alvinor.smart_canteen_use.order.OrderFragment;
import com.alvinor.smart_canteen_use.utils.CacheHelper;
import com.alvinor.smart_canteen_use.utils.SharedPreferencesUtil;
import com.jiarui.base.baserx.bean.MessageEvent;
import com.jiarui.base.bases.AppManager;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.status.FlymeOSStatusBarFontUtils;
import com.jiarui.base.utils.ToastUitl;
import com.tencent.stat.StatService;

import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.OnClick;

public class MainActivity extends BaseActivity {
    /**
     * Shared across instances; true only during the two seconds after a first back press, then
     * reset by MyHandler.
     */
    private static boolean isExit = false;
    protected MyHandler mMyHandler;
    LifeFragment lifeFragment;
    OrderFragment orderFragment;
    public static Activity mActivity;
    String mType = "";
    Properties prop;
    String Url = "";
    String mId = "";
    /**
     * Static so showOrderTab and showLife can be called without an instance; assigned in initView
     * and cleared in onDestroy.
     */
    private static MainNavigateTabBar mMainTabBar;

    public static void showOrderTab() {
        // Index 3 is the order tab, following the addTab order in initView, where index 2 is the
        // code slot with no fragment.
        mMainTabBar.setCurrentSelectedTab(3);
    }

    /**
     * Selects the life tab at index 1, posts the tag to EventBus subscribers and also stores it in
     * CacheHelper under the fragment's cache key.
     */
    public static void showLife(String tag) {
        mMainTabBar.setCurrentSelectedTab(1);
        EventBus.getDefault().post(new LifeFragmentEvent().setTag(tag));
        CacheHelper.put(LifeFragment.CACHE_KEY_TAG, tag);
    }
    public void showOrder() {
        mMainTabBar.setCurrentSelectedTab(3);
        // Unlike showOrderTab this also calls orderFragment.show(0), so orderFragment must already
        // have been set by initView.
        orderFragment.show(0);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Both views route here, but only mySelectCode has a case, so a tap on myTextViews matches
     * nothing in the switch.
     */
    @OnClick({R.id.mySelectCode,R.id.myTextViews})
    void Onclicks(View view) {
        switch (view.getId()) {
            case R.id.mySelectCode://去付款
                // prop is one shared object, so each handler overwrites "name" before its tracking
                // call.
                prop.setProperty("name", "去付款");
                StatService.trackCustomKVEvent(mActivity, "4", prop);
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                startActivity(Q_CodeActivity.class, bundle);
                break;
        }
    }

    @Override
    public void initView() {
        // prop must exist before any click or tab-select handler runs, because each of them calls
        // setProperty on it.
        prop = new Properties();
        mMainTabBar = findViewById(R.id.mainTabBar);
        FlymeOSStatusBarFontUtils.setStatusBarDarkIcon(this, true);
        mActivity = this;
        disableSwipeBack();
        mMainTabBar.addTab(new HomePageFragment(), new MainNavigateTabBar.TabParam(R.mipmap.mycheck, R.mipmap.homepage_select, "首页"));
        mMainTabBar.addTab(lifeFragment = new LifeFragment(), new MainNavigateTabBar.TabParam(R.mipmap.life_notselect, R.mipmap.liveselect, "生活"));
        // Index 2 gets no fragment and plain white icons; the select listener below has no case
        // for it.
        mMainTabBar.addTab(null, new MainNavigateTabBar.TabParam(R.color.white, R.color.white, "出入码"));
        mMainTabBar.addTab(orderFragment = new OrderFragment(), new MainNavigateTabBar.TabParam(R.mipmap.order_notselect, R.mipmap.orderselecttrue, "订单"));
        mMainTabBar.addTab(new MineFragment(), new MainNavigateTabBar.TabParam(R.mipmap.mine_notselect, R.mipmap.orderselect, "我的"));
        mMainTabBar.setSelectedTabTextColor(ContextCompat.getColor(this, R.color.view_color_327AE6));
        mMainTabBar.setTabTextColor(ContextCompat.getColor(this, R.color.view_color_7A8292));
        mMainTabBar.setDefaultSelectedTab(0);
        // Tabs 1, 3 and 4 send analytics event ids "7", "8" and "9"; tab 0 only sets dark icons,
        // and tab 4 alone switches the status bar to light icons.
        mMainTabBar.setTabSelectListener((holder) -> {
            switch (holder.tabIndex) {
                case 0:
                    FlymeOSStatusBarFontUtils.setStatusBarDarkIcon(this, true);
                    break;
                case 1:
                    prop.setProperty("name", "生活");
                    StatService.trackCustomKVEvent(mActivity, "7", prop);
                    FlymeOSStatusBarFontUtils.setStatusBarDarkIcon(this, true);
                    break;
                case 3:
                    prop.setProperty("name", "订单");
                    StatService.trackCustomKVEvent(mActivity, "8", prop);
                    FlymeOSStatusBarFontUtils.setStatusBarDarkIcon(this, true);
                    break;
                case 4:
                    prop.setProperty("name", "我的");
                    StatService.trackCustomKVEvent(mActivity, "9", prop);
                    FlymeOSStatusBarFontUtils.setStatusBarDarkIcon(this, false);
                    break;
            }
        });
        // Paired with unregister in onDestroy; without it onMessageEvent would never be called.
        EventBus.getDefault().register(this);

        Bundle bundle = new Bundle();
        // A "where" of "1" opens nothing further; otherwise mType decides the next screen: "5"
        // opens a merchant page, "6" opens RegisterFoodTabActivity, and any other value opens the
        // web view with the "Url" extra.
        if(getIntent().getExtras().get("where").equals("1")){

        }else {
            mType = getIntent().getExtras().getString("mType");
            if(mType.equals("5")){
                mId = getIntent().getExtras().getString("mId");
                // Concatenating with "" turns a missing category into the string "null", so the
                // check just fails; "6" opens GroupBuyActivity, anything else OutSendGetActivity.
                if("6".equals(""+getIntent().getExtras().getString("category"))){
                    bundle.putString("merchantId","" + mId);
                    startActivity(GroupBuyActivity.class,bundle);
                }else {
                    bundle.putString("Ids","" + mId);
                    bundle.putString("Merchant","1");
                    startActivity(OutSendGetActivity.class,bundle);
                }
            }else if(mType.equals("6")){
                startActivity(RegisterFoodTabActivity.class,bundle);
            }else {
                Url = getIntent().getExtras().getString("Url");
                bundle.putString("WebViewUrl","" + Url);
                startActivity(RollOPenWbViewActivity.class,bundle);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Stored preferences are cleared and every activity tracked by AppManager is finished
        // before LoginActivity opens with "Show" set to "0".
        SharedPreferencesUtil.clear(this);
        AppManager.getAppManager().finishAllActivity();
        Bundle bundle = new Bundle();
        bundle.putString("Show","0");
        startActivity(LoginActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        // Clears the static references so they do not keep this destroyed activity alive.
        mActivity = null;
        mMainTabBar = null;
        super.onDestroy();
        // Unregistering stops further MessageEvent delivery to this destroyed instance.
        EventBus.getDefault().unregister(this);
    }

    //防止意外退出
    @Override
    public void onBackPressed() {
        exit();
    }

    private void exit() {
        // Example: a press at 0 ms sets the flag and shows the toast; a second press at 1500 ms
        // finishes; if it comes only at 2500 ms, the handler has already cleared the flag and the
        // toast appears again.
        if (!isExit) {
            isExit = true;
            ToastUitl.showShort(this, "再按一次退出程序");
            mMyHandler = new MyHandler();
            mMyHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            finishActivityAnim();
        }
    }

    /**
     * Inner class, so it can write the outer static flag; any message it receives clears isExit.
     */
    protected class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    }


}
